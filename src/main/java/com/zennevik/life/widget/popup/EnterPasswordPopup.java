/*
 * A popup that asks for a password and hands the trimmed, non-empty text to a CallBack; cancel
 * just closes it.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

public class EnterPasswordPopup extends BasePopupView {
    private final EditText etPassword;

    public EnterPasswordPopup(@NonNull Context context, CallBack callBack) {
        super(context);

        // Views are looked up in the constructor, so these lookups depend on the layout being in
        // place once super(context) returns.
        etPassword = findViewById(R.id.et_password);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_confirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Because of trimming, input of only spaces counts as empty and is rejected with a
                // toast, and the popup stays open.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("密码不能为空");
                    return;
                }

                if (callBack != null) {
                    callBack.onCallback(password);
                }

                // Dismisses after a valid entry even when no callback was given.
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_enter_password;
    }


    public interface CallBack {
        void onCallback(String password);
    }
}
