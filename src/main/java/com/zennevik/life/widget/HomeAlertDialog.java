/*
 * A notice dialog that shows an article's title and cannot be closed by touching outside it.
 * Opening the article launches its detail screen, stores the article id under the last_notice key
 * and dismisses; the close icon only dismisses.
 */
package com.zennevik.life.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.ArticleDetailActivity;
import com.zennevik.life.entity.Article;
import com.zennevik.life.utils.SPHelper;

public class HomeAlertDialog extends Dialog {
    private Article article;

    public HomeAlertDialog(@NonNull Context context, Article article) {
        super(context, R.style.SubmitDialog);
        // article must be non-null by the time onCreate runs, since its title and id are read
        // there.
        this.article = article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_home_alert);
        setCanceledOnTouchOutside(false);

        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvDetail = findViewById(R.id.tv_detail);
        ImageView ivClose = findViewById(R.id.iv_close);

        tvTip.setText(article.title);

        // The id is saved only on this path, so a dialog closed with the close icon leaves
        // last_notice unchanged.
        tvDetail.setOnClickListener(v -> {
            getContext().startActivity(ArticleDetailActivity.actionToActivity(getContext(), article));
            SPHelper.setStringSF("last_notice", article.article_id);
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
