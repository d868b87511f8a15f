/* Stand-in for the vendor's scene SDK (com.fly.scenemodule): the vendor's service is not rebuilt
 * here, so an account sync succeeds at once (syscSuccess on the main thread) and the token is
 * only kept. Only the members the app calls. */
package com.fly.scenemodule;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fly.scenemodule.listener.SyncCompleteListener;

public class SceneUtil {

    private static String tokenValue;

    public static void syncAccount(Activity activity, String appId, String userId, String extra,
                                   SyncCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::syscSuccess);
    }

    public static void setTokenValue(String token) {
        tokenValue = token;
    }
}
