/*
 * A TextView whose text is painted with a horizontal two-color linear gradient across its full
 * width, set as a shader on the view's own paint after layout.
 */
package com.zennevik.life.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {
    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient spans x 0 to the current width, so it is rebuilt only when the layout
        // bounds change; e.g. a 300 px wide view blends from x 0 to x 300, and CLAMP repeats the
        // end colors beyond that range.
        if (changed) {
            //因为本控件使用的是从左到右的，所以x0是开始点
            getPaint().setShader(new LinearGradient(
                    0, 0, getWidth(), 0,
                    Color.parseColor("#ffbf03"), Color.parseColor("#ff6710"),
                    Shader.TileMode.CLAMP));
        }
    }
}
