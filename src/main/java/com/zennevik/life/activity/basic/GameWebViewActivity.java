package com.zennevik.life.activity.basic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityGameWebviewBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 游戏中心: a full-screen web page under the status bar, no title bar; Back goes back in the
 * page history before closing the screen.
 */
public class GameWebViewActivity extends BaseActivity<ActivityGameWebviewBinding> {

    private static final String GAME_URL = "https://app.example/game/index.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // view_title takes the status bar's height.
        ImmersionBar.with(this)
                .statusBarView(mBinding.viewTitle)
                .statusBarDarkFont(true)
                .init();
        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this web view, not in a browser.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.loadUrl(GAME_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mBinding.webview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBinding.webview.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mBinding.webview.destroy();
        super.onDestroy();
    }
}
