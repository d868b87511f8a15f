/*
 * Handles JPush broadcast intents by their action. printBundle runs first for every intent: it
 * logs all the extras and parses the EXTRA JSON into the static order_id, type and trade_type
 * fields. Only the notification-opened action uses those fields, passing them to
 * IntentUtils.startPushActivity, while the other actions are logged. Since printBundle resets and
 * refills the fields at the top of each onReceive, they hold the current intent's values when a
 * notification is opened.
 */
package com.zennevik.life.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.utils.IntentUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private NotificationManager nm;
    private static final String TAG = "JPush";
    /**
     * Static so the static printBundle can write them; onReceive reads them later in the same
     * call.
     */
    private static String order_id = "";
    private static int trade_type;
    private static int types;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle is called here for its side effect on the static fields as well as for the
        // log text, so it must stay ahead of the action checks.
        Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // The constant comes first in each comparison, so a null action falls through to the final
        // branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.e(TAG, "===[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE") + "==" + bundle.getString("cn.jpush.android.CONTENT_TYPE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Logger.e(TAG, "===[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            Logger.e(TAG, "===[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Logger.e(TAG, "===[MyReceiver] 用户点击打开了通知");
            Logger.e("=======bundle====" + bundle.getString("cn.jpush.android.CONTENT_TYPE"));
            // Opens a screen from the type, order id and trade type that printBundle stored; a key
            // missing from this intent's EXTRA JSON keeps its default value.
            IntentUtils.startPushActivity(context, types, order_id, trade_type);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            Logger.e(TAG, "===[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

            // Defaults to false when the intent carries no connection extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.e(TAG, "===[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {

            Logger.e(TAG, "====[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Clearing these first stops values from an earlier intent carrying over: with no EXTRA,
        // order_id is empty and both ints are 0.
        order_id = "";
        trade_type = 0;
        types = 0;
        for (String key : bundle.keySet()) {
            // These two extras are read with typed getters; every other extra is read as a String.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is skipped, so the fields keep their cleared values.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Only this constructor can throw here. On bad JSON none of the stored fields
                    // change, so default values remain.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    Logger.e("===" + json);
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                        // Only these three keys are stored and the rest are only logged. For
                        // example, {"order_id":"A1","type":2} gives order_id "A1", types 2 and
                        // trade_type 0.
                        switch (myKey) {
                            case "order_id":
                                order_id = json.optString(myKey);
                                break;
                            case "type":
                                types = json.optInt(myKey);
                                break;
                            case "trade_type":
                                trade_type = json.optInt(myKey);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString yields null for values that are not Strings, so such extras are
                // logged as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
