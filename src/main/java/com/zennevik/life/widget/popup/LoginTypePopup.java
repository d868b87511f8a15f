/*
 * A bottom sheet offering login, register or cancel. Login and register both go through
 * onCallBack, which reports true for login and false for register and then closes the sheet.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public class LoginTypePopup extends BottomPopupView {
    private CallBack callBack;

    public interface CallBack {
        void onCallBack(boolean isLogin);
    }

    /**
     * callBack may be null; every use checks it first.
     */
    public LoginTypePopup(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvPayPrice = findViewById(R.id.tv_pay_price);

        // Cancel closes without invoking the callback, so the caller is never told the sheet was
        // dismissed this way.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_login).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onCallBack(true);
            }
        });

        findViewById(R.id.tv_register).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onCallBack(false);
            }
        });
    }


    /**
     * Dismisses whether or not a callback was supplied, so either choice always closes the sheet.
     */
    private void onCallBack(boolean isLogin) {
        if (callBack != null) {
            callBack.onCallBack(isLogin);
        }

        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_login_type;
    }
}
