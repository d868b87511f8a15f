/*
 * Shows a daily sign-in page: the header is filled from the locally stored profile, and the
 * sign-in state is fetched from the index endpoint on every resume. refreshUI uses that state to
 * rebuild three lists: a seven-day record, four fixed tasks and five video tasks. Tapping sign-in,
 * or closing a rewarded video after its reward is verified, calls the server and then reloads the
 * index so the lists and points follow the server. finishCount comes from the index response and
 * is shared by the video list, the click guard and the choice of ad slot ID. An interstitial ad is
 * requested once, when the view is set up.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zennevik.life.R;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.UserGuideActivity;
import com.zennevik.life.adapter.SignInTaskAdapter;
import com.zennevik.life.adapter.SigninRecordAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySignInBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.SignInRecord;
import com.zennevik.life.entity.SignInTask;
import com.zennevik.life.entity.SignIndex;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到
 */

public class SignInActivity extends BaseActivity<ActivitySignInBinding> {

    /**
     * Profile read in loadData; used only for the header avatar, name and points.
     */
    private UserInfo userInfo;

    private SigninRecordAdapter recordAdapter;
    /**
     * taskAdapter holds the four fixed tasks and videosTaskAdapter the five video rows. Both use
     * the same adapter class, so clicks are told apart only by which adapter's listener fires.
     */
    private SignInTaskAdapter taskAdapter, videosTaskAdapter;

    /**
     * Latest index data. It stays null until the first load succeeds, which is why the sign button
     * checks it before calling signin.
     */
    private SignIndex signIndex;

    //穿山甲
    private TTNativeExpressAd mTTAd;
    /**
     * Reward video from the latest load; each new load replaces it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    /**
     * Written by onRewardVerify and read in onAdClose. It is reset before each load so a
     * verification from an earlier video cannot credit a new one.
     */
    private boolean isByteDanceReward = false;

    /**
     * Count of video tasks already done, parsed from receive_num. It also indexes
     * BYTEDANCE_AD_IDS, so the next video uses the ID at that position. For example, receive_num
     * "2" loads the third ID, and at 5 video clicks are ignored.
     */
    private int finishCount = 0;

    // 穿山甲广告ID
    private final String[] BYTEDANCE_AD_IDS = {
            "945717776", "945717784", "945717793", "945717796", "945717801",
    };

    /**
     * Sets the title, a transparent title bar with light status icons and the three lists.
     * mTTAdNative must exist before loadChaPingAd and before any video click, since both use it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvTitle.setText(R.string.signin_title);
        ImmersionBar.with(this)
                .titleBar(mBinding.flTitle)
                .statusBarDarkFont(false)
                .init();

        // Seven columns, so the seven day records fill one row.
        mBinding.rvSignin.setLayoutManager(new GridLayoutManager(mContext, 7));
        recordAdapter = new SigninRecordAdapter();
        mBinding.rvSignin.setAdapter(recordAdapter);

        mBinding.rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        taskAdapter = new SignInTaskAdapter();
        mBinding.rvTask.setAdapter(taskAdapter);


        mBinding.rvVideosTask.setLayoutManager(new LinearLayoutManager(mContext));
        videosTaskAdapter = new SignInTaskAdapter();
        mBinding.rvVideosTask.setAdapter(videosTaskAdapter);

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        loadChaPingAd();
    }

    /**
     * If no profile is stored, the header keeps its layout defaults until refreshUI writes the
     * points.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // 获取最新用户信息
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            GlideManager.loadCircleImg(userInfo.head_pic, mBinding.ivHead, R.mipmap.default_head);
            mBinding.tvName.setText(userInfo.nickname);
            mBinding.tvCurrentIntegral.setText(getString(R.string.signin_current_integral)
                    + userInfo.user_integral);
        }
    }

    /**
     * Reloading on every resume picks up tasks finished on other screens, such as after returning
     * from the share poster page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadIndex();
    }

    /**
     * Cancelling the same tag first drops any request still in flight. Back-to-back calls, such as
     * resume plus sign-in success, then run refreshUI only for the latest one.
     */
    private void loadIndex() {
        OkGo.getInstance().cancelTag("https://wapapp.shop.example/api/Integral/index");
        OkGo.<BaseTResp<SignIndex>>get("https://wapapp.shop.example/api/Integral/index")
                .tag("https://wapapp.shop.example/api/Integral/index")
                .execute(new JsonCallback<BaseTResp<SignIndex>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<SignIndex>> response) {
                        // Null data keeps the previous signIndex and leaves the page unchanged.
                        if (response.body().data != null) {
                            signIndex = response.body().data;
                            refreshUI();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<SignIndex>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Rebuilds every list from signIndex instead of patching rows, so it can run any number of
     * times.
     */
    private void refreshUI() {
        mBinding.tvCurrentIntegral.setText(getString(R.string.signin_current_integral)
                + signIndex.user_integral);

        // Only is_sign equal to 1 counts as signed today; any other value re-enables the button.
        if (signIndex.is_sign == 1) {
            mBinding.btnSign.setText("已签到");
            mBinding.btnSign.setEnabled(false);
        } else {
            mBinding.btnSign.setText("点击签到");
            mBinding.btnSign.setEnabled(true);
        }

        // 签到记录
        int signCount = Integer.parseInt(signIndex.sign_num);
        // Day i counts as signed when i < sign_num; for example, "3" marks days 0 to 2. sign_num
        // must be a decimal string, or parseInt throws, and calendar must hold at least seven
        // entries. Each entry is shown with a leading plus.
        List<SignInRecord> signInRecords = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SignInRecord st = new SignInRecord();
            st.isSign = i < signCount;
            st.integral = "+" + signIndex.calendar.get(i);
            signInRecords.add(st);
        }
        recordAdapter.setList(signInRecords);

        // 任务
        List<SignInTask> tasks = new ArrayList<>();
        // The order here matters: the click switch in initEvent maps positions 0 to 3 to these
        // tasks. The first two are never marked done; study and share are done when is_edu or
        // is_share is 1.
        tasks.add(new SignInTask(R.mipmap.signin_task_shopping,
                getString(R.string.signin_task_1),
                getString(R.string.signin_task_1_desc),
                "×5",
                false));
        tasks.add(new SignInTask(R.mipmap.signin_task_invite,
                getString(R.string.signin_task_2),
                getString(R.string.signin_task_2_desc),
                "×50",
                false));
        SignInTask signInTask = new SignInTask(R.mipmap.signin_task_study,
                getString(R.string.signin_task_3),
                getString(R.string.signin_task_3_desc),
                "×5",
                signIndex.is_edu == 1);
        tasks.add(signInTask);

        SignInTask shareTask = new SignInTask(R.mipmap.signin_task_share,
                getString(R.string.signin_task_4),
                getString(R.string.signin_task_4_desc),
                "×5",
                signIndex.is_share == 1);
        tasks.add(shareTask);
        taskAdapter.setList(tasks);

        // Parsed the same way as sign_num. Row i shows as done when i < finishCount; for example,
        // 2 marks the first two of five.
        finishCount = Integer.parseInt(signIndex.receive_num);
        List<SignInTask> videosTasks = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SignInTask signInTaskVideo = new SignInTask(i < finishCount);
            videosTasks.add(signInTaskVideo);
        }
        videosTaskAdapter.setList(videosTasks);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());

        // Any scroll away from the top gives a white bar with dark title, icon and status icons;
        // scrollY 0 restores the transparent look from initView. mutate() makes the tint apply to
        // this drawable only, not to the state it shares with other uses of the same resource.
        mBinding.nestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 判断是否滑动
                if (scrollY > 0) {
                    // 滚动了

                    mBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                    mBinding.flTitle.setBackgroundColor(Color.WHITE);
                    mBinding.ivBack.getDrawable().mutate().setTint(Color.BLACK);

                    ImmersionBar.with(SignInActivity.this)
                            .statusBarDarkFont(true)
                            .init();

                } else {
                    //没有滚动
                    mBinding.tvTitle.setTextColor(Color.WHITE);
                    mBinding.flTitle.setBackgroundColor(Color.TRANSPARENT);
                    mBinding.ivBack.getDrawable().mutate().setTint(Color.WHITE);

                    ImmersionBar.with(SignInActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                }
            }
        });

        // Before the first index load, signIndex is null and the tap is ignored.
        mBinding.btnSign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (signIndex != null) {
                    signin();
                }
            }
        });

        // The child view ID must be registered, or the adapter will not report clicks on it.
        taskAdapter.addChildClickViewIds(R.id.tv_status);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_status) {
                switch (position) {
                    case 0:
                        // 购物 去商城
                        EventBus.getDefault().post(new GoToMallEvent());
                        // Posts GoToMallEvent for any subscriber, then closes this page.
                        finish();
                        break;
                    case 1:
                        // 邀请好友
                        startActivity(new Intent(mContext, SharePosterActivity.class));
                        break;
                    case 2:
                        // 答题学习 去教程
                        startActivity(new Intent(mContext, UserGuideActivity.class));
                        break;
                    case 3:
                        // The share task opens the same poster screen as the invite task.
                        startActivity(new Intent(mContext, SharePosterActivity.class));
                        break;
                }
            }
        });

        videosTaskAdapter.addChildClickViewIds(R.id.tv_status);
        videosTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bound check keeps finishCount inside BYTEDANCE_AD_IDS. Any row's button loads
            // the next slot, whichever row is tapped.
            if (view.getId() == R.id.tv_status && finishCount < BYTEDANCE_AD_IDS.length) {
                //看视频获奖励
                loadByteDanceAds();
            }
        });

        // Tapping the points opens the exchange record page.
        mBinding.tvCurrentIntegral.setOnClickListener(v -> startActivity(new Intent(mContext, IntegralExchangeRecordActivity.class)));
    }

    /**
     * A GET to the sign endpoint. The loading dialog opens in onStart and closes in onFinish,
     * which JsonCallback runs after success or error alike. On success the index is reloaded, so
     * the button state comes from the server's new is_sign.
     */
    private void signin() {
        OkGo.getInstance().cancelTag("https://wapapp.shop.example/api/Integral/sign");
        OkGo.<BaseTResp>get("https://wapapp.shop.example/api/Integral/sign")
                .tag("https://wapapp.shop.example/api/Integral/sign")
                .execute(new JsonCallback<BaseTResp>() {
                    @Override
                    public void onStart(Request<BaseTResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在签到...");
                    }

                    @Override
                    public void onSuccess(Response<BaseTResp> response) {
                        ToastUtils.showToast("签到成功");
                        EventBus.getDefault().post(new RefreshIntegralEvent());
                        loadIndex();
                    }

                    @Override
                    public void onError(Response<BaseTResp> response) {
                        super.onError(response);
                        // Shows the exception message of the failed request.
                        ToastUtils.showToast(response.getException().getMessage());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    // 插屏广告
    private void loadChaPingAd() {
        // Expected template size in dp, passed to setExpressViewAcceptedSize.
        int width = 300;
        int height = 300;
        // 加载插屏广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945717811")
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result shows nothing; load errors are likewise ignored.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {

                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is shown only after it renders, and on this activity.
                        mTTAd.showInteractionExpressAd(SignInActivity.this);
                    }
                });
                // Render is called after the listener is set, so onRenderSuccess cannot be missed.
                mTTAd.render();
            }
        });
    }

    /**
     * Loads the rewarded video for slot finishCount and shows it as soon as it loads. Load errors
     * are ignored, so a failed load leaves the tap with no visible effect.
     */
    private void loadByteDanceAds() {
        isByteDanceReward = false;
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(BYTEDANCE_AD_IDS[finishCount])
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setMediaExtra("media_extra")
                .build();
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                //在获取到广告后展示
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Credit is claimed only when a video closes after a verified reward.
                        // Closing before verification leaves the flag false, and no server call is
                        // made.
                        if (isByteDanceReward) {
                            finishVideosTask();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Stores the verification result; false means no reward is claimed on
                        // close.
                        isByteDanceReward = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.showRewardVideoAd(SignInActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * A POST to the video endpoint. Success and error both reload the index so the video rows
     * match the server, but only success posts RefreshIntegralEvent.
     */
    private void finishVideosTask() {
        OkGo.getInstance().cancelTag("https://wapapp.shop.example/api/Integral/video");
        OkGo.<BaseTResp>post("https://wapapp.shop.example/api/Integral/video")
                .tag("https://wapapp.shop.example/api/Integral/video")
                .execute(new JsonCallback<BaseTResp>() {
                    @Override
                    public void onSuccess(Response<BaseTResp> response) {
                        loadIndex();
                        EventBus.getDefault().post(new RefreshIntegralEvent());
                    }

                    @Override
                    public void onError(Response<BaseTResp> response) {
                        super.onError(response);
                        loadIndex();
                    }
                });
    }

    /**
     * The interstitial is destroyed; the reward video reference is only cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
