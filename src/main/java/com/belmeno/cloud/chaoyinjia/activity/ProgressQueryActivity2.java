/*
 * Shows a bank card progress page in a WebView. onCreateView reads bankId, IDNum and PhoneNum from
 * the bundle. initData then chooses the page: without IDNum, it loads the progress page with the
 * bank and user ids. With IDNum, it loads the from-order page, which adds the ID number and phone.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;

public class ProgressQueryActivity2 extends MyActivityBase {

  @BindView(R.id.wv) WebView webView;

  private String bankId;
  private String IDNum;
  private String PhoneNum;

  @Override public void onCreateView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_progress_query2);
    bankId = this.bundle.getString("bankId");
    IDNum = this.bundle.getString("IDNum");
    PhoneNum = this.bundle.getString("PhoneNum");
  }

  @Override public void initModule() {
    setBackBtn();
    setMyTitle("进度查询");
  }

  @Override public void initData() {
    // Whether IDNum is null decides the page; PhoneNum is not checked.
    if (IDNum == null){
    ViewTools.setWebView(webView, "https://query.example" +
            "/search/searchCardProgessPage?bankId=" + bankId + "&userId=" +
            AppConfig.getInstance().getUserId());
    }else {
      // Prints the plain page's address with showPrintMsg before loading the order page.
      showPrintMsg("h5:"+"https://query.example" +
              "/search/searchCardProgessPage?bankId=" + bankId + "&userId=" +
              AppConfig.getInstance().getUserId());
      ViewTools.setWebView(webView, "https://query.example" +
              "/search/searchCardProgess_fromOrder?bankId=" + bankId + "&userId=" +
              AppConfig.getInstance().getUserId() + "&IDNum=" + IDNum
              + "&PhoneNum=" + PhoneNum);
    }
  }

  /**
   * This screen registers no extra listeners.
   */
  @Override public void setSpecialListener() {
  }
}
