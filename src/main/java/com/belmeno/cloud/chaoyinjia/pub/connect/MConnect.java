/*
 * Builds and sends every server request: each public method starts from params(), adds its own
 * fields, and hands a fixed request number, a path and the callback to post or postProgress. The
 * number comes back with the reply, which is how screens tell replies apart, as
 * PersonalImfActivity does with 21 and PostApplyActivity with 47. post prefixes the main host and
 * postProgress the progress host, both resolved through host() on each call. The two bank progress
 * methods pick a path from the bank id and, for ids they do not know, send nothing and report
 * failure through failLater.
 */
package com.belmeno.cloud.chaoyinjia.pub.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 所有服务器请求：每个方法把参数发到 MHttpUrl 的对应路径，应答以请求号交给回调的 success / fail。
 * 每个请求都带上已保存的用户 ID（userId）。
 * 服务器地址默认为 MHttpUrl.HOST_NAME（银行进度查询为 HOST_NAME_PROGRESS）；
 * 系统属性 chaoyinjia.server 设置时（如本机的替身服务器）两者都改用它，每次请求时读取。
 */
public class MConnect {
    /**
     * Read on every request by host(), so setting or clearing it takes effect for the next call
     * without rebuilding MConnect.
     */
    public static final String SERVER_PROPERTY = "chaoyinjia.server";

    private Context context;

    public MConnect(Context context) {
        this.context = context;
    }

    /**
     * 1 申请信用卡页的推荐卡与银行列表
     */
    public void getBanner(KiraHttp.HttpCallback callback) {
        // Requests with no fields of their own, like this one, send only userId.
        post(1, MHttpUrl.BANNER, params(), callback);
    }

    /**
     * 3 手机号 + 短信验证码登录
     */
    public void login(String phone, String code, KiraHttp.HttpCallback callback) {
        // params() adds the saved userId even to login, whatever AppConfig currently holds.
        Map<String, String> params = params();
        params.put("phone", phone);
        params.put("code", code);
        post(3, MHttpUrl.LOGIN, params, callback);
    }

    /**
     * 5 发送短信验证码，type：1 登录，2 注册 / 成为代理，3 提现
     */
    public void sendMessage(String phone, int type, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("phone", phone);
        // type is sent as text; values outside 1 to 3 are passed to the server unchecked.
        params.put("type", String.valueOf(type));
        post(5, MHttpUrl.SEND_MESSAGE, params, callback);
    }

    /**
     * 6 银行卡列表，name 为银行名称的筛选（空为全部）
     */
    public void getBankCardList(String name, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("name", name);
        post(6, MHttpUrl.BANK_CARD_LIST, params, callback);
    }

    /**
     * 7 信用卡详情
     */
    public void getBankCardImf(int id, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // The parameter id travels under the key cardId.
        params.put("cardId", String.valueOf(id));
        post(7, MHttpUrl.BANK_CARD_IMF, params, callback);
    }

    /**
     * 8 热门问题
     */
    public void getHeatQuestion(KiraHttp.HttpCallback callback) {
        post(8, MHttpUrl.HEAT_QUESTION, params(), callback);
    }

    /**
     * 9 按关键字搜索问题
     */
    public void searchQuestion(String question, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("question", question);
        post(9, MHttpUrl.SEARCH_QUESTION, params, callback);
    }

    /**
     * 10 收入明细，type：1 提成，2 结算，4 运营
     */
    public void getIncomeDetail(int type, int page, String phone, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // type, page and phone follow userId in that order; page is sent as text with no bounds
        // check here.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("phone", phone);
        post(10, MHttpUrl.INCOME_DETAIL, params, callback);
    }

    /**
     * 11 订单列表（按状态、页码、手机号）
     */
    public void getOrderList(int page, int status, String phone, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        params.put("phone", phone);
        post(11, MHttpUrl.ORDER_LIST, params, callback);
    }

    /**
     * 13 企业提现
     */
    public void companyTocash(String amount, String phone, String code, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("amount", amount);
        // amount is sent as the string the caller gives, with no parsing or range check here.
        params.put("phone", phone);
        params.put("code", code);
        post(13, MHttpUrl.COMPANY_TOCASH, params, callback);
    }

    /**
     * 14 钱包
     */
    public void getWallet(KiraHttp.HttpCallback callback) {
        post(14, MHttpUrl.WALLET, params(), callback);
    }

    /**
     * 21 用户信息
     */
    public void getUserImf(String userId, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // Overwrites the userId that params() added with the argument; the LinkedHashMap keeps the
        // key in its first position, so the map still holds one userId entry.
        params.put("userId", userId);
        post(21, MHttpUrl.USER_IMF, params, callback);
    }

    /**
     * 22 上级（专属服务经理）信息
     */
    public void getSuperiorImf(KiraHttp.HttpCallback callback) {
        post(22, MHttpUrl.SUPERIOR_IMF, params(), callback);
    }

    /**
     * 23 客户列表，type：1 普通用户，2 代理商
     */
    public void getMemberImf(int type, String phone, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("type", String.valueOf(type));
        params.put("phone", phone);
        post(23, MHttpUrl.MEMBER_IMF, params, callback);
    }

    /**
     * 25 会员任务
     */
    public void getMemberTask(String userId, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // Same overwrite as getUserImf: the passed userId replaces the saved one.
        params.put("userId", userId);
        post(25, MHttpUrl.MEMBER_TASK, params, callback);
    }

    /**
     * 26 用微信授权的 code 绑定微信
     */
    public void bindWX(String code, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // The code is passed straight to the server; nothing here exchanges it.
        params.put("code", code);
        post(26, MHttpUrl.WX_BIND, params, callback);
    }

    /**
     * 27 用微信授权的 code 登录
     */
    public void WXLogin(String code, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("code", code);
        post(27, MHttpUrl.WX_LOGIN, params, callback);
    }

    /**
     * 28 注册会员；为 null 的参数不发送
     */
    public void register(String unionid, String name, String nickname, String idNum, String headImg,
                         String phone, String code, String wechatNum, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // All eight fields are put even when null; counting userId the map holds nine keys.
        params.put("unionid", unionid);
        params.put("name", name);
        params.put("nickname", nickname);
        params.put("idNum", idNum);
        params.put("headImg", headImg);
        params.put("phone", phone);
        params.put("code", code);
        params.put("wechatNum", wechatNum);
        post(28, MHttpUrl.REGISTER, params, callback);
    }

    /**
     * 29 申请成为代理
     */
    public void beAgent(String phone, String code, String wechatNum, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("phone", phone);
        params.put("code", code);
        params.put("wechatNum", wechatNum);
        post(29, MHttpUrl.BE_AGENT, params, callback);
    }

    /**
     * 31 红包列表，status：0 未领取，1 已领取，2 已过期，3 全部
     */
    public void getRedPacketList(int status, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("status", String.valueOf(status));
        post(31, MHttpUrl.RED_PACKET_LIST, params, callback);
    }

    /**
     * 32 领取红包
     */
    public void openRedPacket(int id, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("redPacketId", String.valueOf(id));
        post(32, MHttpUrl.OPEN_RED_PACKET, params, callback);
    }

    /**
     * 34 生成推广海报，type：1 推广信用卡（cardId 为卡），2 推荐办卡，3 推广代理
     */
    public void createPoster(int cardId, int type, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // cardId is sent for every type, including types other than 1.
        params.put("cardId", String.valueOf(cardId));
        params.put("type", String.valueOf(type));
        post(34, MHttpUrl.CREATE_POSTER, params, callback);
    }

    /**
     * 37 向银行申请查询进度用的短信验证码；交通、浦发没有短信验证码
     */
    public void getSmsCode(int bankId, String phone, String imgCode, KiraHttp.HttpCallback callback) {
        // Only bank ids 5, 6, 7, 8 and 12 have an SMS path; any other id, for example 3, skips the
        // request and reports error 404 with a message through the callback.
        String path;
        switch (bankId) {
            case 5:
                path = MHttpUrl.SMS_CODE_ZHAO_SHANG;
                break;
            case 6:
                path = MHttpUrl.SMS_CODE_ZHONG_XIN;
                break;
            case 7:
                path = MHttpUrl.SMS_CODE_GUANG_DA;
                break;
            case 8:
                path = MHttpUrl.SMS_CODE_MIN_SHENG;
                break;
            case 12:
                path = MHttpUrl.SMS_CODE_HUA_XIA;
                break;
            default:
                failLater(37, 404, "该银行无需短信验证码", callback);
                return;
        }
        Map<String, String> params = params();
        params.put("phone", phone);
        params.put("imgCode", imgCode);
        // Sent to the progress host, not the main one.
        postProgress(37, path, params, callback);
    }

    /**
     * 38 向银行查询办卡进度
     */
    public void searchProgress(int bankId, String idType, String idNum, String phone, String imgCode,
                               String code, String name, KiraHttp.HttpCallback callback) {
        String path;
        // Supported ids are 3, 4, 5, 6, 7, 8 and 12; 3 and 4 appear here but not in getSmsCode, so
        // those banks are queried without an SMS code step.
        switch (bankId) {
            case 3:
                path = MHttpUrl.SEARCH_PROGRESS_JIAO_TONG;
                break;
            case 4:
                path = MHttpUrl.SEARCH_PROGRESS_PU_FA;
                break;
            case 5:
                path = MHttpUrl.SEARCH_PROGRESS_ZHAO_SHANG;
                break;
            case 6:
                path = MHttpUrl.SEARCH_PROGRESS_ZHONG_XIN;
                break;
            case 7:
                path = MHttpUrl.SEARCH_PROGRESS_GUANG_DA;
                break;
            case 8:
                path = MHttpUrl.SEARCH_PROGRESS_MIN_SHENG;
                break;
            case 12:
                path = MHttpUrl.SEARCH_PROGRESS_HUAXIA;
                break;
            default:
                // Unknown ids get the same deferred 404 failure as in getSmsCode, under request
                // number 38.
                failLater(38, 404, "暂不支持该银行的进度查询", callback);
                return;
        }
        Map<String, String> params = params();
        params.put("idType", idType);
        params.put("idNum", idNum);
        params.put("phone", phone);
        params.put("imgCode", imgCode);
        params.put("code", code);
        // All six fields are put for every bank id, e.g. code is sent even for 3 and 4, which have
        // no SMS path.
        params.put("name", name);
        postProgress(38, path, params, callback);
    }

    /**
     * 39 培训课堂与推广素材的文章
     */
    public void getTrainClassImf(KiraHttp.HttpCallback callback) {
        post(39, MHttpUrl.TRAIN_CLASS, params(), callback);
    }

    /**
     * 40 客户统计
     */
    public void getMemberStatistics(KiraHttp.HttpCallback callback) {
        post(40, MHttpUrl.MEMBER_STATISTICS, params(), callback);
    }

    /**
     * 41 首页团队人数及任务总佣金
     */
    public void getUserAndCommissionSum(KiraHttp.HttpCallback callback) {
        post(41, MHttpUrl.USER_AND_COMMISSION_SUM, params(), callback);
    }

    /**
     * 42 订单移至回收站
     */
    public void toRecycle(String orderId, KiraHttp.HttpCallback callback) {
        // The three move methods differ only in request number and path, so a reply's number tells
        // which move it answers.
        Map<String, String> params = params();
        params.put("orderId", orderId);
        post(42, MHttpUrl.TO_RECYCLE, params, callback);
    }

    /**
     * 43 订单移至待确认
     */
    public void toBeConfirm(String orderId, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("orderId", orderId);
        post(43, MHttpUrl.TO_BE_COMFIRE, params, callback);
    }

    /**
     * 44 订单移至待再查
     */
    public void toBeCheck(String orderId, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        params.put("orderId", orderId);
        post(44, MHttpUrl.TO_BE_CHECK, params, callback);
    }

    /**
     * 45 首页横幅
     */
    public void getMainBanner(KiraHttp.HttpCallback callback) {
        post(45, MHttpUrl.MAIN_BANNER, params(), callback);
    }

    /**
     * 46 该卡各等级的奖励金
     */
    public void getLevelBonus(String cardId, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // Unlike getBankCardImf, cardId arrives already as a string and is sent as is.
        params.put("cardId", cardId);
        post(46, MHttpUrl.LEVEL_BONUS, params, callback);
    }

    /**
     * 47 提交办卡申请
     */
    public void applyCard(String id, String name, String phone, String idNum, KiraHttp.HttpCallback callback) {
        Map<String, String> params = params();
        // id goes out under cardId, the key getBankCardImf also uses.
        params.put("cardId", id);
        params.put("name", name);
        params.put("phone", phone);
        params.put("idNum", idNum);
        post(47, MHttpUrl.APPLY_CARD, params, callback);
    }

    /**
     * 每个请求共有的参数：已保存的用户 ID
     */
    private Map<String, String> params() {
        // LinkedHashMap keeps insertion order, so userId is always the first key and later fields
        // follow in the order callers add them.
        Map<String, String> params = new LinkedHashMap<>();
        // Read from AppConfig on every call, so a new login or logout changes the id sent by the
        // next request.
        params.put("userId", AppConfig.getInstance().getUserId());
        return params;
    }

    /**
     * Every request except the two bank progress ones goes through here.
     */
    private void post(int what, String path, Map<String, String> params, KiraHttp.HttpCallback callback) {
        // host() returns the base without a trailing slash, and path is appended unchanged.
        KiraHttp.post(what, host(MHttpUrl.HOST_NAME) + path, params, callback);
    }

    /**
     * Used only by getSmsCode and searchProgress; same shape as post apart from the default host.
     */
    private void postProgress(int what, String path, Map<String, String> params, KiraHttp.HttpCallback callback) {
        KiraHttp.post(what, host(MHttpUrl.HOST_NAME_PROGRESS) + path, params, callback);
    }

    /**
     * 设置了系统属性 chaoyinjia.server 时用它代替默认地址
     */
    private String host(String defaultHost) {
        String server = System.getProperty(SERVER_PROPERTY);
        // null, empty or whitespace-only values fall back to the default host.
        if (server == null || server.trim().isEmpty()) {
            return defaultHost;
        }
        server = server.trim();
        // Removes one trailing slash only: a value ending in "/" loses it, while one ending in
        // "//" keeps one.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * 没有对应路径的请求：像请求一样在主线程回调 fail
     */
    private void failLater(final int what, final int error, final String msg, final KiraHttp.HttpCallback callback) {
        // Posting to the main looper means fail never runs inside the calling method; it runs
        // later on the main thread, even if the caller was on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.fail(what, error, msg);
            }
        });
    }
}
