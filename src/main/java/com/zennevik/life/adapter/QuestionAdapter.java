/*
 * Shows questions as an accordion. Each row has a title and an answer rendered from HTML, and only
 * the row at openPos shows its answer and a selected arrow. Callers change the open row through
 * updateOpenPos.
 */
package com.zennevik.life.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.entity.Question;
import com.zzhoujay.richtext.RichText;

/**
 * 问题适配器
 */

public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
    /**
     * -1 means no row is open, since adapter positions start at 0.
     */
    public int openPos = -1; //展开的位置

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    /**
     * Rebinds every row, so the row that was open before collapses.
     */
    public void updateOpenPos(int openPos) {
        this.openPos = openPos;
        notifyDataSetChanged();
    }

    public int getOpenPos() {
        return openPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Question item) {
        TextView tv_question = helper.getView(R.id.tv_question);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);

        // Visibility is set in both directions, so a recycled row does not keep an expanded
        // answer.
        tv_answer.setVisibility(helper.getAdapterPosition() == openPos ? View.VISIBLE : View.GONE);
        iv_arrow.setSelected(helper.getAdapterPosition() == openPos);

        tv_question.setText(item.title);
        // Html.fromHtml parses the content, and concatenating it with "" turns the result into a
        // String before RichText renders it into the answer view with autoFix on.
        RichText.from("" + Html.fromHtml(item.content)).autoFix(true).into(tv_answer);
    }
}
