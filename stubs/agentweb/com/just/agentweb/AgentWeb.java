// Stand-in for AgentWeb (not served by any registry): puts a WebView into a parent and loads a page in it.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Back key: steps back in the page history when possible and reports it as handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        int index;
        ViewGroup.LayoutParams lp;
        WebView webView;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.index = index;
            this.lp = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder b;

        IndicatorBuilder(AgentBuilder b) {
            this.b = b;
        }

        /** No progress bar is drawn. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(b);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder b;

        CommonBuilder(AgentBuilder b) {
            this.b = b;
        }

        public CommonBuilder setWebView(WebView webView) {
            b.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(b);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder b;

        PreAgentWeb(AgentBuilder b) {
            this.b = b;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Adds the WebView (JavaScript on, links open inside it) to the parent and loads the url. */
        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb go(String url) {
            WebView wv = b.webView != null ? b.webView : new WebView(b.activity);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setWebViewClient(new WebViewClient());
            b.parent.addView(wv, b.index, b.lp);
            if (url != null) wv.loadUrl(url);
            return new AgentWeb(wv);
        }
    }
}
