/*
 * Shows a one-item gift card list whose balance comes from the user info stored through SPHelper,
 * and refreshes that info from the server when the screen opens. initView puts a placeholder Card
 * in the adapter and starts loadUserInfo. A successful reply with data is saved and followed by a
 * RefreshCardBalanceEvent, which this activity receives on the main thread and answers with
 * loadData. loadData then copies card_money from the stored info into the card. Tapping the info
 * area opens VipPrivilegeActivity, while the use button posts GoToMallEvent and closes this
 * screen.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.CardAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityCardListBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Card;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshCardBalanceEvent;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardListActivity extends BaseActivity<ActivityCardListBinding> {
    private CardAdapter mAdapter;
    private UserInfo userInfo;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.card_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CardAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tvTip = mEmptyView.findViewById(R.id.tv_tip);
        tvTip.setText("暂无礼品卡");
        // A single card entry; its balance is filled in from the stored user info
        List<Card> cardList = new ArrayList<>();
        cardList.add(new Card());
        // loadData reads item 0 and casts it to Card, so the list must already hold this entry
        // when loadData runs; an empty list would leave nowhere to put the balance.
        mAdapter.setList(cardList);
        loadUserInfo();

        mAdapter.addChildClickViewIds(R.id.ll_info, R.id.tv_use);
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_info:
                    startActivity(new Intent(mContext, VipPrivilegeActivity.class));
                    break;
                case R.id.tv_use:
                    EventBus.getDefault().post(new GoToMallEvent());
                    // The event is posted before finish, so the request to switch to the mall has
                    // gone out by the time this screen closes; this class does not handle
                    // GoToMallEvent itself.
                    finish();
                    break;
                default:
                    break;
            }
        }));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The stored info is read again on every call, so once loadUserInfo has saved fresh data,
        // the next call shows the new card_money.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            Card card = (Card) mAdapter.getItem(0);
            card.balance = userInfo.card_money;
            mAdapter.notifyDataSetChanged();
        } else {
            // Without stored user info there is no balance to show, so the screen closes.
            finish();
        }
    }

    private void loadUserInfo() {
        // Cancelling by the same tag first drops any earlier user info request still running, so
        // only one is in flight at a time.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/User/getUserInfo");
        PostRequest<BaseTResp<UserInfo>> request = OkGo.<BaseTResp<UserInfo>>post("https://api.shop.example/api/User/getUserInfo")
                .tag("https://api.shop.example/api/User/getUserInfo");
        request.execute(new JsonCallback<BaseTResp<UserInfo>>() {


            @Override
            public void onSuccess(Response<BaseTResp<UserInfo>> response) {
                // A reply without data leaves both the stored info and the shown balance
                // unchanged; only a reply with data is saved and announced.
                if (response.body().data != null) {
                    SPHelper.saveUserInfo(response.body().data);
                    // The event also reaches this activity's onMessageEvent, which reloads the
                    // balance from the info just saved.
                    EventBus.getDefault().post(new RefreshCardBalanceEvent());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // Any other event delivered to this subscriber is ignored.
        if (event instanceof RefreshCardBalanceEvent) {
            loadData();
        }
    }
}
