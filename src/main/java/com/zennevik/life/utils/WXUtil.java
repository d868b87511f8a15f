/*
 * Wraps the WeChat SDK handle held by MyApp for login authorisation, sharing an image to a chat or
 * to Moments, and payment. Each action first checks that the WeChat client is installed. If it is
 * not, the action shows a toast and returns without sending anything. Otherwise it fills a request
 * object and passes it to sendReq.
 */
package com.zennevik.life.utils;

import android.graphics.Bitmap;

import com.zennevik.life.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信相关工具类
 */
public class WXUtil {

    public static boolean isWXAppInstalled() {
        return MyApp.mWXapi.isWXAppInstalled();
    }

    public static void auth() {
        if (!MyApp.mWXapi.isWXAppInstalled()){
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for authorisation that also covers the user's profile, not only the
        // openid.
        req.scope = "snsapi_userinfo";
        MyApp.mWXapi.sendReq(req);
    }

    public interface CallBack {
        void success();
    }
    /**
     * 分享图片到微信好友
     *
     * @param bmp
     */
    public static void shareImageToChat(Bitmap bmp) {

        if (!MyApp.mWXapi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            // The bitmap is freed on this early return too, so it is not left held when nothing is
            // shared.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            return;
        }

        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // A 150x150 copy becomes the thumbnail. createScaledBitmap can return the source itself
        // when the size already matches, which is why the original is recycled only when the two
        // objects differ.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (bitmap != bmp) bmp.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag is the type prefix followed by the current millisecond clock, such as img plus that
        // number, so each request gets its own transaction.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "YOUR_WX_APP_ID";
        MyApp.mWXapi.sendReq(req);
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param bmp
     */
    public static void shareImageToCircle(Bitmap bmp,CallBack back) {
        if (!MyApp.mWXapi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            return;
        }
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (bitmap != bmp) bmp.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = "YOUR_WX_APP_ID";
        MyApp.mWXapi.sendReq(req);

        // back runs as soon as sendReq returns, before any share result is known. A null back
        // skips it.
        if (back != null) {
            back.success();
        }
    }

    private static String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void pay(String appid, String partnerid, String prepayid, String noncestr, String sign, String timestamp) {
        if (!MyApp.mWXapi.isWXAppInstalled()) {
            ToastUtils.showToast("您当前还未安装微信客户端");
            return;
        }

        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        // Fixed package value for a WeChat app payment. The other fields are passed on from the
        // caller unchanged, so sign has to match the values supplied with it.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;

        MyApp.mWXapi.sendReq(request);
    }
}
