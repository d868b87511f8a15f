/* Stand-in for the XPopup library (com.lxj.xpopup.XPopup): XPopup.Builder sets the options the
 * app uses and makes popups: asCustom (the app's own), asConfirm (a centred dialog with title,
 * content, cancel and confirm buttons) and asBottomList (a bottom sheet of rows), both built in
 * code. A button or row dismisses the popup, then calls back. isDestroyOnDismiss and enableDrag
 * are accepted and change nothing (popups show without animation or drag). Only the members the
 * app calls. */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Each Builder fills one PopupInfo that asCustom hands to the popup, so popups made by the same
 * builder share its options, and the popup reads them when shown or when its content is built. The
 * confirm dialog and bottom list are laid out in code with fixed colours and sizes, where the
 * library inflates its own layouts.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            info.enableDrag = value;
            return this;
        }

        public Builder isDarkTheme(boolean value) {
            info.isDarkTheme = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopup(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopup(context, title, data, listener));
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, CharSequence s, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private static GradientDrawable panel(Context context, boolean dark, float radiusDp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? 0xFF333333 : 0xFFFFFFFF);
        bg.setCornerRadius(dp(context, radiusDp));
        return bg;
    }

    private static class ConfirmPopup extends BasePopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener,
                     OnCancelListener cancelListener, boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected View createPopupContent() {
            Context c = getContext();
            boolean dark = popupInfo.isDarkTheme;
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackground(panel(c, dark, 10));
            int pad = dp(c, 20);
            box.setPadding(pad, pad, pad, dp(c, 8));
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = text(c, title, 18, dark ? 0xFFEEEEEE : 0xFF222222);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                box.addView(tvTitle);
            }
            TextView tvContent = text(c, content, 15, dark ? 0xFFCCCCCC : 0xFF555555);
            tvContent.setPadding(0, dp(c, 12), 0, dp(c, 12));
            box.addView(tvContent);
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            if (!hideCancel) {
                TextView tvCancel = button(c, cancelText, dark ? 0xFFAAAAAA : 0xFF888888);
                tvCancel.setOnClickListener(v -> {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
                buttons.addView(tvCancel);
            }
            TextView tvConfirm = button(c, confirmText, 0xFF2196F3);
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            });
            buttons.addView(tvConfirm);
            box.addView(buttons);
            addView(box, new FrameLayout.LayoutParams(
                    (int) (c.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return box;
        }

        private static TextView button(Context c, CharSequence s, int color) {
            TextView tv = text(c, s, 15, color);
            int pad = dp(c, 12);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }

    private static class BottomListPopup extends BottomPopupView {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener listener;

        BottomListPopup(Context context, CharSequence title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected View createImplView(ViewGroup parent) {
            Context c = getContext();
            boolean dark = popupInfo.isDarkTheme;
            LinearLayout list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = panel(c, dark, 0);
            float r = dp(c, 10);
            bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            list.setBackground(bg);
            list.setPadding(0, dp(c, 8), 0, dp(c, 8));
            int rowHeight = dp(c, 50);
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = text(c, title, 16, dark ? 0xFFEEEEEE : 0xFF222222);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                list.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = text(c, data[i], 15, dark ? 0xFFDDDDDD : 0xFF333333);
                row.setGravity(Gravity.CENTER);
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            return list;
        }
    }
}
