/*
 * Collects name, phone and ID number for one card application and submits them. The card id is
 * read from the launching bundle in onCreateView and sent with the fields by applyCard; the reply
 * comes back to success under request code 47, and on code 200 the activity ends with RESULT_OK so
 * the caller can react. The agreement text opens the terms page through entrance.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

/**
 * 提交办卡申请：姓名、手机号、身份证号和服务条款，提交成功后以 RESULT_OK 关闭。
 */
public class PostApplyActivity extends MyActivityBase {
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.bt_post)
    Button btPost;

    /**
     * 申请的信用卡 id
     */
    private int id;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_apply);
        // A missing "id" key reads as 0, which would then be sent as the card id.
        id = bundle.getInt("id");
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("申请办卡");
        ViewTools.setBelowLine(tvAgreement);
        initCheckBox();
    }

    /**
     * Replaces the checkbox's left drawable with a square of dimension x34; setCompoundDrawables
     * draws only within explicit bounds, so setBounds must come first.
     */
    private void initCheckBox() {
        Drawable checkBoxDrawable = getResources().getDrawable(R.drawable.m_check_box);
        checkBoxDrawable.setBounds(0, 0,
                (int) getResources().getDimension(R.dimen.x34),
                (int) getResources().getDimension(R.dimen.x34));
        cb.setCompoundDrawables(checkBoxDrawable, null, null, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.tv_agreement, R.id.bt_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_post:
                // 没有勾选服务条款时不提交
                if (!cb.isChecked()) {
                    // No toast is shown here, so the button appears to do nothing.
                    return;
                }
                // Fields are checked in order name, phone, ID number; only the first empty one is
                // reported, and whitespace-only input counts as empty after trim.
                String name = etName.getText().toString().trim();
                if (name.equals("")) {
                    showShortToast("请输入姓名！");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (phone.equals("")) {
                    showShortToast("请输入手机号码！");
                    return;
                }
                String idNum = etId.getText().toString().trim();
                if (idNum.equals("")) {
                    showShortToast("请输入身份证号码！");
                    return;
                }
                // The dialog opened here is closed in success for request 47.
                showDialog();
                // The int id is sent as a decimal string, e.g. 12 becomes "12".
                connect.applyCard(id + "", name, phone, idNum, this);
                break;
            case R.id.tv_agreement:
                entrance.toWebviewActivity("服务条款", "http://service.example/webPage/agree_ment.html");
                break;
        }
    }

    @Override
    public void success(int requestCode, String jsonStr) {
        switch (requestCode) {
            case 47://提交申请
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        showShortToast("提交成功");
                        // RESULT_OK is set before finish so it is delivered to the caller's result
                        // callback.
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
        }
        super.success(requestCode, jsonStr);
    }
}
