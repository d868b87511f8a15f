/*
 * Shows messages through one reused Toast, so a new message replaces the text already on screen
 * instead of queuing another. It also tracks a two-second window between back presses for exiting.
 */
package com.zennevik.life.utils;

import android.content.Context;
import android.widget.Toast;

import com.zennevik.life.MyApp;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    /**
     * Created by whichever overload runs first, so that call's context and duration stay in
     * effect. Later calls only change the text.
     */
    private static Toast mToast;

    public static void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApp.getInstance(), MyApp.getInstance().getString(resId), Toast.LENGTH_LONG);
        } else {
            mToast.setText(MyApp.getInstance().getString(resId));
        }
        mToast.show();
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, String content, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context, content, duration);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    private static long mExitTime = 0;

    public static boolean doubleClickExit() {
        // mExitTime starts at 0, so the first press always shows the prompt and records the time.
        // A second press within 2000 ms of that returns true.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }
}
