/* Stand-in for the XPopup library (com.lxj.xpopup.core.BasePopupView): a full-screen FrameLayout
 * that show() adds over the activity's content (android.R.id.content), with a dim background when
 * hasShadowBg. Content: getPopupLayoutId() is inflated in the constructor (so subclasses can look
 * views up there); otherwise getImplLayoutId() is inflated on the first show(), centred. onCreate()
 * runs once, on the first show(), after the content is in place. A tap outside the content
 * dismisses when dismissOnTouchOutside; the back key dismisses when dismissOnBackPressed (and is
 * swallowed while showing either way). dismiss() removes the popup. Only the members the app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View contentView;
    /** The view inflated from the popup's layout: what getPopupImplView() returns. */
    protected View implView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        int layoutId = getPopupLayoutId();
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, this, false);
            implView = contentView;
            centre(contentView);
            addView(contentView);
        }
    }

    /** A layout inflated into the popup in the constructor; 0 for none. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** A layout inflated on the first show(); 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content's height limit in px (used by BottomPopupView); 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    /** The popup's own content view (inflated from its layout), for looking views up. */
    public View getPopupImplView() {
        return implView;
    }

    /** Builds the content on the first show(), adds it to this view and returns it. */
    protected View createPopupContent() {
        if (getImplLayoutId() == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        implView = view;
        centre(view);
        addView(view);
        return view;
    }

    private static void centre(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        showing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        setTranslationZ(100f);
        // Swallows touches so the screen below does not get them; a tap here is outside the content.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        if (getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            if (contentView == null) {
                contentView = createPopupContent();
            }
            if (contentView != null) {
                // Taps inside the content must not count as outside.
                contentView.setClickable(true);
            }
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return showing;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("XPopup needs an Activity context");
    }
}
