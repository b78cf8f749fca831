/*
 * Lets the user withdraw earnings. On start it loads wallet totals and user details, and the
 * submit button runs a chain of checks before it opens either the WeChat settlement screen or a
 * PostDialog that asks for phone and verification code. The dialog's code and post buttons call
 * back into this activity, which sends the code request or the cash-out request with the typed
 * amount. Server replies come back through success by request code. The countdown state lives in
 * the dialog, and this activity only sets or clears it.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.PostDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserImfData;
import com.belmeno.cloud.chaoyinjia.pub.result.WalletData;

public class SettlementActivity extends MyActivityBase {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_not_settled)
    TextView tvNotSettled;
    @BindView(R.id.et_settle)
    EditText etSettle;
    /**
     * Created in initData and configured in setSpecialListener, so initData must run first or the
     * listener setup meets null.
     */
    private PostDialog postDialog;
    /**
     * Stays null until a request 21 reply with code 200 arrives, and the submit button refuses to
     * go on while it is null.
     */
    private UserImfData userImfData;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settlement);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("结算");
    }

    @Override
    public void initData() {
        postDialog = new PostDialog(this);
        // The replies parsed as WalletData and UserImfData are handled under codes 14 and 21; no
        // loading dialog is shown for either here.
        connect.getWallet(this);
        connect.getUserImf(AppConfig.getInstance().getUserId(), this);
    }

    @Override
    public void setSpecialListener() {
        postDialog.setCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog tracks the countdown, so taps during it request nothing.
                if (postDialog.isCountting()) {
                    return;
                }
                String phone = postDialog.getPhone();
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                showDialog();
                connect.sendMessage(phone, 3, SettlementActivity.this);
            }
        });

        postDialog.setPostClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount comes from the activity's field, not the dialog, and is sent as
                // trimmed text without being parsed again.
                String settleAmount = etSettle.getText().toString().trim();
                if (settleAmount.equals("")) {
                    showShortToast("请输入结算金额！");
                    return;
                }
                String phone = postDialog.getPhone();
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                String code = postDialog.getCode();
                if (code.equals("")) {
                    showShortToast("请输入验证码！");
                    return;
                }
                showDialog();
                connect.companyTocash(settleAmount, phone, code, SettlementActivity.this);
            }
        });

        // Fills the dialog's phone with the number kept in AppConfig.
        postDialog.setPhone(AppConfig.getInstance().getPhone());
    }

    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        // Without user details the openid check below cannot run, so the fetch is retried and the
        // user is asked to tap again; success case 21 then dismisses the dialog.
        if (userImfData == null) {
            showDialog();
            connect.getUserImf(AppConfig.getInstance().getUserId(), this);
            showShortToast("未获取到用户信息，请重新尝试！");
            return;
        }
        String settleAmount = etSettle.getText().toString().trim();
        if (settleAmount.equals("")) {
            showShortToast("请输入结算金额！");
            return;
        }
        // Level flags 0 and 1 are refused; 2 and above may withdraw.
        if (AppConfig.getInstance().getLevelFlag() < 2) {
            showShortToast("专员或以上才能提现！");
            return;
        }
        // Amounts under 1 are refused, and so is text that is not a number, such as a lone point.
        try {
            // For example 0.5 is refused while 1 or 12.5 pass; the text is read and trimmed again
            // here rather than reusing settleAmount.
            if (Float.parseFloat(etSettle.getText().toString().trim()) < 1) {
                showShortToast("结算金额必须大于等于1元！");
                return;
            }
        } catch (NumberFormatException e) {
            showShortToast("请输入正确的结算金额！");
            return;
        }
        // TextUtils.isEmpty treats a null openid like an empty one, and either sends the user to
        // the WeChat settlement screen instead of the dialog.
        if (TextUtils.isEmpty(userImfData.getOpenid())) {
            entrance.toWxSettlementActivity();
        } else {
            postDialog.show();
        }
    }

    @Override
    public void success(int requestCode, String jsonStr) {
        switch (requestCode) {
            case 5:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        // The dialog's countdown starts only on code 200; other codes show the
                        // server message and leave sending allowed.
                        postDialog.setCountDown();
                        postDialog.setCountting(true);
                        showShortToast("发送成功");
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 13:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        showShortToast("已成功发起申请！");
                        // RESULT_OK tells the caller that the withdrawal request was accepted.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 14:
                // No dismissDialog here, matching initData, which showed no dialog for the wallet
                // request.
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        WalletData walletData = MGson.fromJson(result.getDesData(), WalletData.class);
                        // Amounts are shown as returned with a yuan sign in front; no formatting
                        // or rounding is applied.
                        tvIncome.setText("¥" + walletData.getAllIncome());
                        tvNotSettled.setText("¥" + walletData.getNotSettlement());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 21:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        // desData is a JSON string parsed a second time; a non-200 reply leaves
                        // userImfData as it was.
                        userImfData = MGson.fromJson(result.getDesData(), UserImfData.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        super.success(requestCode, jsonStr);
    }

    @Override
    public void fail(int requestCode, int state, String errorMessage) {
        if (requestCode == 5) {
            // A failed code request lets the dialog's code button work again.
            postDialog.setCountting(false);
        }
        super.fail(requestCode, state, errorMessage);
    }
}
