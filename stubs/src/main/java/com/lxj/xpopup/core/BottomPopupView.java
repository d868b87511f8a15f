/* Stand-in for the XPopup library (com.lxj.xpopup.core.BottomPopupView): a popup whose content
 * (getImplLayoutId(), inflated on the first show()) sits at the bottom of the screen, full width,
 * at most getMaxHeight() px high when that is above 0. Only the members the app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createPopupContent() {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = BottomPopupView.this.getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        View impl = createImplView(container);
        implView = impl;
        if (impl != null) {
            container.addView(impl);
        }
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return container;
    }

    /** The sheet's view, not yet attached; by default getImplLayoutId() inflated. */
    protected View createImplView(ViewGroup parent) {
        if (getImplLayoutId() == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }
}
