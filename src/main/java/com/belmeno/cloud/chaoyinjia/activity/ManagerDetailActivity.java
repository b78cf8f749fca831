/*
 * Shows the user's assigned service manager. initData requests the superior's profile, and success
 * fills in the name and job number from the action-22 reply and keeps the data. The two click
 * targets use that data to place a call or copy a WeChat number. Until the reply arrives, both
 * clicks do nothing.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionCallback;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionUtil;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.SuperiorImfData;

public class ManagerDetailActivity extends MyActivityBase {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    /**
     * Null until the action-22 reply parses with code 200; the click handlers check it, and tel
     * relies on it being set.
     */
    private SuperiorImfData superiorImfData;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_client_detail);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("专属服务经理");
    }

    @Override
    public void initData() {
        // Dismissed in success when the action-22 reply arrives.
        showDialog();
        connect.getSuperiorImf(this);
    }

    @Override
    public void success(int actionId, String data) {
        switch (actionId) {
            case 22: {//获取上级信息
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        superiorImfData = MGson.fromJson(result.getDesData(), SuperiorImfData.class);
                        fb.display(findViewById(R.id.ci_head), superiorImfData.getPicImgSrc());
                        tvName.setText(superiorImfData.getNickname());
                        // The label is the job-number prefix followed by the superior's id.
                        tvJobNumber.setText("工号：" + superiorImfData.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }
            break;
        }
        // Base handling runs after the switch for every action id, including ones not handled
        // here.
        super.success(actionId, data);
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.ll_phone, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone: {
                if (superiorImfData == null) {
                    return;
                }
                // The call goes ahead only after CALL_PHONE is granted. A denial listing at least
                // one permission calls showToPermissionActivityDialog with a message about the
                // phone permission; a null or empty denial list does nothing.
                PermissionUtil.getInstance(getApplicationContext()).requestPermisson(this, Manifest.permission.CALL_PHONE, new PermissionCallback.TwoMethodCallback() {
                    @Override
                    public void onSuccessCallback(String[] grantedPermissions) {
                        tel();
                    }

                    @Override
                    public void onDeniedCallback(String[] deniedPermissions) {
                        if (deniedPermissions != null && deniedPermissions.length > 0) {
                            PermissionUtil.getInstance(getApplicationContext()).showToPermissionActivityDialog(ManagerDetailActivity.this, "打电话需要打开电话权限");
                        }
                    }
                });

            }
            break;
            case R.id.ll_wx:
                if (superiorImfData == null) {
                    return;
                }
                // The WeChat number is copied rather than opened, and a toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(superiorImfData.getWechatNum());
                UsualTools.showShortToast(this, "该微信号已成功复制至粘贴板");
                break;
        }
    }

    /**
     * Asks for confirmation before dialing; only the positive button dials the superior's phone,
     * and the other just closes the dialog.
     */
    private void tel() {
        Mdialog.showBooleanDialog(getActivity(), "是否拨打电话？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UsualTools.telNumber(getApplicationContext(), superiorImfData.getPhone());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
