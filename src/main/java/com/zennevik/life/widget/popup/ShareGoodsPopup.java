/*
 * Bottom sheet that renders a shareable card for one product, showing its name, price, image and a
 * QR code of its link, and hands a bitmap snapshot of that card to the caller. Each of the three
 * share actions captures the card view at click time, passes the bitmap to the matching CallBack
 * method and dismisses. Cancel only dismisses.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zennevik.life.R;
import com.zennevik.life.entity.Goods;
import com.zennevik.life.utils.FileUtils;
import com.zennevik.life.utils.GlideManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 分享商品
 */


public class ShareGoodsPopup extends BottomPopupView {

    private Goods goods;
    private CallBack callBack;

    public ShareGoodsPopup(Context context, Goods goods, CallBack callBack) {
        super(context);
        this.goods = goods;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CardView card = findViewById(R.id.card);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        ImageView ivQrcode = findViewById(R.id.iv_qrcode);
        // goods is read directly here, so the popup must be built with a non-null Goods.
        tvName.setText(goods.goods_name);
        tvPrice.setText("\uffe5 " + goods.shop_price);
        GlideManager.loadImg(goods.original_img, ivIcon, R.mipmap.ic_placeholder);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.about_logo);
        // The QR code is square, 87 dp converted to pixels for this screen, with the app's about
        // logo passed to the encoder.
        int wh = AutoSizeUtils.dp2px(getContext(), 87);
        Bitmap bitmap = CodeCreator.createQRCode(goods.url, wh, wh, logo);
        ivQrcode.setImageBitmap(bitmap);

        findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            if (callBack != null)
                callBack.onShareWx(FileUtils.viewToBitmap(card));
            dismiss();
        });

        findViewById(R.id.ll_circle).setOnClickListener(v -> {
            if (callBack != null)
                callBack.onShareCircle(FileUtils.viewToBitmap(card));
            dismiss();
        });

        findViewById(R.id.ll_save).setOnClickListener(v -> {
            if (callBack != null)
                callBack.onSave(FileUtils.viewToBitmap(card));
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_goods;
    }

    public interface CallBack {
        void onShareWx(Bitmap bitmap);

        void onShareCircle(Bitmap bitmap);

        void onSave(Bitmap bitmap);
    }

}
