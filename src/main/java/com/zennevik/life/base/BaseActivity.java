/*
 * Each screen's onCreate sets mContext, builds its binding by reflection, sets it as the content
 * view, and registers with EventBus if asked. Then initView, initEvent and loadData run, so
 * initEvent can use views that initView has set up. showLoading and hideLoading share one loading
 * dialog that is created lazily. onDestroy closes the dialog and unregisters from EventBus.
 */
package com.zennevik.life.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.databinding.DialogLoadingBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen. The binding is made from the type argument VB (its static
 * inflate(LayoutInflater)), then initView, initEvent and loadData run once, in that order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Ready from onCreate on, before initView runs.
     */
    protected VB mBinding;
    protected Context mContext;

    private Dialog mLoadingDialog;
    private DialogLoadingBinding mLoadingBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = createBinding();
        setContentView(mBinding.getRoot());
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initEvent();
        loadData();
    }

    @SuppressWarnings("unchecked")
    private VB createBinding() {
        Class<?> cls = getClass();
        // Climbs until a parameterized superclass appears. FeedbackActivity stops at once on
        // BaseActivity<ActivityFeedbackBinding>; a subclass of FeedbackActivity climbs one level
        // first.
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        // The first type argument must be a concrete binding class for the cast to Class to work.
        Class<?> vbClass = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // inflate is static, hence the null receiver; the result becomes the content view.
            return (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot inflate " + vbClass.getName(), e);
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected void initEvent() {
    }

    protected void loadData() {
    }

    /**
     * Subclasses with an @Subscribe method return true to be registered with EventBus while they
     * live. EventBus throws for a class without one, hence false by default.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    public void showLoading(String msg) {
        // The dialog is built on the first call only; later calls just change the text and show it
        // again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingBinding = DialogLoadingBinding.inflate(getLayoutInflater());
            mLoadingDialog.setContentView(mLoadingBinding.getRoot());
            // Touching outside does not close it, so it stays up until hideLoading.
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingBinding.tvMsg.setText(msg);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window is not left attached to a finished
        // activity.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
