/*
 * Shows the launch screen, fetches a splash ad once the phone state, fine location and storage
 * permissions are granted, and then opens either GuideActivity or MainActivity. A delayed jump
 * posted on the main-thread handler is the fallback. onADPresent cancels it, onNoAD replaces it
 * with a padded delay, and onADDismissed goes through next(). The canJump flag is cleared in
 * onPause and set in onResume, so a dismissal that arrives while the screen is paused only jumps
 * after the user returns. If a permission is refused, this app's settings page opens and the
 * screen finishes.
 */
package com.zennevik.life.activity.basic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivitySplashBinding;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements SplashADListener {

    /**
     * Created in fetchSplashAD and kept here so the ad object stays referenced while this screen
     * lives.
     */
    private SplashAD splashAD;
    /**
     * 记录拉取广告的时间
     */
    private long fetchSplashADTime = 0;
    /**
     * 无广告时启动页的最短展示时长
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * 倒计时文本
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * Bound to the main looper, so every delayed jump runs on the UI thread. The
     * removeCallbacksAndMessages(null) calls rely on this one handler holding all pending jumps.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 判断是否可以跳转
     */
    public boolean canJump = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Fallback jump after minSplashTimeWhenNoAD (2000 ms); onNoAD and onADPresent clear it,
        // as the ad callbacks then decide the jump.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpNextActivity();
            }
        }, minSplashTimeWhenNoAD);
        // Runs after the fallback is posted, so the jump still happens even if no ad callback ever
        // arrives.
        checkAndRequestPermission();
    }

    /**
     * 校验和申请权限
     */
    private void checkAndRequestPermission() {
        // Collects each of the four permissions not yet granted, so only the missing ones are
        // requested.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, mBinding.splashContainer, mBinding.skipView, "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // onRequestPermissionsResult matches request code 1024.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false on the first PERMISSION_DENIED and true otherwise, so an empty result array
     * counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denial takes the else branch: a toast, this app's details
        // page in system settings, and finish.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, mBinding.splashContainer, mBinding.skipView, "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            ToastUtils.showToast("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      宿主
     * @param container     广告容器
     * @param skipContainer 自定义的跳过区域
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer,
                               String posId, SplashADListener adListener, int fetchDelay) {
        // Recorded just before the fetch so onNoAD can measure how long the failed load took.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void onADDismissed() {
        // The ad has closed. next() jumps now if the screen is resumed, or otherwise arms canJump
        // for onResume.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // Example: a failure after 500 ms waits 2000 - 500 = 1500 ms more, while a failure after
        // 2500 ms waits 0 and jumps at once.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//为防止从拉广告到onNoAD回调间隔过短，对过短的间隔进行补时
        // Drops the initial fallback so that only this padded jump remains.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpNextActivity();
            }
        }, shouldDelayMills);
    }

    @Override
    public void onADPresent() {
        // Clears the 2000 ms fallback so it cannot cut the ad short; the ad's dismissal now drives
        // the jump.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounds to whole seconds: 4600 ms becomes 4.6f, rounds to 5 and shows as 点击跳过 5.
        mBinding.skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long l) {
        //xml的skipView默认隐藏，避免在没有广告数据时候显示出来
        mBinding.skipView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are swallowed here. Only back pressed while the ad container is visible
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.splashContainer.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two-step gate: a call while canJump is false only sets it, and a later call (from onResume)
     * performs the jump.
     */
    private void next() {
        if (canJump) {
            jumpNextActivity();
        } else {
            canJump = true;
        }
    }

    private void jumpNextActivity() {

        Intent intent = new Intent();
        // An unset key defaults to true, so a fresh install goes to GuideActivity.
        if (SPHelper.getBooleanSF("frist_open", true)) {
            intent.setClass(mContext, GuideActivity.class);
        } else {
            intent.setClass(mContext, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back never returns here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps a dismissal that arrives while paused from jumping straight away.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is true only if onADDismissed came while paused; next() then finds canJump already
        // true and jumps. On the first resume it is false and is only set to true.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, including any delayed jump.
        handler.removeCallbacksAndMessages(null);
    }
}
