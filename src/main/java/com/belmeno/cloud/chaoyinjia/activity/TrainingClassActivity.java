/*
 * Shows either a remote page or plain text, depending on the businessType in the launch bundle.
 * For types 1 and 2, initModule hides the scroll view and shows the web view and progress bar.
 * initData then requests the class information list, and success picks the entry for that type,
 * loads its href and hands it to the share dialog. Any other type shows the bundle's title and
 * content as text and sends no request. The title-bar share button does nothing until a link has
 * been taken from the response.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.ShareDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.TrainClassImf;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrainingClassActivity extends MyActivityBase {
    @BindView(R.id.tv_sec_title)
    TextView tvSecTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * Created in initData before the request goes out, so success always has a dialog to fill with
     * share data.
     */
    private ShareDialog shareDialog;
    /**
     * Values 1 and 2 select a remote page, from the first or second entry of the response list.
     * Any other value selects the text layout, including 0, which Bundle.getInt returns when the
     * key is absent.
     */
    private int businessType;
    private String title, content;
    /**
     * Stays null until success finds a usable entry; onClick relies on null to suppress the share
     * dialog.
     */
    private String link;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_training_class);
        businessType = bundle.getInt("businessType");
        title = bundle.getString("title");
        content = bundle.getString("content");
    }

    @Override
    public void initModule() {
        setBackBtn();
        if (businessType == 1) {
            setMyTitle("培训课堂");
            setRightButton("分享");
            sv.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (businessType == 2) {
            setMyTitle("推广素材");
            setRightButton("分享");

            sv.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            tvSecTitle.setVisibility(View.VISIBLE);
            setMyTitle(title);
            tvSecTitle.setText(title);
            tvContent.setText(content);
        }
        // Installed for every type, but it only has work in the web modes, because the text mode
        // never loads anything into the web view.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showPrintMsg("onProgressChanged:" + newProgress);
                // Progress can still arrive after unbind has nulled the field, so the callback
                // stops here rather than touching a missing view.
                if (null == mProgressBar) {
                    return;
                }
                // At 100 the bar is hidden. Any lower value shows it again, so following a link
                // restarts the bar, e.g. progress 30 makes it visible at 30.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    @Override
    public void initData() {
        shareDialog = new ShareDialog(this);
        // Only the web modes fetch data; the text mode already has everything it needs from the
        // bundle.
        if (businessType == 1 || businessType == 2) {
            showDialog();
            connect.getTrainClassImf(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                // Until the response supplies a link, the tap is ignored. This early return also
                // skips super.onClick for that tap.
                if (link == null)
                    return;
                shareDialog.show();
                break;
        }
        super.onClick(v);
    }

    @Override
    public void success(int requestType, String jsonStr) {
        switch (requestType) {
            case 39://获取培训课堂信息
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    // A non-200 code leaves the page blank and link null, and shows no toast.
                    if (result.getCode() == 200) {
                        Type type = new TypeToken<List<TrainClassImf>>() {
                        }.getType();
                        // desData holds a JSON array string. The TypeToken carries the generic
                        // element type, which a plain List.class could not.
                        ArrayList<TrainClassImf> mData = new Gson().fromJson(result.getDesData(), type);
                        // Entries are chosen by position. Type 1 needs at least one entry and uses
                        // index 0; type 2 needs at least two and uses index 1. For example, a
                        // one-element list leaves type 2 with no page and no share link.
                        if (businessType == 1 && mData.size() > 0) {
                            link = mData.get(0).getHref();
                            ViewTools.setWebView(wv, link);
                            shareDialog.setShareData(getString(R.string.app_name), link, "培训课堂");
                        } else if (businessType == 2 && mData.size() > 1) {
                            link = mData.get(1).getHref();
                            setWebView(wv, link);
                            shareDialog.setShareData(getString(R.string.app_name), link, "推广素材");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        super.success(requestType, jsonStr);
    }

    /**
     * Applies all settings before loadUrl, so the very first load already uses wide viewport,
     * overview scaling, JavaScript and DOM storage.
     */
    private void setWebView(WebView mWebView, String path) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(path);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setFocusable(true);//跟随手势

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//设置在当前Activity打开url
                return true;
            }
        });
        // Focus is requested so the page can receive touch and keyboard input, such as text fields
        // in the loaded page.
        mWebView.requestFocus();
        mWebView.setFocusableInTouchMode(true);

    }

    @Override
    public void setSpecialListener() {

    }
}
