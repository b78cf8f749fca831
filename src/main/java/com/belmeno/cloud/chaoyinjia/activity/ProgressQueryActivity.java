/*
 * A progress query form for several banks, chosen by an integer id from the launch bundle.
 * onCreateView reads the id. initModule then hides the rows this bank does not use and fills the
 * spinner of document types. initData sets up the 60-second resend countdown and loads the image
 * captcha into a WebView. Clicks either request an SMS code or submit the query, and replies come
 * back through success and fail. isCountting is shared by getCode, success, fail and the
 * countdown's finish callback, and it blocks repeat SMS requests.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.TimeCounter;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.QueryFailDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

import java.util.ArrayList;

public class ProgressQueryActivity extends MyActivityBase {
  /**
   * Spinner entries; this list stays empty for ids 3 and 12 and for any id the switch does not
   * handle.
   */
  private ArrayList<String> list = new ArrayList<>();
  /**
   * Bank id from the bundle; it selects the title, the visible rows, the spinner entries, the
   * captcha URL and the checks in checkProgress.
   */
  private int id;
  /**
   * Document type code sent with the query. initData sets it to "A" for id 7, and spinner
   * selections change it.
   */
  private String IDType = "01";
  private TimeCounter counter;
  private QueryFailDialog queryFailDialog;
  /**
   * Set after an SMS request succeeds and cleared when the countdown ends or the request fails.
   * While it is set, getCode does nothing.
   */
  private boolean isCountting;

  @BindView(R.id.spinner) Spinner spinner;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_id_num) EditText etIdNum;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.wv_code) WebView wvCode;
  @BindView(R.id.et_img_code) EditText etImgCode;
  @BindView(R.id.et_code) EditText etCode;
  @BindView(R.id.b_code) Button codeBtn;

  @BindView(R.id.line1)View line1;
  @BindView(R.id.line2)View line2;
  @BindView(R.id.line5)View line5;
  @BindView(R.id.line6)View line6;

  @BindView(R.id.ll_name)LinearLayout llName;
  @BindView(R.id.ll_type)LinearLayout llType;
  @BindView(R.id.ll_img_code)LinearLayout llImgCode;
  @BindView(R.id.ll_code)LinearLayout llCode;


  @Override public void onCreateView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_progress_query);

    // The bundle comes from the base class. A missing key gives 0 from getInt, and 0 matches no
    // case anywhere.
    id = this.bundle.getInt("id");
  }

  @Override public void initModule() {
    setBackBtn();
    // Each case hides the rows and divider lines that the bank does not need. Id 7 keeps every
    // row. Later, the visibility of llImgCode decides whether getCode requires a captcha.
    switch (id) {
      case 3:
        setMyTitle("交通银行");
        llType.setVisibility(View.GONE);
        llName.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);

        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        break;
      case 4:
        setMyTitle("浦发银行");
        llName.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);

        line2.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        list.add("18位身份证");
        list.add("15位身份证");
        list.add("军官证、警官证");
        list.add("台湾居民通行证");
        list.add("港澳或台湾居民通行证号");
        list.add("其他证件");
        list.add("香港居民通行证");
        list.add("澳门居民通行证");
        list.add("护照");
        break;
      case 5:
        setMyTitle("招商银行");
        llName.setVisibility(View.GONE);

        line2.setVisibility(View.GONE);
        list.add("18位身份证");
        list.add("护照");
        list.add("其他");
        break;
      case 6:
        setMyTitle("中信银行");
        llName.setVisibility(View.GONE);
        llImgCode.setVisibility(View.GONE);


        line2.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        list.add("18位身份证");
        list.add("15位身份证");
        list.add("护照");
        break;
      case 7:
        setMyTitle("光大银行");
        list.add("境内居民身份证");
        list.add("外籍人士护照");
        list.add("军人证");
        list.add("港澳居民往来内地通行证");
        list.add("台湾居民来往大陆通行证");
        list.add("其他");
        break;
      case 8:
        setMyTitle("民生银行");
        llName.setVisibility(View.GONE);
        llImgCode.setVisibility(View.GONE);



        line2.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        list.add("18位身份证");
        list.add("军人证件");
        list.add("香港通行证");
        list.add("澳门通行证");
        list.add("台湾居民来往大陆通行证");
        list.add("中国护照");
        list.add("外籍护照");
        list.add("其他");
        break;
      case 12:
        setMyTitle("华夏银行");
        llType.setVisibility(View.GONE);
        llName.setVisibility(View.GONE);
        llImgCode.setVisibility(View.GONE);



        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        break;
    }
    // The adapter is built after the switch so that it holds the entries added above.
    ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.tv_spinner,list);
    spinner.setAdapter(adapter);
  }

  @Override public void initData() {
    // Id 7 uses letter codes, so the default must match position 0 ("A") before any selection
    // event arrives.
    if (id == 7){
      IDType = "A";
    }
    counter = new TimeCounter(60);
    counter.setOnCountingListener(new TimeCounter.OnCountingListener() {
      @Override public void onCounting(int countingTime) {
        // The button shows 60 minus the reported value; for example, 15 shows "45s".
        codeBtn.setText(60 - countingTime + "s");
      }
    });
    counter.setCountDownFinishListener(new TimeCounter.CountDownFinishListener() {
      @Override public void onCountDownFinish() {
        // Restores the label and colour and clears the flag, so a new code can be requested.
        codeBtn.setText("获取验证码");
        codeBtn.setTextColor(getResources().getColor(R.color.theme_redFE765E));
        isCountting = false;
      }
    });
    queryFailDialog = new QueryFailDialog(this);

    // Loads the captcha once at start. The iv_code click reloads it through the same method.
    getImgCode();
  }

  private void getImgCode() {
    // Ids 6, 8 and 12 hide the captcha row and have no case here, so nothing is loaded for them.
    switch (id) {
      case 3:
        ViewTools.setWebView(wvCode,"http://query.example/search/getJiaoTongImage");
        break;
      case 4:
        ViewTools.setWebView(wvCode,"http://query.example/search/getPufaImage");
        break;
      case 5:
        ViewTools.setWebView(wvCode,"http://query.example/search/getZhaoShangImage");
        break;
      case 7:
        ViewTools.setWebView(wvCode,"http://query.example/search/getGuangdaImage");

        break;
    }
  }

  private void getCode() {
    if (isCountting) {
      return;
    }
    String mobile = etPhone.getText().toString().trim();
    if (mobile.equals("")) {
      showShortToast("请输入手机号码！");
      return;
    }
    String idCode = etImgCode.getText().toString().trim();
    // The captcha is required only when its row is shown, so ids 6, 8 and 12 send an empty idCode.
    if (llImgCode.getVisibility() == View.VISIBLE && idCode.equals("")) {
      showShortToast("请输入图形验证码");
      return;
    }
    showDialog();
    // The reply arrives in success or fail; flag 37 is the branch that starts the countdown.
    connect.getSmsCode(id, mobile, idCode, this);
  }

  @Override public void setSpecialListener() {
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (ProgressQueryActivity.this.id) {
          case 4:
            // The code is 1-based and zero-padded; position 2 gives "03". For id 8, position 7
            // gives "08".
            IDType = "0" + (position + 1);
            break;
          case 5:
          case 8:
            IDType = "0" + (position + 1);
            break;
          case 6:
            // Id 6 uses no padding, so position 2 gives "3".
            IDType = (position + 1) + "";
            break;
          case 7:
            // Positions 0 to 5 map to A to F, which covers all six entries in id 7's list.
            if (position == 0) {
              IDType = "A";
            } else if (position == 1) {
              IDType = "B";
            } else if (position == 2) {
              IDType = "C";
            } else if (position == 3) {
              IDType = "D";
            } else if (position == 4) {
              IDType = "E";
            } else if (position == 5) {
              IDType = "F";
            }
            break;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @OnClick({ R.id.b_post, R.id.b_code, R.id.iv_code }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.b_post:
        checkProgress();
        break;
      case R.id.b_code:
        getCode();
        break;
      case R.id.iv_code:
        getImgCode();
        break;
    }
  }

  /**
   * Each branch checks only the inputs that its bank shows, in order, and stops with a toast at
   * the first empty one. Inputs a branch does not read stay null and are sent as null; an id
   * outside every branch submits them all as null.
   */
  private void checkProgress() {
    String name = null;
    String cardNum = null;
    String mobile = null;
    String idCode = null;
    String smsCode = null;

    if (id == 3) {
      cardNum = etIdNum.getText().toString().trim();
      if (cardNum.equals("")) {
        showShortToast("请输入申请人身份证号码");
        return;
      }
      mobile = etPhone.getText().toString().trim();
      if (mobile.equals("")) {
        showShortToast("请输入手机号码");
        return;
      }
      idCode = etImgCode.getText().toString().trim();
      if (idCode.equals("")) {
        showShortToast("请输入图形验证码");
        return;
      }
    } else if (id == 4) {
      cardNum = etIdNum.getText().toString().trim();
      if (cardNum.equals("")) {
        showShortToast("请输入申请人身份证号码");
        return;
      }
      mobile = etPhone.getText().toString().trim();
      if (mobile.equals("")) {
        showShortToast("请输入手机号码");
        return;
      }
      idCode = etImgCode.getText().toString().trim();
      if (idCode.equals("")) {
        showShortToast("请输入图形验证码");
        return;
      }
    } else if (id == 5) {
      cardNum = etIdNum.getText().toString().trim();
      if (cardNum.equals("")) {
        showShortToast("请输入申请人身份证号码");
        return;
      }
      mobile = etPhone.getText().toString().trim();
      if (mobile.equals("")) {
        showShortToast("请输入手机号码");
        return;
      }
      // Id 5 checks the SMS code before the captcha, which sets the order of its toasts.
      smsCode = etCode.getText().toString().trim();
      if (smsCode.equals("")) {
        showShortToast("请输入短信验证码");
        return;
      }
      idCode = etImgCode.getText().toString().trim();
      if (idCode.equals("")) {
        showShortToast("请输入图形验证码");
        return;
      }
    } else if (id == 6 || id == 8 || id == 12) {
      cardNum = etIdNum.getText().toString().trim();
      if (cardNum.equals("")) {
        showShortToast("请输入申请人身份证号码");
        return;
      }
      mobile = etPhone.getText().toString().trim();
      if (mobile.equals("")) {
        showShortToast("请输入手机号码");
        return;
      }
      smsCode = etCode.getText().toString().trim();
      if (smsCode.equals("")) {
        showShortToast("请输入短信验证码");
        return;
      }
    } else if (id == 7) {
      name = etName.getText().toString().trim();
      if (name.equals("")) {
        showShortToast("请输入用户名称");
        return;
      }
      cardNum = etIdNum.getText().toString().trim();
      if (cardNum.equals("")) {
        showShortToast("请输入申请人身份证号码");
        return;
      }
      mobile = etPhone.getText().toString().trim();
      if (mobile.equals("")) {
        showShortToast("请输入手机号码");
        return;
      }
      smsCode = etCode.getText().toString().trim();
      if (smsCode.equals("")) {
        showShortToast("请输入短信验证码");
        return;
      }
      idCode = etImgCode.getText().toString().trim();
      if (idCode.equals("")) {
        showShortToast("请输入图形验证码");
        return;
      }
    }
    showDialog();
    // IDType is sent even when the type row is hidden; it is then "01" by default.
    connect.searchProgress(id, IDType, cardNum, mobile, idCode, smsCode, name, this);
  }

  @Override public void success(int flag, String json) {
    switch (flag) {
      // On code 200, starts the countdown and greys the button; otherwise shows the server's
      // message. A parse error clears isCountting.
      case 37:
        dismissDialog();
        try {
          Result result = MGson.fromJson(json, Result.class);
          if (result.getCode() == 200) {
            counter.setCountDown();
            isCountting = true;
            codeBtn.setTextColor(getResources().getColor(R.color.theme_greyCACACA));
          } else {
            showShortToast(result.getMsg());
          }
        } catch (Exception e) {
          e.printStackTrace();
          showDataErrorToast();
          isCountting = false;
        }
        break;
      // Only a non-200 reply gets a message here; a 200 reply shows nothing in this branch.
      case 38:
        dismissDialog();
        try {
          Result result = MGson.fromJson(json, Result.class);
          if (result.getCode() != 200) {
            showShortToast(result.getMsg());
          }
        } catch (Exception e) {
          e.printStackTrace();
          showDataErrorToast();
        }
        break;
    }
    // The base class handles every flag after the branches above.
    super.success(flag, json);
  }

  @Override public void fail(int flag, int code, String msg) {
    // A failed SMS request leaves the code button usable again.
    if (flag == 37) {
      isCountting = false;
    }
    super.fail(flag, code, msg);
  }
}
