/*
 * Shows the user's points and the goods they can be exchanged for, with links to the rules,
 * sign-in and exchange record screens. loadData reads the points from SPHelper and then fetches
 * the goods groups. refreshList hands those groups to ExchangeGroupAdapter in a single step.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.ExchangeGroupAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityIntegralCenterBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.ExchangeGoodsList;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points center. The balance comes from stored user info and the exchange goods list from the
 * server. Both reload on RefreshIntegralEvent and UserInfoEvent.
 */
public class IntegralCenterActivity extends BaseActivity<ActivityIntegralCenterBinding> {

    private UserInfo userInfo;
    private ExchangeGroupAdapter groupAdapter;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.integral_center_title);
        // The title bar's right-hand text serves as the rules link, which initEvent wires up.
        mBinding.layoutTitle.tvRight.setText(R.string.integral_center_rule);

        mBinding.rvExchangeGroup.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new ExchangeGroupAdapter();
        mBinding.rvExchangeGroup.setAdapter(groupAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        //积分规则
        mBinding.layoutTitle.tvRight.setOnClickListener(v -> {
            startActivity(new Intent(mContext, IntegralRuleActivity.class));
        });
        //签到获取积分
        mBinding.llSignin.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SignInActivity.class));
        });
        //看视频获取积分
        mBinding.llVideos.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SignInActivity.class));
        });
        //积分兑换记录
        mBinding.exchangeRecord.setOnClickListener(v -> {
            startActivity(new Intent(mContext, IntegralExchangeRecordActivity.class));
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The points shown are read from stored info, not from the server, so they are whatever
        // value was last saved there.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.tvIntegral.setText(userInfo.user_integral);
        } else {
            // With no stored user info the screen finishes.
            finish();
        }
        // Cancelling the tag first means that a reload triggered by an event drops any goods
        // request still running, so only the latest reply fills the list.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/exchange/getList");
        GetRequest<BaseTResp<List<ExchangeGoodsList>>> request = OkGo.<BaseTResp<List<ExchangeGoodsList>>>get("https://api.shop.example/api/exchange/getList")
                .tag("https://api.shop.example/api/exchange/getList");
        request.execute(new JsonCallback<BaseTResp<List<ExchangeGoodsList>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<ExchangeGoodsList>>> response) {
                // A reply without data leaves the current list unchanged, so a reload that returns
                // nothing keeps the previous goods on screen.
                if (response.body().data != null) {
                    refreshList(response.body().data);
                }
            }

            @Override
            public void onError(Response<BaseTResp<List<ExchangeGoodsList>>> response) {
                // Errors get no handling here beyond JsonCallback's own, so the list keeps its
                // last contents.
                super.onError(response);
            }
        });
    }

    private void refreshList(List<ExchangeGoodsList> exchangeList) {
        // setList replaces the whole list rather than appending to it, which suits the single
        // unpaged request in loadData.
        groupAdapter.setList(exchangeList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // The stored points change only when MainActivity has reloaded the user after a
        // RefreshIntegralEvent, and it posts UserInfoEvent then.
        if (event instanceof RefreshIntegralEvent || event instanceof UserInfoEvent) {
            // Both events rerun all of loadData, so the points and the goods list reload together.
            loadData();
        }
    }
}
