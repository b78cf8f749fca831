/*
 * Hosts the four main tabs and the account checks run on start. initData sets up the WeChat
 * dialog, the fragment manager and the WeChat login helper, shows the home fragment, then requests
 * user info and the red packet list; the replies come back through success, keyed by action id. A
 * user without a unionid gets a non-cancelable bind prompt whose button starts WeChat OAuth. The
 * resulting code is sent to bindWX, and on success the prompt closes and user info is fetched
 * again.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.fragment.MainFragment;
import com.belmeno.cloud.chaoyinjia.fragment.PersonalFragment;
import com.belmeno.cloud.chaoyinjia.fragment.ProgressFragment;
import com.belmeno.cloud.chaoyinjia.fragment.ReturnFragment;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.BeAgentDialog;
import com.belmeno.cloud.chaoyinjia.pub.dialog.RedPacketDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.RedPacketData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserImfData;
import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatLogin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.lang.reflect.Type;
import java.util.List;

public class MainActivity extends MyActivityBase {

    @BindView(R.id.ati)
    AlphaTabsIndicator alphaTabsIndicator;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * The four fragments are created once with the activity and reused, so each tab switch puts
     * the same instance in the container and keeps its fields, such as the listeners set in
     * setSpecialListener.
     */
    private MainFragment mainFragment = new MainFragment();
    private ProgressFragment progressFragment = new ProgressFragment();
    private ReturnFragment returnFragment = new ReturnFragment();
    private PersonalFragment personalFragment = new PersonalFragment();
    private UserImfData userImfData;
    private RedPacketDialog redPacketDialog;
    private FragmentManager fragmentManager;
    private MWeChatLogin weChatLogin;
    private AlertDialog wxDialog;
    private BeAgentDialog agentDialog;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initModule() {
        redPacketDialog = new RedPacketDialog(this);
    }

    @Override
    public void initData() {
        // Order matters: wxDialog, fragmentManager and weChatLogin must exist before first use,
        // since replaceFragment reads fragmentManager and the user-info reply shows wxDialog and
        // calls weChatLogin.
        initWxDialog();
        fragmentManager = getSupportFragmentManager();
        replaceFragment(1);
        weChatLogin = new MWeChatLogin(this, "YOUR_WECHAT_APP_ID");
        weChatLogin.setWXEventCallback(new MWeChatLogin.WXEventCallback() {
            @Override
            public void onWXEvent(BaseResp resp) {
                // Only a successful response is handled; the cast assumes an OK response here is a
                // SendAuth.Resp, and any other result is ignored silently.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    String code = ((SendAuth.Resp) resp).code;//即为所需的code
                    // This progress dialog is dismissed when the bind reply arrives as action 26.
                    showDialog();
                    connect.bindWX(code, MainActivity.this);
                }
            }
        });
        agentDialog = new BeAgentDialog(this);
        agentDialog.setPostClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentDialog.dismiss();
                entrance.toRegisterActivity(2, null);
            }
        });
        showDialog();
        connect.getUserImf(AppConfig.getInstance().getUserId(),this);
        // Both requests run under one progress dialog; whichever reply arrives first dismisses it.
        connect.getRedPacketList(0,this);
    }

    public void initWxDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您还没绑定微信！");
        builder.setTitle("提示");
        // The positive button gets no listener here; success attaches one after show(), because
        // AlertDialog buttons only exist once the dialog is shown.
        builder.setPositiveButton("马上去绑定！", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        wxDialog = builder.create();
        // With cancel and outside touch disabled, only the negative button or a successful bind
        // closes the prompt.
        wxDialog.setCancelable(false);
        wxDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Maps a 1-based type onto the shared frame_layout; any other value commits a transaction with
     * no operation. Example: type 3 puts returnFragment in the container.
     */
    private void replaceFragment(int type) {//1:主页；2:进度；3返点；4:个人
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (type) {
            case 1: {
                transaction.replace(R.id.frame_layout, mainFragment);
            }
            break;
            case 2: {
                transaction.replace(R.id.frame_layout, progressFragment);
            }
            break;
            case 3: {
                transaction.replace(R.id.frame_layout, returnFragment);
            }
            break;
            case 4: {
                transaction.replace(R.id.frame_layout, personalFragment);
            }
            break;
        }
        transaction.commit();
    }

    @Override
    public void setSpecialListener() {
        alphaTabsIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int tabNum) {
                // Tabs are 0-based and fragment types 1-based, so tab 0 shows the home fragment
                // and tab 3 the personal one.
                replaceFragment(tabNum + 1);
            }
        });
        mainFragment.setNavClickListener(new MainFragment.NavClickListener() {
            @Override
            public void onNavClick(int type) {
                // Converts the 1-based type back to a tab index; for example, type 2 selects tab
                // 1.
                alphaTabsIndicator.setTabCurrenItem(type - 1);
            }
        });
        returnFragment.setPostClickListener(new ReturnFragment.PostClickListener() {
            @Override
            public void onPostClick() {
                // Selects tab index 3 after 100 ms through a Handler on the current thread's
                // looper. In onTabSelected, index 3 maps to type 4, the personal fragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alphaTabsIndicator.setTabCurrenItem(3);
                    }
                }, 100);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WeChat helper before the base class tears the activity down.
        weChatLogin.onDestroy();
        super.onDestroy();
    }

    @Override
    public void success(int actionId, String data) {
        switch (actionId) {
            case 21: {//获取个人信息
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        userImfData = MGson.fromJson(result.getDesData(), UserImfData.class);
                        // An empty or null unionid means no WeChat account is linked. The prompt
                        // is shown, but the rest of the profile is still applied below.
                        if (TextUtils.isEmpty(userImfData.getUnionid())) {//未绑定微信
                            wxDialog.show();
                            // Replacing the button's own listener keeps the dialog open after the
                            // tap, since AlertDialog's default button handling would dismiss it;
                            // it closes only in action 26.
                            Button btn = wxDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The current-time suffix makes the OAuth request string
                                    // differ on each tap.
                                    weChatLogin.sendOauthRequest("wechat_sdk_chaoyinjia_login_" + System.currentTimeMillis());
                                }
                            });
                        }
                        mainFragment.setType(userImfData.getType());
                        mainFragment.updateHead(userImfData.getPicImgSrc());
                        AppConfig.getInstance().saveLevelFlag(userImfData.getLevelflag());
                        AppConfig.getInstance().savePhone(userImfData.getPhone());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }
            break;
            case 26: {//绑定微信
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        wxDialog.dismiss();
                        // Refetches user info so the new unionid is seen. The prompt is already
                        // dismissed, so the reply reopens it only if the unionid is still empty.
                        connect.getUserImf(AppConfig.getInstance().getUserId(), this);
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }
            break;
            case 31: {//获取红包列表
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        // The anonymous TypeToken subclass keeps the generic List<RedPacketData>
                        // type at runtime, so Gson builds RedPacketData items instead of maps.
                        Type type = new TypeToken<List<RedPacketData>>() {
                        }.getType();
                        final List<RedPacketData> datas = new Gson().fromJson(result.getDesData(), type);
                        // Only the first packet is offered, and an empty list shows nothing. datas
                        // is final so the click listener can read the same list later.
                        if (datas.size()>0){
                            redPacketDialog.setMoney(datas.get(0).getAmount());
                            redPacketDialog.show();
                            redPacketDialog.setPostClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialog();
                                    connect.openRedPacket(datas.get(0).getId(),MainActivity.this);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }
            break;
            case 32: {//开红包
                dismissDialog();
                // The red packet dialog closes before parsing, so it is gone whether the open
                // succeeds, fails or cannot be parsed.
                redPacketDialog.dismiss();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        showShortToast("领取成功！");
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
            }
            break;
        }
        super.success(actionId, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Request code 1 reloads user info; 2 switches
        // to tab index 3 after the same 100 ms delay used for the return fragment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    showDialog();
                    connect.getUserImf(AppConfig.getInstance().getUserId(), this);
                }
                break;
                case 2: {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alphaTabsIndicator.setTabCurrenItem(3);
                        }
                    }, 100);
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 1000 ms finish the activity. Example: a press at 5000 ms stores
        // 5000 and shows the toast; a press at 5600 ms gives 600, which is not above 1000, so
        // finish runs.
        if (System.currentTimeMillis() - mLastTimes > 1000) {
            mLastTimes = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Holds the time of the last back press that showed the exit toast. Starting at 0 means the
     * first press always shows it, since the difference is far above 1000.
     */
    private long mLastTimes = 0;

}
