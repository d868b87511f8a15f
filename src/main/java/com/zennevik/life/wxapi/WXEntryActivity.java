/*
 * Receives results that the WeChat SDK routes back to the app, using the shared API object in
 * MyApp to parse the launching intent. For a login authorization it shows a toast on denial or
 * cancel and posts the auth code on EventBus on success. It then always closes itself.
 */
package com.zennevik.life.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.MyApp;
import com.zennevik.life.event.AuthWXSuccessEvent;
import com.zennevik.life.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调
 */


public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.mWXapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so that getIntent matches the result being
        // handled.
        setIntent(intent);
        MyApp.mWXapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is treated as an auth reply, as the success branch casts it to SendAuth.Resp;
        // other types and other error codes post nothing.
        if (baseResp.getType() == 1) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED://-4
                    ToastUtils.showToast("授权被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //-2
                    ToastUtils.showToast("授权被取消");
                    break;
                case BaseResp.ErrCode.ERR_OK: //返回的code只有在ERR_OK下才是有效的
                    final String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new AuthWXSuccessEvent(code));
                    break;
            }
        }
        finish();
    }

}
