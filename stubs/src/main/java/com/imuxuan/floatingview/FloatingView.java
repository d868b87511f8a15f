/* Stand-in for the FloatingView library (com.imuxuan.floatingview): one shared floating button,
 * made by add(), shown at the bottom right over an activity's content while attached to it, and
 * reporting taps to the listener. Only the members the app calls. */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

/**
 * One shared button: add() only marks it wanted, and attach() builds the view on its first call
 * with the icon and listener set so far, then moves it into the activity's content. Unlike the
 * library's button, this one cannot be dragged to another spot.
 */
public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private boolean added;
    private int iconRes;
    private MagnetViewListener listener;
    private FloatingMagnetView magnetView;

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView icon(@DrawableRes int resId) {
        iconRes = resId;
        if (magnetView != null) {
            magnetView.iconView.setImageResource(resId);
        }
        return this;
    }

    public FloatingView add() {
        added = true;
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        this.listener = listener;
        if (magnetView != null) {
            magnetView.listener = listener;
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (!added) {
            return this;
        }
        if (magnetView == null) {
            magnetView = new FloatingMagnetView(activity.getApplicationContext());
            magnetView.iconView.setImageResource(iconRes);
            magnetView.listener = listener;
        }
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (magnetView.getParent() == container) {
            return this;
        }
        if (magnetView.getParent() != null) {
            ((ViewGroup) magnetView.getParent()).removeView(magnetView);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.rightMargin = (int) (13 * density);
        lp.bottomMargin = (int) (100 * density);
        container.addView(magnetView, lp);
        return this;
    }

    public FloatingView detach(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (magnetView != null && magnetView.getParent() == container) {
            container.removeView(magnetView);
        }
        return this;
    }
}
