/* Stand-in for the XPopup library (com.lxj.xpopup.util.XPopupUtils). Only the member the app
 * calls. */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
