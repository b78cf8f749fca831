/*
 * Opens a page whose title and address come from the launch bundle, shows a progress bar while it
 * loads, and keeps followed links inside the same web view. initModule sets the title, installs
 * the progress callback and only then loads the page, so the callback is in place before loading
 * starts. On Android 5.0 and later it also permits mixed HTTP and HTTPS content.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;

public class WebviewActivity extends MyActivityBase {
    private String title;
    /**
     * Always overwritten in onCreateView by the bundle's href entry, which is null when that key
     * is absent.
     */
    private String href = "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardSel=uc&where=bk27&WT.mc_id=N3700MM207BW354000YQ";
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        title = bundle.getString("title");
        href = bundle.getString("href");
        showPrintMsg("href:" + href);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle(title);

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showPrintMsg("onProgressChanged:" + newProgress);
                // At 100 the bar is hidden; any other value shows it and sets its progress, so a
                // followed link shows the bar again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }

        });
        // Called last so the title and progress callback are set up before the first load.
        setWebView(wv, href);
    }

    private void setWebView(WebView mWebView, String path) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(path);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setFocusable(true);//跟随手势
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets an HTTPS page load some HTTP sub-resources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//设置在当前Activity打开url
                return true;
            }
        });
        mWebView.requestFocus();
        mWebView.setFocusableInTouchMode(true);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setSpecialListener() {

    }
}
