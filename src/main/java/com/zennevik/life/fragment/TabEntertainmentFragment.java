/*
 * Embeds a TaskCenterFrag in the content container and shows it only while user info is stored.
 * Otherwise it shows a login prompt whose button opens LoginActivity. A LoginChangeEvent
 * re-evaluates that visibility and refreshes the task center. The public refreshData and
 * activeReport methods forward to the embedded fragment.
 */
package com.zennevik.life.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentTabEntertainmentBinding;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.utils.SPHelper;
import com.fly.taskcenter.fragment.TaskCenterFrag;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabEntertainmentFragment extends BaseFragment<FragmentTabEntertainmentBinding> {
    private TaskCenterFrag taskCenterFrag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        taskCenterFrag = new TaskCenterFrag();
        // replace swaps out whatever the container holds, so a recreated view gets a fresh
        // TaskCenterFrag.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, taskCenterFrag).commit();

        refreshUI();
    }

    private void refreshUI() {
        if (SPHelper.getUserInfo() != null) {
            mBinding.llUnlogin.setVisibility(View.GONE);
            mBinding.flContent.setVisibility(View.VISIBLE);
        } else {
            mBinding.llUnlogin.setVisibility(View.VISIBLE);
            mBinding.flContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.tvBtn.setOnClickListener(view -> {
            startActivity(new Intent(mContext, LoginActivity.class));
        });
    }

    public void refreshData() {
        // Relies on initView having run, since taskCenterFrag is created there.
        taskCenterFrag.refreshData(0);
    }

    public void activeReport() {
        // Forwards only while the task center is shown, which is only when user info is stored.
        if (taskCenterFrag != null && mBinding.flContent.getVisibility() == View.VISIBLE) {
            taskCenterFrag.activeReport();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof LoginChangeEvent) {
            refreshUI();
            taskCenterFrag.refreshData(0);
        }
    }
}
