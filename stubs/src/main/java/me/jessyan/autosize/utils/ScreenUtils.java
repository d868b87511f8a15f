/* Stand-in for the AndroidAutoSize library (me.jessyan.autosize.utils.ScreenUtils): the screen
 * size in pixels as {width, height}. Only the member the app calls. */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
