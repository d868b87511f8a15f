/*
 * Shows the signed-in user's balance and withdrawable amount from the locally stored user info,
 * and refreshes that stored copy from the server. initView starts loadUserInfo, which saves the
 * returned user on success and posts RefreshBalanceEvent. onMessageEvent answers that event by
 * calling loadData, which rereads the stored user and rewrites both amounts. The title-bar menu,
 * the withdraw button and the balance row each open another screen.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityBalanceBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshBalanceEvent;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity<ActivityBalanceBinding> {
    private UserInfo userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText(R.string.balance_title);
        mBinding.layoutTitle.tvRight.setText(R.string.balance_right_menu);
        // The fetched data reaches the screen only through the event round trip below, not
        // directly.
        loadUserInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.btnWithdraw.setOnClickListener(v -> startActivity(new Intent(mContext, WithdrawActivity.class)));
        mBinding.layoutTitle.tvRight.setOnClickListener(v -> startActivity(new Intent(mContext, BalanceRecordActivity.class)));
        mBinding.llBalance.setOnClickListener(v -> startActivity(SinglePageDetailActivity.actionToActivity(mContext, "10")));
    }

    @Override
    protected void loadData() {
        super.loadData();

        // If no user is stored, the screen closes instead of showing blank amounts.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.tvBalance.setText("¥" + userInfo.user_money);
            mBinding.tvFlowBalance.setText("¥" + userInfo.withdraw_money);
        } else {
            finish();
        }
    }

    /**
     * 获取用户数据
     */
    private void loadUserInfo() {
        // Cancelling by the same tag first drops any earlier user-info request still in flight, so
        // only the newest one delivers a result.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/User/getUserInfo");
        OkGo.<BaseTResp<UserInfo>>post("https://wapapp.shop-portal.example/api/User/getUserInfo")
                .tag("https://wapapp.shop-portal.example/api/User/getUserInfo")
                .execute(new JsonCallback<BaseTResp<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<UserInfo>> response) {
                        // A null data payload leaves both the stored user and the screen
                        // unchanged.
                        if (response.body().data != null) {
                            SPHelper.saveUserInfo(response.body().data);
                            // Posting to the default bus reaches every registered subscriber of
                            // this event, including this screen's onMessageEvent.
                            EventBus.getDefault().post(new RefreshBalanceEvent());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // Other IEvent types also arrive here and are ignored.
        if (event instanceof RefreshBalanceEvent) {
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // The base class reads this flag, and the refresh in onMessageEvent depends on this screen
        // receiving events.
        return true;
    }
}
