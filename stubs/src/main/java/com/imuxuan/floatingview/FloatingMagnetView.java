/* Stand-in for the FloatingView library (com.imuxuan.floatingview): the floating button, an icon
 * that reports taps to its MagnetViewListener. Only the members the app calls. */
package com.imuxuan.floatingview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FloatingMagnetView extends FrameLayout {

    final ImageView iconView;
    MagnetViewListener listener;

    public FloatingMagnetView(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }
}
