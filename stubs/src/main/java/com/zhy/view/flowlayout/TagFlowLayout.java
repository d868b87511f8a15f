/* Stand-in for the FlowLayout library (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout
 * filled from a TagAdapter; a tap on a tag calls the OnTagClickListener. Only the members the app
 * calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
        bindClicks();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        bindClicks();
    }

    /** Tags take taps only once there is a listener, so without one a tap reaches the parent. */
    private void bindClicks() {
        if (onTagClickListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> onTagClickListener.onTagClick(v, position, this));
        }
    }
}
