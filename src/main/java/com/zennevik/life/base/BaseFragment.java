/*
 * Fragment counterpart of BaseActivity. onCreateView builds the binding by reflection, and
 * onViewCreated registers with EventBus if asked, then runs initView, initEvent and loadData.
 * These hooks run again each time the view is recreated while the fragment instance lives on.
 * Registration and the loading dialog are tied to the view, and onDestroyView closes and undoes
 * both.
 */
package com.zennevik.life.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.databinding.DialogLoadingBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every fragment. The binding is made from the type argument VB in onCreateView; in
 * onViewCreated initView, initEvent and loadData run once per view, in that order. EventBus
 * registration follows the view: from onViewCreated to onDestroyView.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Replaced in each onCreateView. After onDestroyView it still points at the old view until the
     * next onCreateView.
     */
    protected VB mBinding;
    protected Context mContext;

    private Dialog mLoadingDialog;
    private DialogLoadingBinding mLoadingBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is usable in onCreateView and every later callback.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attaching to the parent: the returned root is added to the container by
        // the fragment manager itself.
        mBinding = createBinding(inflater, container);
        return mBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private VB createBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> cls = getClass();
        // Same upward walk as in BaseActivity, stopping at the first parameterized superclass,
        // such as BaseFragment<SomeBinding>.
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        Class<?> vbClass = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Uses the three-argument inflate, so layout parameters come from container without
            // attaching to it.
            return (VB) vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot inflate " + vbClass.getName(), e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check matters because onViewCreated runs again for the same instance
        // when its view is rebuilt. Registering twice with EventBus throws.
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initEvent();
        loadData();
    }

    /**
     * Runs once per view, not once per fragment, so it has to rebuild any state that lives in
     * views.
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected void initEvent() {
    }

    protected void loadData() {
    }

    /**
     * Subclasses with an @Subscribe method return true; EventBus throws for a class without one.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            // requireContext throws if the fragment is not attached, so showLoading is meant to be
            // called between onAttach and onDetach.
            mLoadingDialog = new Dialog(requireContext());
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingBinding = DialogLoadingBinding.inflate(getLayoutInflater());
            mLoadingDialog.setContentView(mLoadingBinding.getRoot());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingBinding.tvMsg.setText(msg);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing and unregistering here keeps events and the dialog from outliving the view
        // they act on.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
