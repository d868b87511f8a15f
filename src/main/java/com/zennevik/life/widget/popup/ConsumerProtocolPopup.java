package com.zennevik.life.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.ConsumerProtocolActivity;
import com.zennevik.life.activity.basic.PrivateProtocolActivity;
import com.zennevik.life.databinding.PopupConsumerProtocolBinding;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Consent card shown before the mine tab: the tip text links 《消费者权益保障协议》 and 《隐私政策》 to
 * their pages. Agreeing reports true and closes the card. The layout has no decline control, so
 * false is reported by nothing here.
 */
public class ConsumerProtocolPopup extends BasePopupView {
    public interface CallBack {
        void onCallBack(boolean isAgree);
    }

    public ConsumerProtocolPopup(@NonNull Context context, CallBack callBack) {
        super(context);
        // The layout is inflated by the super constructor as the only child.
        PopupConsumerProtocolBinding binding = PopupConsumerProtocolBinding.bind(getPopupImplView());
        SpannableString tip = new SpannableString(context.getString(R.string.consumer_protocol_tip));
        link(tip, "《消费者权益保障协议》", ConsumerProtocolActivity.class);
        link(tip, "《隐私政策》", PrivateProtocolActivity.class);
        binding.tvContent.setText(tip);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCallBack(true);
            }
            dismiss();
        });
    }

    /**
     * Makes the first occurrence of name in the text open the page; no-op when it's absent.
     */
    private void link(SpannableString text, String name, Class<?> page) {
        int start = text.toString().indexOf(name);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), page));
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_consumer_protocol;
    }
}
