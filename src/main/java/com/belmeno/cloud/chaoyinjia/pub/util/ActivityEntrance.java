/*
 * Opens each app page from one place: public methods put their arguments into a Bundle under the
 * key names the target page reads, then call a shared start method. Start chooses how to launch
 * from the context type and the request code. With an Activity context and a request code, the
 * page starts for a result and the caller's onActivityResult sees that code. Any other context
 * gets FLAG_ACTIVITY_NEW_TASK and no result, so pages that report back must be opened from an
 * activity.
 */
package com.belmeno.cloud.chaoyinjia.pub.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belmeno.cloud.chaoyinjia.activity.ApplyCardActivity;
import com.belmeno.cloud.chaoyinjia.activity.BusinessDetailActivity;
import com.belmeno.cloud.chaoyinjia.activity.CardApplyGuideActivity;
import com.belmeno.cloud.chaoyinjia.activity.CardIntroduceActivity;
import com.belmeno.cloud.chaoyinjia.activity.ClientManagerActivity;
import com.belmeno.cloud.chaoyinjia.activity.ExtensionActivity;
import com.belmeno.cloud.chaoyinjia.activity.HelpCenterActivity;
import com.belmeno.cloud.chaoyinjia.activity.IncomeActivity;
import com.belmeno.cloud.chaoyinjia.activity.LoginActivity;
import com.belmeno.cloud.chaoyinjia.activity.MainActivity;
import com.belmeno.cloud.chaoyinjia.activity.ManagerDetailActivity;
import com.belmeno.cloud.chaoyinjia.activity.OrderListActivity;
import com.belmeno.cloud.chaoyinjia.activity.PersonalImfActivity;
import com.belmeno.cloud.chaoyinjia.activity.PostApplyActivity;
import com.belmeno.cloud.chaoyinjia.activity.ProgressQueryActivity2;
import com.belmeno.cloud.chaoyinjia.activity.PromotionAgentActivity;
import com.belmeno.cloud.chaoyinjia.activity.RedPacketActivity;
import com.belmeno.cloud.chaoyinjia.activity.RegisterActivity;
import com.belmeno.cloud.chaoyinjia.activity.ReturnActivity;
import com.belmeno.cloud.chaoyinjia.activity.SelectCityActivity;
import com.belmeno.cloud.chaoyinjia.activity.SettlementActivity;
import com.belmeno.cloud.chaoyinjia.activity.TrainingClassActivity;
import com.belmeno.cloud.chaoyinjia.activity.WebviewActivity;
import com.belmeno.cloud.chaoyinjia.activity.WxLoginActivity;
import com.belmeno.cloud.chaoyinjia.activity.WxSettlementActivity;

/**
 * 页面跳转入口：每个方法打开一个页面，参数放进 Intent 的 extras，键名与目标页面从 bundle 读取的一致。
 * 需要返回结果的页面用固定请求码启动：注册 1，返现攻略 2，提交申请 3。
 */
public class ActivityEntrance {
    /**
     * 注册会员 / 成为代理（LoginActivity、WxLoginActivity、MainActivity 在 onActivityResult 里读取）
     */
    private static final int REQUEST_REGISTER = 1;
    /**
     * 返现攻略（MainActivity 收到后切到用户中心）
     */
    private static final int REQUEST_RETURN = 2;
    /**
     * 提交办卡申请（CardApplyGuideActivity 收到后一并关闭）
     */
    private static final int REQUEST_POST_APPLY = 3;

    /**
     * Either an Activity or another Context; which one it is decides the launch mode in start.
     */
    private Context context;

    public ActivityEntrance(Context context) {
        this.context = context;
    }

    private void start(Class<?> cls, Bundle extras) {
        // -1 marks a plain start with no result.
        start(cls, extras, -1);
    }

    /**
     * requestCode 为 -1 时普通启动；非 Activity 的 context 只能加 FLAG_ACTIVITY_NEW_TASK 启动，拿不到结果。
     */
    private void start(Class<?> cls, Bundle extras, int requestCode) {
        // Extras are added only when a Bundle was built; pages opened without arguments get an
        // intent with no extras.
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (context instanceof Activity) {
            // Any non-negative code starts the page for a result; -1 falls through to a plain
            // start.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Needed because starting an activity from a non-Activity context without a new task
            // fails; the request code is dropped here, so no result comes back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void toMainActivity() {
        start(MainActivity.class, null);
    }

    public void toWxLoginActivity() {
        start(WxLoginActivity.class, null);
    }

    public void toLoginActivity() {
        start(LoginActivity.class, null);
    }

    /**
     * @param businessType 1 注册会员，2 成为代理
     * @param unionid      微信登录得到的 unionid，手机号注册时为 null
     */
    public void toRegisterActivity(int businessType, String unionid) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", businessType);
        // Stored even when null, so the register page finds the key and sees that the phone
        // registration path applies.
        bundle.putString("unionid", unionid);
        // Started for a result so the caller can react when registration finishes.
        start(RegisterActivity.class, bundle, REQUEST_REGISTER);
    }

    public void toWebviewActivity(String title, String href) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("href", href);
        start(WebviewActivity.class, bundle);
    }

    public void toApplyCardActivity() {
        start(ApplyCardActivity.class, null);
    }

    public void toCardIntroduceActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        start(CardIntroduceActivity.class, bundle);
    }

    public void toCardApplyGuideActivity(int id, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("imgUrl", imgUrl);
        start(CardApplyGuideActivity.class, bundle);
    }

    public void toExtensionActivity(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        start(ExtensionActivity.class, bundle);
    }

    public void toPostApplyActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // The returned code tells the guide page that an application was submitted.
        start(PostApplyActivity.class, bundle, REQUEST_POST_APPLY);
    }

    /**
     * 进度查询页面（H5）；IDNum 为 null 时查询整个银行，否则按订单的身份证和手机号查询
     */
    public void toProgressQueryActivity(String bankId, String IDNum, String PhoneNum) {
        Bundle bundle = new Bundle();
        bundle.putString("bankId", bankId);
        // Both fields are stored even when null, so the query page can choose between the
        // whole-bank query and the single-order query.
        bundle.putString("IDNum", IDNum);
        bundle.putString("PhoneNum", PhoneNum);
        start(ProgressQueryActivity2.class, bundle);
    }

    public void toReturnActivity() {
        // Started for a result under its own code, so the caller can tell this return apart from
        // registration or application results.
        start(ReturnActivity.class, null, REQUEST_RETURN);
    }

    /**
     * @param type 2 推荐办卡，3 推广代理
     */
    public void toPromotionAgentActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The target page reads this type under the same key to choose between its two modes.
        start(PromotionAgentActivity.class, bundle);
    }

    public void toPersonalImfActivity() {
        start(PersonalImfActivity.class, null);
    }

    public void toOrderListActivity() {
        start(OrderListActivity.class, null);
    }

    public void toClientManagerActivity() {
        start(ClientManagerActivity.class, null);
    }

    public void toRedPacketActivity() {
        start(RedPacketActivity.class, null);
    }

    /**
     * @param businessType 1 培训课堂，2 推广素材，其他值显示 title 和 content 文字
     */
    public void toTrainingClassActivity(int businessType, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", businessType);
        bundle.putString("title", title);
        bundle.putString("content", content);
        // Title and content are always stored but only matter for types other than 1 and 2.
        start(TrainingClassActivity.class, bundle);
    }

    public void toHelpCenterActivity() {
        start(HelpCenterActivity.class, null);
    }

    /**
     * 专属服务经理（ManagerDetailActivity，布局 activity_client_detail）
     */
    public void toClientDetailActivity() {
        // The method name and the opened page differ; keep both in mind when searching for
        // callers.
        start(ManagerDetailActivity.class, null);
    }

    public void toIncomeActivity() {
        start(IncomeActivity.class, null);
    }

    public void toSettlementActivity() {
        start(SettlementActivity.class, null);
    }

    public void toWxSettlementActivity() {
        start(WxSettlementActivity.class, null);
    }

    public void toSelectCityActivity() {
        start(SelectCityActivity.class, null);
    }

    public void toBusinessDetailActivity() {
        start(BusinessDetailActivity.class, null);
    }
}
