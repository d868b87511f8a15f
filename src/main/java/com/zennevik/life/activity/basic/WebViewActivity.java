/*
 * Shows the page from the url extra in an AgentWeb view placed inside llContent, with the title
 * extra in the title bar. Callers should build the intent with actionToActivity so the extra keys
 * match what initView reads. AgentWeb's lifecycle follows this screen's onPause, onResume and
 * onDestroy, each forwarded before the matching super call.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityWebviewBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

/**
 * Shows a web page under a title bar; title and URL come from actionToActivity.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * Set in initView, which the base class runs from onCreate, so the lifecycle and key methods
     * below can use it without a null check.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        // A missing title extra leaves the title empty.
        mBinding.layoutTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        // -1, -1 are MATCH_PARENT for width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page goes back in its own history first.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        // With no page history left, normal Back handling closes the screen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down AgentWeb's web view before the activity goes away.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Keys title and url must stay equal to those read in initView.
     */
    public static Intent actionToActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }
}
