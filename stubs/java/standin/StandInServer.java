/*
 * Stand-in for the app's server (MHttpUrl.HOST_NAME and HOST_NAME_PROGRESS), which cannot be had.
 * 应用服务器的替身：真正的服务器无法获得，这是一个本机（127.0.0.1）上的简单替身，供运行与测试使用。
 *
 * It keeps its state in memory, seeded from /standin/seed.json on the classpath, and answers every
 * path that MConnect calls with {code, msg, desData}: desData is a JSON string holding the JSON text
 * (or a plain value such as a user id), computed from the state and the request's parameters.
 * SMS codes are random, printed to stdout and kept per phone; WeChat codes map to union ids.
 * Pictures (/img/<name>.png) are solid-colour PNGs it paints itself; pages (/page/<name>.html) are
 * small HTML pages from the seed. The bank progress paths stand in for the banks.
 *
 * Run alone: java -cp <classes>:<gson.jar> standin.StandInServer [port]   (default port 8080)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StandInServer {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final String baseUrl;
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    /** when not 0, the next API request is answered with this HTTP status */
    private int failNextStatus;

    // state, seeded from seed.json
    private final int serviceManagerId;
    private final JsonArray users, banks, recommendCards, mainBanners, questions, trainClasses;
    private final JsonArray orders, incomes, redPackets;
    private final JsonObject wallets, wxCodes, levelRates, memberTask, pages;

    private StandInServer(int port) throws IOException {
        JsonObject seed;
        InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
        if (in == null) {
            throw new IOException("seed /standin/seed.json not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        serviceManagerId = seed.get("serviceManagerId").getAsInt();
        users = seed.getAsJsonArray("users");
        banks = seed.getAsJsonArray("banks");
        recommendCards = seed.getAsJsonArray("recommendCards");
        mainBanners = seed.getAsJsonArray("mainBanners");
        questions = seed.getAsJsonArray("questions");
        trainClasses = seed.getAsJsonArray("trainClasses");
        orders = seed.getAsJsonArray("orders");
        incomes = seed.getAsJsonArray("incomes");
        redPackets = seed.getAsJsonArray("redPackets");
        wallets = seed.getAsJsonObject("wallets");
        wxCodes = seed.getAsJsonObject("wxCodes");
        levelRates = seed.getAsJsonObject("levelRates");
        memberTask = seed.getAsJsonObject("memberTask");
        pages = seed.getAsJsonObject("pages");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StandInServer.this.handle(exchange);
            }
        });
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 (port 0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent" to this phone (by SEND_MESSAGE or a bank's SMS path), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: the parameters of the last API request to this path, or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** Test hook: the next API request is answered with this HTTP status (e.g. 500) and a short text. */
    public synchronized void failNext(int httpStatus) {
        failNextStatus = httpStatus;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer standIn = start(port);
        // the server's dispatcher thread keeps the process running
        System.out.println("stand-in server: " + standIn.getBaseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring("/img/".length(), path.length() - ".png".length());
                send(exchange, 200, "image/png", Png.solid(name));
                return;
            }
            if (path.startsWith("/page/") && path.endsWith(".html")) {
                JsonObject page = pages.getAsJsonObject(path.substring("/page/".length(), path.length() - ".html".length()));
                if (page == null) {
                    send(exchange, 404, "text/plain; charset=UTF-8", bytes("no such page: " + path));
                } else {
                    send(exchange, 200, "text/html; charset=UTF-8", bytes("<html><head><meta charset=\"UTF-8\"><title>"
                            + str(page, "title") + "</title></head><body><h1>" + str(page, "title") + "</h1><p>"
                            + str(page, "body") + "</p></body></html>"));
                }
                return;
            }
            if (failNextStatus != 0) {
                int status = failNextStatus;
                failNextStatus = 0;
                send(exchange, status, "text/plain; charset=UTF-8", bytes("stand-in: forced HTTP " + status));
                return;
            }
            Map<String, String> p = params(exchange);
            lastParams.put(path, p);
            JsonObject answer = answer(path, p);
            if (answer == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", bytes("no such path: " + path));
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", bytes(answer.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", bytes("stand-in error: " + e));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** form parameters from the query string and the (x-www-form-urlencoded) body */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- answers

    /** the answer for an API path, or null for an unknown path */
    private JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "/app/comm/send/code.php":
                return sendCode(p);
            case "/app/user/login.php":
                return login(p);
            case "/app/user/reg.php":
                return register(p);
            case "/app/user/wxLogin.php":
                return wxLogin(p);
            case "/app/user/bindWX.php":
                return bindWx(p);
            case "/app/user/intership.php":
                return beAgent(p);
            case "/app/user/one.php":
                return userImf(p);
            case "/app/user/pid.php":
                return superior(p);
            case "/app/user/customers.php":
                return members(p);
            case "/app/user/customerNum.php":
                return memberStatistics(p);
            case "/app/user/task.php":
                return memberTask(p);
            case "/app/user/getUserAndCommissionSum.php":
                return userAndCommissionSum(p);
            case "/app/wallet/one.php":
                return wallet(p);
            case "/app/orderCard/qyfk.php":
                return toCash(p);
            case "/app/orderCard/detail.php":
                return incomeDetail(p);
            case "/app/orderCard/myList.php":
                return orderList(p);
            case "/app/orderCard/updatehsz.php":
                return moveOrder(p, 7);
            case "/app/orderCard/updatedqr.php":
                return moveOrder(p, 1);
            case "/app/orderCard/updatedzc.php":
                return moveOrder(p, 4);
            case "/app/orderCard/confirm.php":
                return applyCard(p);
            case "/app/act/list.php":
                return redPacketList(p);
            case "/app/act/get.php":
                return openRedPacket(p);
            case "/app/act/actDeatil.php":
                return mainBanner();
            case "/app/ad/list.php":
                return banner();
            case "/app/bank/list.php":
                return bankList(p);
            case "/app/bank/one.php":
                return bankImf(p);
            case "/app/bank/byLevelMoney.php":
                return levelBonus(p);
            case "/app/question/heat.php":
                return heatQuestions();
            case "/app/question/search.php":
                return searchQuestions(p);
            case "/app/article/list.php":
                return trainClasses();
            case "/app/extend/getPosterSelBankFalg.php":
                return createPoster(p);
            // the banks' progress services: 37 sends an SMS code, 38 answers the progress
            case "/search/checkZhaoShangSms":
            case "/search/checkGuangdaSms":
                return bankSmsCode(p, true);
            case "/search/checkZhongXinSms":
            case "/searchnew/checkMinshengSms":
            case "/searchnew/checkHuaxiaSms":
                return bankSmsCode(p, false);
            case "/search/checkJiaoTong":
                return searchProgress(p, 3);
            case "/search/checkPufa":
                return searchProgress(p, 4);
            case "/search/checkZhaoShang":
                return searchProgress(p, 5);
            case "/search/checkZhongxin":
                return searchProgress(p, 6);
            case "/search/checkGuangda":
                return searchProgress(p, 7);
            case "/searchnew/checkMinsheng":
                return searchProgress(p, 8);
            case "/searchnew/checkHuaxia":
                return searchProgress(p, 12);
            default:
                return null;
        }
    }

    // --- sign-in

    private JsonObject sendCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!isPhone(phone)) {
            return error(400, "手机号码格式不正确");
        }
        issueCode(phone, "type " + p.get("type"));
        return ok(null, "发送成功");
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject wrong = checkCode(p.get("phone"), p.get("code"));
        if (wrong != null) {
            return wrong;
        }
        JsonObject user = find(users, "phone", p.get("phone"));
        if (user == null) {
            // 200 without desData: the app opens the registration
            return ok(null, "该手机号未注册，请先注册");
        }
        return ok(str(user, "id"), "登录成功");
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("phone");
        if (isBlank(p.get("name")) || isBlank(p.get("idNum")) || isBlank(phone)) {
            return error(400, "请填写完整的注册信息");
        }
        JsonObject wrong = checkCode(phone, p.get("code"));
        if (wrong != null) {
            return wrong;
        }
        if (find(users, "phone", phone) != null) {
            return error(400, "该手机号已注册");
        }
        String unionid = p.get("unionid");
        if (!isBlank(unionid) && find(users, "unionid", unionid) != null) {
            return error(400, "该微信已注册");
        }
        int id = 0;
        for (JsonObject user : all(users)) {
            id = Math.max(id, user.get("id").getAsInt());
        }
        id++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", p.get("name"));
        user.addProperty("nickname", isBlank(p.get("nickname")) ? p.get("name") : p.get("nickname"));
        user.addProperty("cardNo", p.get("idNum"));
        user.addProperty("phone", phone);
        user.addProperty("wechatNum", orEmpty(p.get("wechatNum")));
        user.addProperty("unionid", orEmpty(unionid));
        user.addProperty("openid", "");
        user.addProperty("type", 1);
        user.addProperty("levelflag", 1);
        user.addProperty("pid", 0);
        user.addProperty("head", isBlank(p.get("headImg")) ? "head_" + id : p.get("headImg"));
        user.addProperty("updateTime", now());
        users.add(user);
        return ok(String.valueOf(id), "注册成功");
    }

    private JsonObject wxLogin(Map<String, String> p) {
        if (isBlank(p.get("code"))) {
            return error(400, "微信授权失败");
        }
        String unionid = unionidOf(p.get("code"));
        JsonObject user = find(users, "unionid", unionid);
        JsonObject data = new JsonObject();
        if (user != null) {
            data.addProperty("isExist", 1);
            data.addProperty("userId", user.get("id").getAsInt());
            return ok(data.toString(), "登录成功");
        }
        data.addProperty("isExist", 0);
        JsonObject info = new JsonObject();
        info.addProperty("unionid", unionid);
        data.add("info", info);
        return ok(data.toString(), "该微信未注册，请先注册");
    }

    private JsonObject bindWx(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        if (isBlank(p.get("code"))) {
            return error(400, "微信授权失败");
        }
        String unionid = unionidOf(p.get("code"));
        JsonObject owner = find(users, "unionid", unionid);
        if (owner != null && owner != user) {
            return error(400, "该微信已绑定其他账号");
        }
        user.addProperty("unionid", unionid);
        return ok(null, "绑定成功");
    }

    private JsonObject beAgent(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonObject wrong = checkCode(p.get("phone"), p.get("code"));
        if (wrong != null) {
            return wrong;
        }
        if (user.get("type").getAsInt() == 2) {
            return error(400, "您已经是代理了");
        }
        user.addProperty("type", 2);
        user.addProperty("levelflag", 2);
        if (!isBlank(p.get("wechatNum"))) {
            user.addProperty("wechatNum", p.get("wechatNum"));
        }
        return ok(null, "申请成功");
    }

    // --- users and team

    private JsonObject userImf(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "name", "nickname", "cardNo", "phone", "wechatNum", "unionid", "openid", "type", "levelflag"}) {
            data.add(key, user.get(key));
        }
        data.addProperty("picImgSrc", img(str(user, "head")));
        return ok(data.toString(), "成功");
    }

    private JsonObject superior(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonObject superior = find(users, "id", str(user, "pid"));
        if (superior == null) {
            superior = find(users, "id", String.valueOf(serviceManagerId));
        }
        JsonObject data = new JsonObject();
        data.add("id", superior.get("id"));
        data.add("nickname", superior.get("nickname"));
        data.add("phone", superior.get("phone"));
        data.add("wechatNum", superior.get("wechatNum"));
        data.addProperty("picImgSrc", img(str(superior, "head")));
        return ok(data.toString(), "成功");
    }

    /** type 1 普通用户, 2 代理商; members are the users whose pid is the asking user */
    private JsonObject members(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : membersOf(user)) {
            if (str(member, "type").equals(p.get("type")) && contains(str(member, "phone"), p.get("phone"))) {
                JsonObject item = new JsonObject();
                item.add("id", member.get("id"));
                item.add("name", member.get("name"));
                item.add("phone", member.get("phone"));
                if (!isBlank(str(member, "wechatNum"))) {
                    item.add("wechatNum", member.get("wechatNum"));
                }
                item.addProperty("picImgSrc", img(str(member, "head")));
                item.add("updateTime", member.get("updateTime"));
                list.add(item);
            }
        }
        return ok(list.toString(), "成功");
    }

    private JsonObject memberStatistics(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> members = membersOf(user);
        int today = 0, active = 0, agents = 0;
        for (JsonObject member : members) {
            LocalDate joined = Instant.ofEpochSecond(member.get("updateTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (joined.equals(LocalDate.now())) {
                today++;
            }
            if (find(orders, "userId", str(member, "id")) != null) {
                active++;
            }
            if (member.get("type").getAsInt() == 2) {
                agents++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerTotal", members.size());
        data.addProperty("todayNum", today);
        data.addProperty("activeNum", active);
        data.addProperty("agentNum", agents);
        data.addProperty("normalNum", members.size() - agents);
        return ok(data.toString(), "成功");
    }

    private JsonObject memberTask(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonObject data = memberTask.deepCopy();
        int cards = 0;
        for (JsonObject order : ordersOf(user)) {
            if (order.get("status").getAsInt() == 3) {
                cards++;
            }
        }
        int fans = 0, agents = 0;
        for (JsonObject member : membersOf(user)) {
            if (member.get("type").getAsInt() == 2) {
                agents++;
            } else {
                fans++;
            }
        }
        data.addProperty("cardFinishedNum", cards);
        data.addProperty("fansFinishedNum", fans);
        data.addProperty("regularAgentNum", agents);
        return ok(data.toString(), "成功");
    }

    private JsonObject userAndCommissionSum(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        BigDecimal commission = BigDecimal.ZERO;
        for (JsonObject line : all(incomes)) {
            if (str(line, "userId").equals(str(user, "id")) && line.get("type").getAsInt() == 1) {
                commission = commission.add(line.get("amount").getAsBigDecimal());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("appUserSum", membersOf(user).size());
        data.addProperty("appCommissionSum", commission.doubleValue());
        return ok(data.toString(), "成功");
    }

    // --- wallet and income

    private JsonObject wallet(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        return ok(walletOf(user).toString(), "成功");
    }

    private JsonObject toCash(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonObject wrong = checkCode(p.get("phone"), p.get("code"));
        if (wrong != null) {
            return wrong;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.get("amount"));
        } catch (RuntimeException e) {
            return error(400, "请输入正确的结算金额");
        }
        if (amount.signum() <= 0) {
            return error(400, "请输入正确的结算金额");
        }
        JsonObject wallet = walletOf(user);
        if (amount.compareTo(wallet.get("notSettlement").getAsBigDecimal()) > 0) {
            return error(400, "结算金额不能大于未结算金额");
        }
        wallet.addProperty("notSettlement", money(wallet.get("notSettlement").getAsBigDecimal().subtract(amount)));
        wallet.addProperty("settlemented", money(wallet.get("settlemented").getAsBigDecimal().add(amount)));
        JsonObject line = new JsonObject();
        line.addProperty("userId", user.get("id").getAsInt());
        line.addProperty("type", 2);
        line.addProperty("creditCardName", "");
        line.addProperty("applyer", "");
        line.addProperty("phoneNum", "");
        line.addProperty("amount", money(amount));
        line.addProperty("status", 1);
        line.addProperty("orderNo", "");
        line.addProperty("resDemo", "提现申请审核中");
        line.addProperty("createTime", now());
        incomes.add(line);
        return ok(null, "已成功发起申请");
    }

    /** type 1 提成, 2 结算, 4 运营; newest first, PAGE_SIZE a page */
    private JsonObject incomeDetail(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : all(incomes)) {
            if (str(line, "userId").equals(str(user, "id")) && str(line, "type").equals(p.get("type"))
                    && contains(str(line, "phoneNum"), p.get("phone"))) {
                lines.add(line);
            }
        }
        sortNewestFirst(lines, "createTime");
        JsonObject data = new JsonObject();
        data.addProperty("totalPageCount", pageCount(lines.size()));
        data.add("detailList", page(lines, p.get("page")));
        return ok(data.toString(), "成功");
    }

    // --- orders

    private JsonObject orderList(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : ordersOf(user)) {
            if (str(order, "status").equals(p.get("status")) && contains(str(order, "applyPhone"), p.get("phone"))) {
                list.add(order);
            }
        }
        sortNewestFirst(list, "updateTime");
        JsonObject data = new JsonObject();
        data.addProperty("totalPageCount", pageCount(list.size()));
        data.add("list", page(list, p.get("page")));
        return ok(data.toString(), "成功");
    }

    /** 42 回收站 → 7, 43 待确认 → 1, 44 待再查 → 4 */
    private JsonObject moveOrder(Map<String, String> p, int status) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        for (JsonObject order : ordersOf(user)) {
            if (str(order, "id").equals(p.get("orderId"))) {
                order.addProperty("status", status);
                order.addProperty("updateTime", now());
                return ok(null, "操作成功");
            }
        }
        return error(404, "订单不存在");
    }

    /** a new application: an order of the asking user, status 1 (待确认); desData is its id */
    private JsonObject applyCard(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        if (isBlank(p.get("name")) || isBlank(p.get("phone")) || isBlank(p.get("idNum"))) {
            return error(400, "请填写完整的申请信息");
        }
        if (!isPhone(p.get("phone"))) {
            return error(400, "手机号码格式不正确");
        }
        JsonObject bank = find(banks, "id", p.get("cardId"));
        if (bank == null) {
            return error(404, "信用卡不存在");
        }
        int id = 0;
        boolean second = false;
        for (JsonObject order : all(orders)) {
            id = Math.max(id, order.get("id").getAsInt());
            if (str(order, "idcardNo").equals(p.get("idNum")) && str(order, "bankCardId").equals(str(bank, "id"))) {
                second = true;
            }
        }
        id++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("bankCardId", bank.get("id").getAsInt());
        order.addProperty("cardName", str(bank, "name") + "信用卡");
        order.addProperty("applyer", p.get("name"));
        order.addProperty("applyPhone", p.get("phone"));
        order.addProperty("idcardNo", p.get("idNum"));
        order.addProperty("status", 1);
        order.addProperty("isSecoundCard", second ? 1 : 0);
        order.addProperty("updateTime", now());
        orders.add(order);
        return ok(String.valueOf(id), "申请已提交");
    }

    // --- red packets

    /** status 0 未领取, 1 已领取, 2 已过期, 3 全部 */
    private JsonObject redPacketList(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject packet : all(redPackets)) {
            if (str(packet, "userId").equals(str(user, "id"))
                    && ("3".equals(p.get("status")) || str(packet, "status").equals(p.get("status")))) {
                JsonObject item = packet.deepCopy();
                item.remove("userId");
                list.add(item);
            }
        }
        return ok(list.toString(), "成功");
    }

    private JsonObject openRedPacket(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        for (JsonObject packet : all(redPackets)) {
            if (str(packet, "id").equals(p.get("redPacketId")) && str(packet, "userId").equals(str(user, "id"))) {
                int status = packet.get("status").getAsInt();
                if (status == 1) {
                    return error(400, "该红包已领取");
                }
                if (status != 0) {
                    return error(400, "该红包已过期");
                }
                packet.addProperty("status", 1);
                BigDecimal amount = new BigDecimal(str(packet, "amount"));
                JsonObject wallet = walletOf(user);
                wallet.addProperty("allIncome", money(wallet.get("allIncome").getAsBigDecimal().add(amount)));
                wallet.addProperty("notSettlement", money(wallet.get("notSettlement").getAsBigDecimal().add(amount)));
                return ok(null, "领取成功");
            }
        }
        return error(404, "红包不存在");
    }

    // --- cards, banners, questions, articles, posters

    private JsonObject mainBanner() {
        JsonArray list = new JsonArray();
        for (JsonObject banner : all(mainBanners)) {
            JsonObject item = new JsonObject();
            item.addProperty("imgUrl", img(str(banner, "img")));
            item.addProperty("href", page(str(banner, "page")));
            list.add(item);
        }
        return ok(list.toString(), "成功");
    }

    /** the apply-card page: recommended cards (Re_cardList) and the banks (Re_bankList) */
    private JsonObject banner() {
        JsonArray cards = new JsonArray();
        for (JsonObject card : all(recommendCards)) {
            JsonObject item = card.deepCopy();
            item.addProperty("cardimg", img(str(card, "cardimg")));
            cards.add(item);
        }
        JsonArray bankList = new JsonArray();
        for (JsonObject bank : all(banks)) {
            if (bank.get("isRecommendBank").getAsInt() == 1) {
                bankList.add(bankJson(bank));
            }
        }
        JsonObject data = new JsonObject();
        data.add("Re_cardList", cards);
        data.add("Re_bankList", bankList);
        return ok(data.toString(), "成功");
    }

    private JsonObject bankList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject bank : all(banks)) {
            if (contains(str(bank, "name"), p.get("name"))) {
                list.add(bankJson(bank));
            }
        }
        return ok(list.toString(), "成功");
    }

    private JsonObject bankImf(Map<String, String> p) {
        JsonObject bank = find(banks, "id", p.get("cardId"));
        if (bank == null) {
            return error(404, "信用卡不存在");
        }
        return ok(bankJson(bank).toString(), "成功");
    }

    /** the bonus of each level: the card's bonus times the level's rate */
    private JsonObject levelBonus(Map<String, String> p) {
        JsonObject bank = find(banks, "id", p.get("cardId"));
        if (bank == null) {
            return error(404, "信用卡不存在");
        }
        BigDecimal bonus = bank.get("bonus").getAsBigDecimal();
        JsonObject data = new JsonObject();
        for (String level : levelRates.keySet()) {
            data.addProperty(level, money(bonus.multiply(levelRates.get(level).getAsBigDecimal())));
        }
        return ok(data.toString(), "成功");
    }

    private JsonObject heatQuestions() {
        JsonArray list = new JsonArray();
        for (JsonObject question : all(questions)) {
            if (question.get("hot").getAsInt() == 1) {
                list.add(questionJson(question));
            }
        }
        return ok(list.toString(), "成功");
    }

    private JsonObject searchQuestions(Map<String, String> p) {
        String keyword = p.get("question");
        if (isBlank(keyword)) {
            return error(400, "请输入关键字");
        }
        JsonArray list = new JsonArray();
        for (JsonObject question : all(questions)) {
            if (str(question, "question").contains(keyword) || str(question, "answer").contains(keyword)) {
                list.add(questionJson(question));
            }
        }
        return ok(list.toString(), "成功");
    }

    private JsonObject trainClasses() {
        JsonArray list = new JsonArray();
        for (JsonObject article : all(trainClasses)) {
            JsonObject item = new JsonObject();
            item.add("title", article.get("title"));
            item.addProperty("href", page(str(article, "page")));
            list.add(item);
        }
        return ok(list.toString(), "成功");
    }

    /** type 1 a card's poster (cardId), 2 推荐办卡, 3 推广代理; the picture is served by /img/ */
    private JsonObject createPoster(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) {
            return noUser();
        }
        String type = p.get("type");
        String cardId = isBlank(p.get("cardId")) ? "0" : p.get("cardId");
        if ("1".equals(type) && find(banks, "id", cardId) == null) {
            return error(404, "信用卡不存在");
        }
        String userId = str(user, "id");
        JsonObject data = new JsonObject();
        data.addProperty("extendPosterUrl", img("poster_" + userId + "_" + type + "_" + cardId));
        if ("3".equals(type)) {
            data.addProperty("href", page("agent") + "?inviter=" + userId);
        } else {
            data.addProperty("href", page("apply") + "?inviter=" + userId + "&cardId=" + cardId);
        }
        return ok(data.toString(), "成功");
    }

    // --- the banks' progress services

    /** banks 5 and 7 ask for their picture's code; 6, 8 and 12 show none */
    private JsonObject bankSmsCode(Map<String, String> p, boolean needsImgCode) {
        String phone = p.get("phone");
        if (!isPhone(phone)) {
            return error(400, "手机号码格式不正确");
        }
        if (needsImgCode && isBlank(p.get("imgCode"))) {
            return error(400, "请输入图形验证码");
        }
        issueCode(phone, "bank progress");
        return ok(null, "发送成功");
    }

    /** the orders of this bank with this ID number and phone; an SMS code, when sent, must match */
    private JsonObject searchProgress(Map<String, String> p, int bankId) {
        if (isBlank(p.get("idNum"))) {
            return error(400, "请输入申请人身份证号码");
        }
        if (isBlank(p.get("phone"))) {
            return error(400, "请输入手机号码");
        }
        if (!isBlank(p.get("code"))) {
            JsonObject wrong = checkCode(p.get("phone"), p.get("code"));
            if (wrong != null) {
                return wrong;
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : all(orders)) {
            if (order.get("bankCardId").getAsInt() == bankId && str(order, "idcardNo").equals(p.get("idNum"))
                    && str(order, "applyPhone").equals(p.get("phone"))) {
                JsonObject item = new JsonObject();
                item.add("cardName", order.get("cardName"));
                item.add("applyer", order.get("applyer"));
                item.add("status", order.get("status"));
                item.add("updateTime", order.get("updateTime"));
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return error(404, "未查询到申请记录");
        }
        return ok(list.toString(), "查询成功");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String desData, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", msg);
        if (desData != null) {
            answer.addProperty("desData", desData);
        }
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject noUser() {
        return error(401, "用户不存在，请重新登录");
    }

    private void issueCode(String phone, String why) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + " (" + why + "): " + code);
    }

    /** null when the code is the last one sent to the phone, else the error answer */
    private JsonObject checkCode(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null) {
            return error(400, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return error(400, "验证码错误");
        }
        return null;
    }

    /** a WeChat code's union id: from the seed, else derived from the code */
    private String unionidOf(String code) {
        return wxCodes.has(code) ? wxCodes.get(code).getAsString() : "union_" + code;
    }

    /** the asking user (parameter userId), or null */
    private JsonObject user(Map<String, String> p) {
        return isBlank(p.get("userId")) ? null : find(users, "id", p.get("userId"));
    }

    private List<JsonObject> membersOf(JsonObject user) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject other : all(users)) {
            if (str(other, "pid").equals(str(user, "id"))) {
                members.add(other);
            }
        }
        return members;
    }

    /** the user's own orders and those of the user's members */
    private List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : all(orders)) {
            JsonObject applicant = find(users, "id", str(order, "userId"));
            if (str(order, "userId").equals(str(user, "id"))
                    || (applicant != null && str(applicant, "pid").equals(str(user, "id")))) {
                list.add(order);
            }
        }
        return list;
    }

    private JsonObject walletOf(JsonObject user) {
        String id = str(user, "id");
        if (!wallets.has(id)) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("allIncome", 0.0);
            wallet.addProperty("settlemented", 0.0);
            wallet.addProperty("notSettlement", 0.0);
            wallets.add(id, wallet);
        }
        return wallets.getAsJsonObject(id);
    }

    private JsonObject bankJson(JsonObject bank) {
        JsonObject item = bank.deepCopy();
        item.addProperty("cardimg", img(str(bank, "cardimg")));
        item.addProperty("bankApplyImg", img(str(bank, "bankApplyImg")));
        item.addProperty("bankIntroduceImg", img(str(bank, "bankIntroduceImg")));
        return item;
    }

    private static JsonObject questionJson(JsonObject question) {
        JsonObject item = new JsonObject();
        item.add("question", question.get("question"));
        item.add("answer", question.get("answer"));
        return item;
    }

    private String img(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    private String page(String name) {
        return baseUrl + "/page/" + name + ".html";
    }

    private static int pageCount(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** page n (1-based; missing, 0 or bad means 1) of the list */
    private static JsonArray page(List<JsonObject> list, String pageParam) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (RuntimeException e) {
            page = 1;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static void sortNewestFirst(List<JsonObject> list, final String timeKey) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byTime = Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong());
                return byTime != 0 ? byTime : Long.compare(b.has("id") ? b.get("id").getAsLong() : 0, a.has("id") ? a.get("id").getAsLong() : 0);
            }
        });
    }

    private static List<JsonObject> all(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (value.equals(str(object, key))) {
                return object;
            }
        }
        return null;
    }

    /** a field as text ("" when absent or null) */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** filters: an empty filter matches everything */
    private static boolean contains(String value, String filter) {
        return isBlank(filter) || value.contains(filter.trim());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static double money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
