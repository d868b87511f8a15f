/*
 * Shows the stored user's avatar, name, ID, recommender, points, card and account balances, VIP
 * figure and two role tags, and sends each tappable row to its screen. loadData reads UserInfo
 * from SPHelper and either fills the views or resets them to logged-out placeholders. It runs
 * again whenever a login, user-info or balance event arrives on the main thread. The cached
 * userInfo field is the state the click handlers share: most of them send a null user to
 * LoginActivity instead of the target screen, while a few rows open their screen without that
 * check.
 */
package com.zennevik.life.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.AboutActivity;
import com.zennevik.life.activity.basic.ConsumerProtocolActivity;
import com.zennevik.life.activity.basic.FeedbackActivity;
import com.zennevik.life.activity.basic.GameWebViewActivity;
import com.zennevik.life.activity.basic.HealthStewardActivity;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.basic.OnlineServiceActivity;
import com.zennevik.life.activity.basic.SettingActivity;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.UserGuideActivity;
import com.zennevik.life.activity.basic.WebViewActivity;
import com.zennevik.life.activity.mall.AddressManagerActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.MineOrderActivity;
import com.zennevik.life.activity.mall.PickActivity;
import com.zennevik.life.activity.user.BalanceActivity;
import com.zennevik.life.activity.user.BankCardListActivity;
import com.zennevik.life.activity.user.CardListActivity;
import com.zennevik.life.activity.user.IntegralCenterActivity;
import com.zennevik.life.activity.user.MineDistributionActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.activity.user.VipSetMealDetailActivity;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentTabMineBinding;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.RefreshBalanceEvent;
import com.zennevik.life.event.RefreshCardBalanceEvent;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMineFragment extends BaseFragment<FragmentTabMineBinding> {
    /**
     * Snapshot taken by the last loadData call; null means no user is stored. Click handlers read
     * this snapshot, not SPHelper, so a login only reaches them once loadData runs again, which
     * the LoginChangeEvent branch below triggers.
     */
    private UserInfo userInfo;

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this fragment into event registration in BaseFragment, which is what
        // lets onMessageEvent below receive posted events.
        return true;
    }

    /**
     * Delivered on the main thread because every branch ends in loadData, which writes to views.
     * All four event types lead to the same full reload, since each can change fields read from
     * the stored UserInfo; any other IEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof LoginChangeEvent) {
            loadData();
        } else if (event instanceof UserInfoEvent) {
            loadData();
        } else if (event instanceof RefreshBalanceEvent) {
            loadData();
        } else if (event instanceof RefreshCardBalanceEvent) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleBar pads the view_title view by the status bar height so the header is not drawn
        // under it, and statusBarDarkFont(true) gives dark status icons on this tab's light
        // background.
        ImmersionBar.with(this).titleBar(R.id.view_title).statusBarDarkFont(true).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar settings apply to the whole window, so they are re-applied each time this tab
        // is shown again after being hidden by its host.
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Re-read from storage on every call rather than reused, so balances and flags reflect the
        // latest saved UserInfo.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            // default_head is passed as the fallback image for a user without an avatar.
            GlideManager.loadCircleImg(userInfo.head_pic, mBinding.ivHead, R.mipmap.default_head);
            mBinding.tvName.setText(userInfo.nickname);
            // The ID label is built by concatenation, for example a user_id of 123 shows as
            // "ID:123".
            mBinding.tvId.setText("ID:" + userInfo.user_id);
            // leader is optional; without one the recommender line is cleared, so a stale name
            // from an earlier user is not left on screen.
            if (userInfo.leader != null) {
                mBinding.tvRecommender.setText(getString(R.string.mine_recommender_prefix) + userInfo.leader.nickname);
            } else {
                mBinding.tvRecommender.setText("");
            }
            mBinding.tvIntegral.setText(userInfo.user_integral);
            // Both money values are shown as stored with a "¥" prefix and no formatting, for
            // example a card_money of "12.50" shows as "¥12.50".
            mBinding.tvCard.setText("¥" + userInfo.card_money);
            mBinding.tvBalance.setText("¥" + userInfo.user_money);
            // An empty or null vip_setmeal shows "0", otherwise the stored text as is, for example
            // "3" stays "3".
            mBinding.tvVip.setText(TextUtils.isEmpty(userInfo.vip_setmeal) ? "0" : userInfo.vip_setmeal);
            // Only the value 1 shows each tag; 0 or any other number hides it with GONE, so it
            // takes up no space.
            mBinding.tagMiniStore.setVisibility(userInfo.is_vip == 1 ? View.VISIBLE : View.GONE);
            mBinding.tagPartner.setVisibility(userInfo.is_partner == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Logged-out branch: every field is reset explicitly, because the same views may still
            // hold a previous user's data after a logout event.
            GlideManager.loadCircleImg("", mBinding.ivHead, R.mipmap.default_head);
            // The name slot becomes a login prompt; tapping it goes to LoginActivity through the
            // tvName handler below.
            mBinding.tvName.setText(R.string.login_or_register);
            mBinding.tvId.setText("");
            mBinding.tvRecommender.setText("");
            // Placeholders mirror the logged-in fields: zero points, ¥0.00 for both money values
            // and a zeroed VIP figure, with both tags hidden.
            mBinding.tvIntegral.setText("0");
            mBinding.tvCard.setText("¥0.00");
            mBinding.tvBalance.setText("¥0.00");
            mBinding.tvVip.setText("0.00");
            mBinding.tagMiniStore.setVisibility(View.GONE);
            mBinding.tagPartner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Settings opens with no login check, unlike the avatar and name, which open it only for a
        // logged-in user.
        mBinding.ivSetting.setOnClickListener(v -> startActivity(new Intent(mContext, SettingActivity.class)));
        // Login gate used by most rows: the userInfo snapshot from the last loadData decides
        // between LoginActivity and the target screen.
        mBinding.llIntegral.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, IntegralCenterActivity.class));
            }
        });
        mBinding.llCard.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, CardListActivity.class));
            }
        });
        mBinding.llBalance.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, BalanceActivity.class));
            }
        });
        // The invite icon opens the poster screen without a login check, while llService3 below
        // opens the same screen only after one.
        mBinding.ivInvite.setOnClickListener(v -> startActivity(new Intent(mContext, SharePosterActivity.class)));
        mBinding.llMineOrder.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // All five order entries open the same activity and differ only in the int passed:
                // 0 here, 1 to 4 for the status rows below.
                startActivity(MineOrderActivity.actionToActivity(mContext, 0));
            }
        });
        mBinding.llOrderStatus1.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(MineOrderActivity.actionToActivity(mContext, 1));
            }
        });
        mBinding.llOrderStatus2.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(MineOrderActivity.actionToActivity(mContext, 2));
            }
        });
        mBinding.llOrderStatus3.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(MineOrderActivity.actionToActivity(mContext, 3));
            }
        });
        mBinding.llOrderStatus4.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(MineOrderActivity.actionToActivity(mContext, 4));
            }
        });
        mBinding.llService1.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, MineDistributionActivity.class));//我的分销
            }
        });
        mBinding.llService2.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                //健康管家
                if (TextUtils.isEmpty(userInfo.card_sn)) {
                    // A user with no card_sn gets a confirm dialog instead of the steward screen.
                    // The null cancel listener just dismisses it, the final false keeps the cancel
                    // button visible, and isDestroyOnDismiss frees the popup once closed.
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true).asConfirm("",
                            getString(R.string.home_health_card_tip),
                            getString(R.string.cancel),
                            getString(R.string.btn_go), () -> {
                                // Confirming opens the goods detail screen for the fixed id "100".
                                startActivity(GoodsDetailActivity.actionToActivity(mContext, "100"));
                            }, null, false).show();
                } else {
                    startActivity(new Intent(mContext, HealthStewardActivity.class));
                }
            }
        });
        mBinding.llService3.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, SharePosterActivity.class));//海报
            }
        });
        mBinding.llService4.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, BankCardListActivity.class));//银行卡
            }
        });
        mBinding.llService5.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, AddressManagerActivity.class));//地址
            }
        });
        // This row and the rest of the llService rows below open without a login check, so they
        // are reachable while logged out.
        mBinding.llService6.setOnClickListener(v -> {
            startActivity(new Intent(mContext, PickActivity.class));//提货券
        });
        mBinding.llService7.setOnClickListener(v -> {
            startActivity(new Intent(mContext, ConsumerProtocolActivity.class));
        });
        mBinding.llService8.setOnClickListener(v -> {
            startActivity(new Intent(mContext, UserGuideActivity.class));
        });
        mBinding.llService9.setOnClickListener(v -> {
            startActivity(new Intent(mContext, OnlineServiceActivity.class));
        });
        mBinding.llService10.setOnClickListener(v -> {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        });
        mBinding.llService11.setOnClickListener(v -> {
            startActivity(new Intent(mContext, AboutActivity.class));
        });
        // The avatar and name share one rule: logged out they lead to login, matching the prompt
        // text set in loadData; logged in they lead to settings.
        mBinding.ivHead.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        });
        mBinding.tvName.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        });
        mBinding.llVipPrivilege.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, VipPrivilegeActivity.class));
            }
        });
        // Opens the shared web view with a fixed title and a fixed external page address; no login
        // is needed.
        mBinding.llLifeService1.setOnClickListener(v -> startActivity(WebViewActivity.actionToActivity(mContext, "充值中心", "https://s.phone580.com/center/v2/gzxj1446.html")));
        mBinding.llLifeService2.setOnClickListener(v -> {
        });
        // The game screen also opens without a login check.
        mBinding.llLifeService3.setOnClickListener(v -> startActivity(new Intent(mContext, GameWebViewActivity.class)));
        mBinding.llVip.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, VipSetMealDetailActivity.class));
            }
        });
    }
}
