/* Stand-in for the AgentWeb library (com.just.agentweb): builds a real android.webkit.WebView
 * (JavaScript and DOM storage on, links opening in place), adds it to the given parent with the
 * given layout params, with a thin progress bar on top when useDefaultIndicator() is called, and
 * loads the URL. The back key goes back in the page history; the life cycle calls go to the
 * WebView. Only the members the app calls. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The WebView is built and added to the parent inside createAgentWeb(), before go() loads the URL,
 * and handleKeyEvent only acts on the back key. Unlike the library, it installs none of its own
 * web or chrome client logic: just a plain WebViewClient and, with the indicator, a client that
 * only moves the progress bar.
 */
public class AgentWeb {

    private final FrameLayout frame;
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        enableJavaScript(settings);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.defaultIndicator) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) (3 * activity.getResources().getDisplayMetrics().density), Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        builder.parent.addView(frame, builder.layoutParams);
        webLifeCycle = new WebLifeCycle(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void enableJavaScript(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    private boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            defaultIndicator = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does no setup here; in the library, ready() is where the web view's settings are applied
         * before loading.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public static class WebLifeCycle {
        private final AgentWeb agentWeb;

        WebLifeCycle(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public void onPause() {
            agentWeb.webView.onPause();
        }

        public void onResume() {
            agentWeb.webView.onResume();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) agentWeb.frame.getParent();
            if (parent != null) {
                parent.removeView(agentWeb.frame);
            }
            agentWeb.webView.destroy();
        }
    }
}
