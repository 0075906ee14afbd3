/*
 * Displays one page in a WebView. onCreate takes the "url" extra from the launching intent, turns
 * on JavaScript and loads that address, and the nested client loads links followed inside the page
 * into this same view.
 */
package com.velleto.colregs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewActivity extends Activity {
    private WebView mWebView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        mWebView = findViewById(R.id.webview);
        mWebView.setWebViewClient(new myWebClient());
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);

    }

    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            // True marks the navigation as handled, since loadUrl above has already started it.
            return true;
        }
    }
}
