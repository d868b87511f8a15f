/*
 * Starts an Alipay payment for a given order string and reports the outcome back through a
 * Handler. payV2 blocks until the payment finishes, so it runs on a new thread. The result map is
 * then posted to the caller's handler as a message whose what is SDK_PAY_FLAG.
 */
package com.zennevik.life.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class AilPay {
    /**
     * Message code callers check in handleMessage to recognise a payment result.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static void aliPay(final String orderInfo, Activity mContext, Handler mHandler) {
        Logger.e("============orderInfo====" + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // true asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
