/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an interstitial template ad. No
 * ad service here: render() succeeds at once and showing it shows and dismisses it at once (on
 * the main thread), with nothing on screen. Only the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    TTNativeExpressAd() {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(null, 0, 0);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow(null, 0);
                listener.onAdDismiss();
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
