/*
 * Shows two membership tiers as a swipeable card banner, with a four-column grid below it listing
 * the reward items of the card currently on screen. Tapping a reward opens a detail screen keyed
 * by that reward's pos. Tapping a card's buy button branches on the card id: id 0 opens a goods
 * detail page, and id 1 must first pass a protocol popup before the pay-type popup. The pay-type
 * popup posts an order and hands the returned PayInfo to either WXUtil or AilPay. Results come
 * back through mHandler (AilPay) or an EventBus WXPayResultEvent, and on success a RefreshVipEvent
 * is posted.
 */
package com.zennevik.life.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.adapter.VipCardPriviliegeAdapter;
import com.zennevik.life.adapter.VipPrivilegeAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.alipay.PayResult;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityVipPrivilegeBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.PayInfo;
import com.zennevik.life.entity.VipInfo;
import com.zennevik.life.entity.VipPrivilege;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshVipEvent;
import com.zennevik.life.event.WXPayResultEvent;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.utils.WXUtil;
import com.zennevik.life.widget.popup.PartnerProtocolPopup;
import com.zennevik.life.widget.popup.SelectPayTypePopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipPrivilegeActivity extends BaseActivity<ActivityVipPrivilegeBinding> {
    /**
     * Grid under the banner; its list is swapped for the selected card's detail list on every page
     * change.
     */
    private VipPrivilegeAdapter mAdapter;
    /**
     * Filled in loadData; the index of each entry must equal its banner page position, because
     * onPageSelected looks cards up by position.
     */
    private List<VipInfo> vipInfos;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.vip_privilege_title);

        mBinding.rvPrivilege.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new VipPrivilegeAdapter();
        mBinding.rvPrivilege.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        vipInfos = new ArrayList<>();
        List<VipPrivilege> top = new ArrayList<>();
        top.add(new VipPrivilege("智能炒菜机", R.mipmap.privilege_cooking));
        top.add(new VipPrivilege("套餐一份", R.mipmap.privilege_combo));
        top.add(new VipPrivilege("积分奖励", R.mipmap.privilege_integral));
        top.add(new VipPrivilege("团队奖", R.mipmap.privilege_team));

        List<VipPrivilege> detail = new ArrayList<>();
        // The third argument is pos, which the item click passes to VipPrivilegeDetailActivity.
        // Each reward keeps the same pos on every card (for example, 团队奖 is 2 in both lists).
        detail.add(new VipPrivilege("分销奖", R.mipmap.reward_1, 0));
        detail.add(new VipPrivilege("分红奖", R.mipmap.reward_2, 1));
        detail.add(new VipPrivilege("团队奖", R.mipmap.reward_3, 2));
        detail.add(new VipPrivilege("晋级奖", R.mipmap.reward_4, 3));
        detail.add(new VipPrivilege("积分奖", R.mipmap.reward_5, 4));
        detail.add(new VipPrivilege("知识奖", R.mipmap.reward_6, 5));
        detail.add(new VipPrivilege("娱乐奖", R.mipmap.reward_7, 6));
        // Id 0 selects the goods-detail branch in onSelect. The price string is shown with a
        // currency sign and passed to the pay-type popup.
        VipInfo vipInfo = new VipInfo(0, Color.parseColor("#03522c"), "迷你店", "创业无忧", "3800", top, detail);
        vipInfos.add(vipInfo);

        top = new ArrayList<>();
        top.add(new VipPrivilege("团队奖", R.mipmap.privilege_team));
        top.add(new VipPrivilege("知识奖", R.mipmap.privilege_konwledge));
        top.add(new VipPrivilege("积分奖励", R.mipmap.privilege_integral));
        top.add(new VipPrivilege("娱乐奖", R.mipmap.privilege_playing));

        detail = new ArrayList<>();
        // The order here differs from the first card, but the pos values are unchanged: the first
        // item here (pos 4) opens the same detail as the fifth item on the first card.
        detail.add(new VipPrivilege("积分奖", R.mipmap.reward_5, 4));
        detail.add(new VipPrivilege("知识奖", R.mipmap.reward_6, 5));
        detail.add(new VipPrivilege("团队奖", R.mipmap.reward_3, 2));
        detail.add(new VipPrivilege("晋级奖", R.mipmap.reward_4, 3));
        detail.add(new VipPrivilege("娱乐奖", R.mipmap.reward_7, 6));
        // Id 1 routes the buy button through showPartnerProtocol before payment.
        vipInfos.add(new VipInfo(1, Color.parseColor("#222232"), "合伙人", "共赢未来", "20000", top, detail));
        mBinding.banner.setIndicatorVisible(false);
        // The banner asks this creator for holders, and each holder gets its own callback that
        // dispatches on the bound card's id.
        mBinding.banner.setPages(vipInfos, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(new BannerViewHolder.CallBack() {
                    @Override
                    public void onSelect(VipInfo card) {
                        // Card 0 is sold as goods with the fixed argument "1". Card 1 needs
                        // protocol consent first. Any other id goes straight to the pay-type
                        // popup.
                        if (card.id == 0) {
                            startActivity(GoodsDetailActivity.actionToActivity(mContext, "1"));
                        } else if (1 == card.id) {
                            showPartnerProtocol(card);
                        } else {
                            showSelectPayTypePopup(card);
                        }
                    }
                });
            }
        });
        mBinding.banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes vipInfos directly, so the banner pages and the list must
                // stay in the same order.
                mAdapter.setList(vipInfos.get(position).detail);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fills the grid for the first card so it already has content before any page change
        // happens.
        mAdapter.setList(vipInfos.get(0).detail);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the reward's pos rather than the grid position, so the detail screen gets the
            // same index whichever card's ordering is showing.
            startActivity(VipPrivilegeDetailActivity.actionToActivity(mContext, mAdapter.getItem(position).pos));
        });
    }

    /**
     * Card page view for the banner. createView must run before onBind, because onBind uses the
     * views it looks up.
     */
    public static class BannerViewHolder implements MZViewHolder<VipInfo> {
        private CardView cardView;
        private TextView mTvTitle;
        private TextView mTvSubTitle;
        private TextView mTvPrice;
        private RecyclerView mRvPrivilege;
        private TextView mTvBuy;
        private CallBack callBack;

        public interface CallBack {
            void onSelect(VipInfo info);
        }

        public BannerViewHolder(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public View createView(Context context) {
            // Inflated with no parent; the banner attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_vip_card, null);
            cardView = view.findViewById(R.id.card);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvSubTitle = view.findViewById(R.id.tv_sub_title);
            mTvPrice = view.findViewById(R.id.tv_price);
            mRvPrivilege = view.findViewById(R.id.rv_privilege);
            mTvBuy = view.findViewById(R.id.tv_buy);
            return view;
        }

        @Override
        public void onBind(Context context, int position, VipInfo info) {
            cardView.setCardBackgroundColor(info.cardBg);
            mTvPrice.setText("￥" + info.price);
            mTvTitle.setText(info.name);
            mTvSubTitle.setText(info.remark);
            // The listener is replaced on every bind and captures this bind's info, so the button
            // always buys the card currently shown.
            mTvBuy.setOnClickListener((v) -> {
                if (callBack != null) {
                    callBack.onSelect(info);
                }
            });
            // A fresh layout manager and adapter are built on every bind, and the card shows its
            // top list, not the detail list used by the page grid.
            mRvPrivilege.setLayoutManager(new GridLayoutManager(context, 4));
            VipCardPriviliegeAdapter mAdapter = new VipCardPriviliegeAdapter();
            mRvPrivilege.setAdapter(mAdapter);
            mAdapter.setList(info.top);
        }
    }

    /**
     * Back press and outside taps are disabled, so the popup closes only through its callback.
     * Agreeing continues to payment, and refusing only shows a toast.
     */
    private void showPartnerProtocol(VipInfo card) {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PartnerProtocolPopup(this, new PartnerProtocolPopup.CallBack() {
                    @Override
                    public void onCallBack(boolean isAgree) {
                        if (isAgree) {
                            showSelectPayTypePopup(card);
                        } else {
                            ToastUtils.showToast("成为合伙人需先同意《城市CEO合伙人》确认函");
                        }
                    }
                }))
                .show();
    }

    /**
     * 选择支付方式
     */
    public void showSelectPayTypePopup(VipInfo vipInfo) {
        // The chosen payType and the card id (sent as goods_id) go unchanged to pay; the popup
        // only receives the price for display.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new SelectPayTypePopup(mContext, vipInfo.price, new SelectPayTypePopup.CallBack() {
                    @Override
                    public void onPayType(int payType) {
                        pay(vipInfo.id, payType);
                    }
                }))
                .show();
    }

    private void pay(int id, int payType) {
        // Drops any earlier pending order request with the same tag before sending a new one, so
        // rapid repeat taps leave only the latest request's callbacks running.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Recharge/addOrder");
        OkGo.<BaseTResp<PayInfo>>post("https://api.shop.example/api/Recharge/addOrder")
                .params("goods_id", id)
                .params("pay_mode", payType)
                .tag("https://api.shop.example/api/Recharge/addOrder")
                .execute(new JsonCallback<BaseTResp<PayInfo>>() {
                    @Override
                    public void onStart(Request<BaseTResp<PayInfo>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在支付...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp<PayInfo>> response) {
                        // If no data comes back, payment stops here silently; onFinish still hides
                        // the loading dialog.
                        PayInfo payInfo = response.body().data;
                        if (null == payInfo) {
                            return;
                        }
                        // Only payType 1 and 2 start a payment; any other value creates the order
                        // and then does nothing further.
                        if (payType == 1) {
                            WXUtil.pay(payInfo.appid, payInfo.partnerid, payInfo.prepayid, payInfo.noncestr, payInfo.paySign, payInfo.timestamp);
                        } else if (payType == 2) {
                            String orderInfo = payInfo.pay_str;   // 订单信息
                            // AilPay reports back asynchronously through mHandler, not through a
                            // return value.
                            AilPay.aliPay(orderInfo, VipPrivilegeActivity.this, mHandler);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<PayInfo>> response) {
                        super.onError(response);
                        // Shows the request exception's message as the toast text.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }


    /**
     * 支付宝支付返回结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Lets other screens reload membership state; this activity's own
                        // subscriber does not react to RefreshVipEvent.
                        EventBus.getDefault().post(new RefreshVipEvent());
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean isRegisterEvent() {
        // onMessageEvent only receives events while this screen is registered on the EventBus,
        // which this flag requests.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // Only WXPayResultEvent is handled. A failed WXUtil payment produces no message here,
        // unlike the AilPay path, which shows a failure toast.
        if (event instanceof WXPayResultEvent) {
            WXPayResultEvent wxPayResultEvent = (WXPayResultEvent) event;
            if (wxPayResultEvent.isSuccess) {
                EventBus.getDefault().post(new RefreshVipEvent());
            }
        }
    }
}
