/*
 * Lists feedback type labels and marks at most one of them by setting its TextView's selected
 * state, which the layout can style. The chosen index lives in selectPos, and setSelectPos rebinds
 * every row so the previously chosen row is cleared.
 */
package com.zennevik.life.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;

import org.jetbrains.annotations.NotNull;

public class FeedbackTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, because no adapter position can equal it.
     */
    public int selectPos = -1;

    public FeedbackTypeAdapter(){
        super(R.layout.item_feedback_type);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item);
        if (holder.getAdapterPosition() == selectPos){
            tvType.setSelected(true);
        }else {
            tvType.setSelected(false);
        }
    }
}
