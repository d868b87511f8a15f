/*
 * Receives WeChat Pay results routed back by the SDK through the shared API object in MyApp. A
 * payment reply becomes a toast and a WXPayResultEvent on EventBus, carrying true only for
 * success, and the activity then closes.
 */
package com.zennevik.life.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.MyApp;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */


public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.mWXapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent reflects the payment result now being handled.
        setIntent(intent);
        MyApp.mWXapi.handleIntent(intent, this);
    }

    /**
     * 微信支付回调
     *
     * @param resp baseResp
     */
    @Override
    public void onResp(BaseResp resp) {
        // 5: 支付类型的回调
        if (resp.getType() == 5) {
            // Codes other than 0, -1 and -2 show no toast and post no event, but still reach
            // finish.
            switch (resp.errCode) {
                case 0: //支付成功
                    ToastUtils.showToast("支付成功");
                    EventBus.getDefault().post(new WXPayResultEvent(true));
                    break;
                case -1: //支付失败
                    ToastUtils.showToast("支付失败 errCode" + resp.errCode);
                    Logger.e("resp.errCode:" + resp.errCode);
                    Logger.e("resp.errStr:" + resp.errStr);
                    EventBus.getDefault().post(new WXPayResultEvent(false));
                    break;
                case -2: //取消
                    ToastUtils.showToast("支付取消");
                    EventBus.getDefault().post(new WXPayResultEvent(false));
                    break;
            }
            // finish sits inside the payment branch, so a reply of any other type leaves this
            // activity open.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

}
