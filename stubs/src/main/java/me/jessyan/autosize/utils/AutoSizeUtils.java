/* Stand-in for the AndroidAutoSize library (me.jessyan.autosize.utils.AutoSizeUtils): dp to px
 * through the context's display metrics. Only the member the app calls. */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
