/*
 * Runs the app's main screen: a five-tab bar whose positions 0 to 4 select home, category, cart,
 * entertainment and mine fragments. Each fragment is created the first time its tab is chosen.
 * After that it is hidden or shown, never replaced. The current tab index is saved and restored so
 * recreated fragments are found again by tag. When a user is stored, the activity also loads that
 * user's info, syncs the account with SceneUtil and keeps the cart badge on tab 2 up to date. It
 * checks for a newer version at start. Event-bus messages can switch tabs, open login or trigger
 * these reloads.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.azhon.appupdate.manager.DownloadManager;
import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityMainBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.CartSum;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.entity.VersionInfo;
import com.zennevik.life.event.GoToCartEvent;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.GoToXiaoXianMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.LoginInvalidEvent;
import com.zennevik.life.event.RefreshCartSumEvent;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.event.RefreshVipEvent;
import com.zennevik.life.event.ReloadUserInfoEvent;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.fragment.TabCartFragment;
import com.zennevik.life.fragment.TabCategoryFragment;
import com.zennevik.life.fragment.TabEntertainmentFragment;
import com.zennevik.life.fragment.TabHomeFragment;
import com.zennevik.life.fragment.TabMineFragment;
import com.zennevik.life.utils.AppUtils;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.popup.ConsumerProtocolPopup;
import com.fly.scenemodule.SceneUtil;
import com.fly.scenemodule.listener.SyncCompleteListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * The three tab arrays are read by the same index, so they must keep the same length and
     * order, and that order must match the cases in switchToFragment.
     */
    private final int[] TAB_TITLE = {R.string.tab_home, R.string.tab_category, R.string.tab_cart, R.string.tab_entertainment, R.string.tab_mine};
    private final int[] TAB_NOR_ICONS = {R.mipmap.tab_home_nor, R.mipmap.tab_category_nor, R.mipmap.tab_cart_nor, R.mipmap.tab_entertainment_nor, R.mipmap.tab_mine_nor};
    private final int[] TAB_SEL_ICONS = {R.mipmap.tab_home_sel, R.mipmap.tab_category_sel, R.mipmap.tab_cart_sel, R.mipmap.tab_entertainment_sel, R.mipmap.tab_mine_sel};

    /**
     * Fragment tags used when a tab fragment is added; restoreFragment looks fragments up by these
     * same strings.
     */
    private final String TAB_HOME = "home";
    private final String TAB_CATEGORY = "category";
    private final String TAB_CART = "cart";
    private final String TAB_PICK = "pick";
    private final String TAB_MINE = "mine";


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentManager mFragmentManager;
    /**
     * Transaction shared with the show helpers; it only exists between beginTransaction and commit
     * inside switchToFragment.
     */
    private FragmentTransaction mTransaction;

    private Fragment homeFragment;
    private Fragment categoryFragment;
    private Fragment cartFragment;
    private Fragment entertainmentFragment;
    private Fragment mineFragment;

    /**
     * Index of the visible tab, saved in onSaveInstanceState under "index".
     */
    private int mCurrentIndex;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();

        for (int i = 0; i < TAB_TITLE.length; i++) {
            // Copies the loop counter into a local the anonymous entity can capture, so each
            // entity keeps its own position.
            int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return getString(TAB_TITLE[index]);
                }

                @Override
                public int getTabSelectedIcon() {
                    return TAB_SEL_ICONS[index];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return TAB_NOR_ICONS[index];
                }
            });
        }
        mBinding.tabLayout.setTabData(mTabEntities);
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchToFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // On recreation the FragmentManager has already re-added the old fragments, so they are
        // looked up by tag instead of being created again as duplicates.
        if (savedInstanceState != null) {
            restoreFragment(savedInstanceState);
        } else {
            switchToFragment(0);
        }

        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge every time the activity comes back to the foreground.
        loadCartSum();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // User info and account sync run only when a user is stored.
        if (SPHelper.getUserInfo() != null) {
            loadUserInfo();
            syncAccount();
        }
    }


    private void syncAccount() {
        UserInfo user = SPHelper.getUserInfo();
        if (user != null) {
            SceneUtil.syncAccount(this, "YOUR_SCENE_APP_ID", user.user_id, "", new SyncCompleteListener() {
                @Override
                public void syscSuccess() {
                    // the entertainment tab may not have been created yet
                    if (entertainmentFragment != null) {
                        ((TabEntertainmentFragment) entertainmentFragment).refreshData();
                    }
                }

                @Override
                public void syscFail() {

                }
            });
            // Passes the stored token to SceneUtil for the synced account.
            SceneUtil.setTokenValue(SPHelper.getStringSF("token"));
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Cancels any in-flight user-info request with the same tag, so only the latest response
        // saves data.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/User/getUserInfo");
        OkGo.<BaseTResp<UserInfo>>post("https://api.mall.example/api/User/getUserInfo")
                .tag("https://api.mall.example/api/User/getUserInfo")
                .execute(new JsonCallback<BaseTResp<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<UserInfo>> response) {
                        // A null data field leaves the stored user untouched; otherwise the new
                        // info is saved and UserInfoEvent tells other subscribers to reread it.
                        if (response.body().data != null) {
                            SPHelper.saveUserInfo(response.body().data);
                            EventBus.getDefault().post(new UserInfoEvent());
                        }
                    }
                });
    }

    /**
     * 加载购物车数量
     */
    private void loadCartSum() {

        // With no stored user, the badge on the cart tab (index 2) is hidden and no request is
        // made.
        if (SPHelper.getUserInfo() == null) {
            mBinding.tabLayout.hideMsg(2);
            return;
        }

        OkGo.getInstance().cancelTag("https://api.mall.example/api/Cart/getCartSum");
        OkGo.<BaseTResp<CartSum>>post("https://api.mall.example/api/Cart/getCartSum")
                .tag("https://api.mall.example/api/Cart/getCartSum")
                .execute(new JsonCallback<BaseTResp<CartSum>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<CartSum>> response) {
                        CartSum sum = response.body().data;
                        // Null data leaves the badge as it was. A count of 3 shows 3 on the cart
                        // tab, and a count of 0 hides the badge.
                        if (sum != null) {
                            if (sum.count > 0) {
                                mBinding.tabLayout.showMsg(2, sum.count);
                                mBinding.tabLayout.setMsgMargin(2, -10, 3);
                            } else {
                                mBinding.tabLayout.hideMsg(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<CartSum>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 保存状态信息
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab index before the superclass saves fragment state; restoreFragment reads
        // it back.
        outState.putInt("index", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * 恢复状态信息
     */
    private void restoreFragment(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, which selects the home tab.
        mCurrentIndex = savedInstanceState.getInt("index");
        homeFragment = mFragmentManager.findFragmentByTag("home");
        categoryFragment = mFragmentManager.findFragmentByTag("category");
        cartFragment = mFragmentManager.findFragmentByTag("cart");
        // The entertainment fragment is stored under the "pick" tag, matching TAB_PICK.
        entertainmentFragment = mFragmentManager.findFragmentByTag("pick");
        mineFragment = mFragmentManager.findFragmentByTag("mine");
        switchToFragment(mCurrentIndex);
    }

    /**
     * fragment切换
     *
     * @param position 序号
     */
    private void switchToFragment(int position) {
        // Starts one transaction per switch; the show helpers add to it and it is committed at the
        // end.
        mTransaction = mFragmentManager.beginTransaction();
        // Hides every existing fragment first, so only the chosen one is visible after commit; a
        // position outside 0 to 4 leaves all of them hidden.
        hideAllFragments(mTransaction);
        switch (position) {
            case 0:
                showHome();
                break;
            case 1:
                showCategory();
                break;
            case 2:
                showCart();
                break;
            case 3:
                // showPick assigns entertainmentFragment if it was null, so the cast below always
                // has an instance.
                showPick();
                ((TabEntertainmentFragment) entertainmentFragment).activeReport();
                break;
            case 4:
                showMine();
                // Opening the mine tab shows the consumer protocol popup until the user has agreed
                // once.
                if (!SPHelper.getBooleanSF("isAgreeProtocol", false))
                    showProtocol();
                break;
        }
        mCurrentIndex = position;
        // commitAllowingStateLoss lets a switch commit even after state was saved, such as when an
        // event arrives late, instead of throwing.
        mTransaction.commitAllowingStateLoss();
    }

    private void showHome() {
        // Lazily creates the tab on first show and adds it under its tag; later calls only show
        // it.
        if (homeFragment == null) {
            homeFragment = new TabHomeFragment();
            mTransaction.add(R.id.fl_content, homeFragment, TAB_HOME);
        } else {
            mTransaction.show(homeFragment);
        }
    }

    private void showCategory() {
        if (categoryFragment == null) {
            categoryFragment = new TabCategoryFragment();
            mTransaction.add(R.id.fl_content, categoryFragment, TAB_CATEGORY);
        } else {
            mTransaction.show(categoryFragment);
        }
    }

    private void showCart() {
        if (cartFragment == null) {
            cartFragment = new TabCartFragment();
            mTransaction.add(R.id.fl_content, cartFragment, TAB_CART);
        } else {
            mTransaction.show(cartFragment);
        }
    }

    private void showPick() {
        if (entertainmentFragment == null) {
            entertainmentFragment = new TabEntertainmentFragment();
            mTransaction.add(R.id.fl_content, entertainmentFragment, TAB_PICK);
        } else {
            mTransaction.show(entertainmentFragment);
        }
    }

    private void showMine() {
        if (mineFragment == null) {
            mineFragment = new TabMineFragment();
            mTransaction.add(R.id.fl_content, mineFragment, TAB_MINE);
        } else {
            mTransaction.show(mineFragment);
        }
    }

    /**
     * Only fragments created so far are hidden; null fields are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) transaction.hide(homeFragment);
        if (categoryFragment != null) transaction.hide(categoryFragment);
        if (cartFragment != null) transaction.hide(cartFragment);
        if (entertainmentFragment != null) transaction.hide(entertainmentFragment);
        if (mineFragment != null) transaction.hide(mineFragment);
    }

    private void showProtocol() {
        // Back press and outside touches cannot dismiss the popup, so the user must choose agree
        // or decline.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new ConsumerProtocolPopup(this, new ConsumerProtocolPopup.CallBack() {
                    @Override
                    public void onCallBack(boolean isAgree) {
                        // Agreeing stores the flag so the popup is not shown again; declining
                        // closes this activity.
                        if (isAgree) {
                            SPHelper.setBooleanSF("isAgreeProtocol", true);
                        } else {
                            finish();
                        }
                    }
                })).show();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back, for example to leave full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Runs on the main thread because every branch touches views or fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof GoToMallEvent) {
            // The tab bar highlight and the fragment content are updated separately, so both calls
            // are made.
            mBinding.tabLayout.setCurrentTab(1);
            switchToFragment(1);
        } else if (event instanceof GoToXiaoXianMallEvent) {
            // Read before switchToFragment, because switching creates the category fragment and
            // sets the field.
            boolean isNewCategory = categoryFragment == null;
            mBinding.tabLayout.setCurrentTab(1);
            switchToFragment(1);
            if (isNewCategory) {
                // a category tab made just now was not registered when the event was posted
                mFragmentManager.executePendingTransactions();
                ((TabCategoryFragment) categoryFragment).onMessageEvent(event);
            }
        } else if (event instanceof GoToCartEvent) {
            mBinding.tabLayout.setCurrentTab(2);
            switchToFragment(2);
        } else if (event instanceof LoginInvalidEvent) {//登录失效，跳转登录页
            Logger.e("登录失效");
            startActivity(new Intent(mContext, LoginActivity.class));
            // With no stored user, this hides the cart badge; otherwise it reloads the count.
            loadCartSum();
        } else if (event instanceof RefreshIntegralEvent) {//积分更改，刷新个人信息
            loadUserInfo();
        } else if (event instanceof RefreshCartSumEvent) {
            loadCartSum();
        } else if (event instanceof LoginChangeEvent) {
            loadCartSum();
            // After a login change, the badge is refreshed and the account is synced again.
            syncAccount();

        } else if (event instanceof RefreshVipEvent) {
            // loadData reloads user info and resyncs only when a user is stored.
            loadData();

        } else if (event instanceof ReloadUserInfoEvent) {
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 检测版本更新
     */
    private void checkUpdate() {
        // Cancels any earlier version check so that only one dialog can come from the latest
        // response.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Version/upgrade");
        OkGo.<BaseTResp<VersionInfo>>post("https://api.mall.example/api/Version/upgrade")
                .params("type", 1)
                .tag("https://api.mall.example/api/Version/upgrade")
                .execute(new JsonCallback<BaseTResp<VersionInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<VersionInfo>> response) {
                        VersionInfo info = response.body().data;
                        // verCode is a string parsed to an int and compared with the installed
                        // version code. For example, 12 against an installed 11 shows the dialog,
                        // and 11 does not. A non-numeric verCode throws NumberFormatException
                        // here.
                        if (info != null && Integer.valueOf(info.verCode) > AppUtils.getVersionCode(mContext)) {
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .asConfirm("检查到新版本(v" + info.verString + ")", "更新日志：" + info.upgrade_desc, "暂不更新", "立即更新", () -> {
                                        // Only the confirm button starts the download; the cancel
                                        // text gets no listener.
                                        DownloadManager.getInstance(mContext)
                                                .setApkName("乐购v" + info.verString + ".apk")
                                                .setApkUrl(info.apk_url)
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .download();
                                    }, null, false)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<VersionInfo>> response) {
                        super.onError(response);
                    }
                });
    }
}
