/*
 * Runs one sign-up screen in two modes picked by the businessType extra: 1 registers a member with
 * the passed unionid, and any other value applies to become an agent, first loading the current
 * user's details to fill and lock name, ID number and phone. A verification code is requested with
 * the code button, and a 60-step TimeCounter then blocks repeat requests. The isCountting flag is
 * shared between the click handler, the server callbacks and the counter. The agreement checkbox
 * recolours the submit button and gates it; submit checks the fields and sends either the register
 * or the agent request. Server replies arrive in success by request code and always end in the
 * base class handler.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.TimeCounter;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserImfData;
import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatLogin;

public class RegisterActivity extends MyActivityBase {
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.et_phone)
    EditText phoneEdit;
    @BindView(R.id.et_code)
    EditText codeEdit;
    @BindView(R.id.b_code)
    Button codeBtn;
    @BindView(R.id.post_btn)
    Button postBtn;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_wx)
    EditText etWx;

    private TimeCounter counter;
    /**
     * True only while a countdown runs after a confirmed code send; set in success case 5 and
     * cleared when the counter finishes, on a parse error, or when request 5 fails.
     */
    private boolean isCountting;
    /**
     * 1 means member registration and every other value takes the agent path; initModule, initData
     * and the submit handler all branch on it.
     */
    private int businessType;
    /**
     * Only sent with the member registration request; the agent path ignores it.
     */
    private String unionid;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        businessType = bundle.getInt("businessType");
        unionid = bundle.getString("unionid");
    }

    @Override
    public void initModule() {
        setBackBtn();
        if (businessType == 1) {
            setMyTitle("注册会员");
        } else {
            setMyTitle("成为代理");
            // Only the agent mode shows the WeChat id row.
            ViewTools.setVisible(this, R.id.ll_wx);
        }
        ViewTools.setBelowLine(tvAgreement);
        initCheckBox();
    }

    private void initCheckBox() {
        Drawable checkBoxDrawable = getResources().getDrawable(R.drawable.m_check_box);
        // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds variant,
        // so the drawable is sized here to a square of the x34 dimension.
        checkBoxDrawable.setBounds(0, 0,
                (int) getResources().getDimension(R.dimen.x34),
                (int) getResources().getDimension(R.dimen.x34));
        cb.setCompoundDrawables(checkBoxDrawable, null, null, null);
    }

    @Override
    public void initData() {
        // A 60-step counter; onCounting shows 60 minus num, so num 15 reads 45s, and the finish
        // listener restores the label, the colour and isCountting.
        counter = new TimeCounter(60);
        counter.setOnCountingListener(new TimeCounter.OnCountingListener() {
            @Override
            public void onCounting(int num) {
                codeBtn.setText((60 - num) + "s");
            }
        });
        counter.setCountDownFinishListener(new TimeCounter.CountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                codeBtn.setText("获取验证码");
                codeBtn.setTextColor(getResources().getColor(R.color.theme_redFE765E));
                isCountting = false;
            }
        });

        // The member path only warns when WeChat is missing and does not block; the agent path
        // loads the user details handled in success case 21.
        if (businessType == 1) {
            //检测微信是否安装
            if (!MWeChatLogin.isWeixinAvilible(getApplicationContext())) {
                showShortToast("请先安装微信客户端，否则无法完成注册！");
            }
        } else {
            //获取用户信息
            showDialog();
            connect.getUserImf(AppConfig.getInstance().getUserId(), this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super so the counter stops updating the button once the screen is torn
        // down.
        counter.stopCountDown();
        super.onDestroy();
    }

    @Override
    public void setSpecialListener() {
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Colour is the only effect here; the submit handler checks cb.isChecked() itself.
                if (isChecked) {
                    postBtn.setBackgroundColor(getResources().getColor(R.color.theme_redFE765E));
                } else {
                    postBtn.setBackgroundColor(getResources().getColor(R.color.theme_grey999999));
                }
            }
        });
    }

    @OnClick({R.id.b_code, R.id.post_btn, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b_code:
                // Ignores taps while a countdown runs, so no second code is requested.
                if (isCountting) {
                    return;
                }
                String phone = phoneEdit.getText().toString().trim();
                // The text is trimmed first, so a phone made only of spaces also counts as empty.
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                showDialog();
                // The countdown does not start here but only when the reply reports code 200, so a
                // rejected send leaves the button usable.
                connect.sendMessage(phone, 2, this);

                break;
            case R.id.post_btn:
                // With the agreement unchecked, submit does nothing, not even a toast.
                if (!cb.isChecked()) {
                    return;
                }
                String name = etName.getText().toString().trim();
                if (name.equals("")) {
                    showShortToast("请输入姓名！");
                    return;
                }
                String idNum = etIdNum.getText().toString().trim();
                if (idNum.equals("")) {
                    showShortToast("请输入身份证号码！");
                    return;
                }
                String phone2 = phoneEdit.getText().toString().trim();
                if (phone2.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (code.equals("")) {
                    showShortToast("请输入验证码！");
                    return;
                }
                // The WeChat id is not checked and goes out as typed, even empty.
                String weChat = etWx.getText().toString().trim();

                showDialog();
                // Member mode sends the full registration with unionid and two null fields; any
                // other mode sends only phone, code and WeChat id.
                if (businessType == 1) {
                    connect.register(unionid, name, null, idNum, null, phone2, code, weChat, this);
                } else {
                    connect.beAgent(phone2, code, weChat, this);
                }


                break;
            case R.id.tv_agreement:
                entrance.toWebviewActivity("超银家服务条款", "http://service.example/webPage/agree_ment.html");
                break;
        }
    }

    @Override
    public void success(int requestCode, String jsonStr) {
        switch (requestCode) {
            case 5:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    // Only a 200 code starts the countdown and greys the button; any other code
                    // shows the server message and leaves isCountting false.
                    if (result.getCode() == 200) {
                        counter.setCountDown();
                        isCountting = true;
                        codeBtn.setTextColor(getResources().getColor(R.color.theme_greyCACACA));
                        showShortToast("发送成功");
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                    // A reply that cannot be parsed also leaves resending allowed.
                    isCountting = false;
                }
                break;
            case 28:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        // On success the returned data is stored as the user id, and the screen
                        // closes with RESULT_OK.
                        entrance.toMainActivity();
                        AppConfig.getInstance().saveUserId(result.getDesData());
                        counter.stopCountDown();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 29:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        counter.stopCountDown();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showShortToast(result.getMsg());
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
                        // desData is itself a JSON string and is parsed a second time into
                        // UserImfData.
                        UserImfData imfData = MGson.fromJson(result.getDesData(), UserImfData.class);
                        etName.setText(imfData.getName());
                        // Fields filled from the account are disabled so they cannot be edited; a
                        // non-200 reply leaves them empty and editable with no message.
                        etName.setEnabled(false);
                        etIdNum.setText(imfData.getCardNo());
                        etIdNum.setEnabled(false);
                        phoneEdit.setText(imfData.getPhone());
                        phoneEdit.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }

                break;
        }
        // Runs for every request code, including ones not handled above, after the local handling.
        super.success(requestCode, jsonStr);
    }

    @Override
    public void fail(int requestCode, int state, String errorMessage) {
        if (requestCode == 5) {
            // A failed code request frees the code button so the user can retry.
            isCountting = false;
        }
        super.fail(requestCode, state, errorMessage);
    }
}
