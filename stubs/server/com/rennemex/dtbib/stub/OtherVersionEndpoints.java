package com.rennemex.dtbib.stub;

import static com.rennemex.dtbib.stub.Endpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in's endpoints of the other version's screens (ui.*). Answers follow that version's
 * ResponseDataWrapper: {code, msg, data}; "0000" is success. Per-agent state of this version (agent number,
 * brands, SMS phone, payment PIN, account, settle card) is kept in dtbAgents (data-other.json) by mobile; the
 * agents themselves (mobile, password, loginKey, realNameStatus) are the shared ones of data.json.
 */
class OtherVersionEndpoints {
    private static final String AM = "agentmobile/dtb/";
    private static final String AF = "alliance-front/";
    private static final int PAGE_SIZE = 10;
    private final StubServer s;
    private final Random random = new Random();

    OtherVersionEndpoints(StubServer s) {
        this.s = s;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0000");
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static final Map<String, Object> NOT_LOGGED_IN = fail("9999", "登录已失效，请重新登录");

    void register() {
        s.route(AM + "login", this::login);
        s.route(AM + "homepageInfo", logged(this::homepageInfo));
        s.route(AM + "getBrandList", logged(this::brandList));
        s.route(AM + "setBrand", logged(this::setBrand));
        s.route("agentmobile/app/getMenuList", logged(this::menuList));
        s.route("agentmobile/adv/getAdv", logged(this::adv));
        s.route("agentmobile/synthesize/getAllInfo", logged(this::synthesize));
        s.route(AM + "getIsShow", logged(r -> ok(dtb(r).getAsJsonObject("show"))));
        s.route(AM + "getSmsNumber", logged(this::smsNumber));
        s.route(AM + "getRealnameStatus", logged(this::realNameStatus));
        s.route(AM + "queryPwdStatus", logged(this::pwdStatus));
        s.route(AM + "getAgentInfo", logged(this::agentInfo));
        s.route(AM + "getAllBulletin", logged(this::bulletins));
        s.route(AM + "noticeNum", logged(this::noticeNum));
        s.route(AF + "accountDtb/getAccountInfo", logged(this::accountInfo));
        s.route("mes/res/update", this::update);
        s.route("download/dtb-app.apk", this::download);
        s.route(AM + "sendCheckCodeFindPwd", this::sendFindPwdCode);
        s.route(AM + "findPassword", this::findPassword);
        s.route(AM + "changePassword", logged(this::changePassword));
        s.route(AM + "sendSmsChangePaymentPassword", logged(r -> sendCode(r, "paymentPwd", str(dtb(r), "smsMobile"))));
        s.route(AM + "checkChangePaymentPasswordSms", logged(r -> checkCode(r, "paymentPwd", str(dtb(r), "smsMobile"), r.get("verifyCode"), "paymentPwdChecked")));
        s.route(AM + "savePaymentPassword", logged(this::savePaymentPassword));
        s.route(AF + "accountDtb/getSettleInfo", logged(this::settleInfo));
        s.route(AF + "accountDtb/getWithDrawSetting", logged(this::withdrawSetting));
        s.route(AF + "agentWithdrawCash/agentWithdraw", logged(this::withdraw));
        s.route(AM + "sendSmsCheckOriginPhone", logged(r -> sendCode(r, "originPhone", str(dtb(r), "smsMobile"))));
        s.route(AM + "checkOriginPhoneSms", logged(r -> checkCode(r, "originPhone", str(dtb(r), "smsMobile"), r.get("verifyCode"), "originPhoneChecked")));
        s.route(AM + "sendSmsChangeSmsNumber", logged(r -> sendCode(r, "newPhone", r.get("newPhoneNo"))));
        s.route(AM + "saveSmsNumber", logged(this::saveSmsNumber));
        s.route(AM + "submitFeedBack", logged(this::feedback));
        s.route("agentmobile/order/getOrderList", logged(this::orderList));
        s.route("agentmobile/order/getOrderDetail", logged(this::orderDetail));
        s.route(AM + "uploadIdCardPhoto", logged(this::uploadIdCardPhoto));
        s.route(AM + "downloadIdCardPhoto", logged(this::downloadIdCardPhoto));
        s.route(AM + "sendRealNameAuthVerifyCode", logged(r -> sendCode(r, "realName", r.get("phoneNo"))));
        s.route(AM + "realnameAuth", logged(this::realnameAuth));
        s.route(AM + "faceCompare", logged(this::faceCompare));
        s.route(AM + "manualAudit", logged(this::manualAudit));
        s.route(AM + "sendSmsBindSettleCard", logged(r -> sendCode(r, "bindCard", r.get("phoneNo"))));
        s.route(AM + "agentBindSettleCard", logged(this::bindSettleCard));
        s.route(AF + "dtb/getBankInfo", logged(this::bankInfo));
        s.route(AM + "getOrganizationList", logged(this::areas));
        s.route(AF + "dtb/transCustomerList", logged(this::improveList));
        s.route(AF + "dtb/getBaseInfo", logged(this::customerBaseInfo));
        s.route(AF + "dtb/getCardVarifyCode", logged(this::cardAuthCode));
        s.route(AF + "dtb/valCardInfo", logged(this::valCardInfo));
        s.route(AF + "dtb/customerLimit", logged(this::customerLimit));
        s.route(AF + "dtbCustomerQuery/customerList", logged(this::customerList));
        s.route("iposcloudgate/push/app/register", this::pushRegister);
        s.route(AF + "accountDtb/isSetPaymentPwd", logged(r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isModify", dtb(r).has("paymentPwd"));
            return ok(d);
        }));
    }

    /** Answers NOT_LOGGED_IN unless the loginKey belongs to an agent. */
    private Function<StubServer.Req, Object> logged(Function<StubServer.Req, Object> f) {
        return r -> r.agent == null ? NOT_LOGGED_IN : f.apply(r);
    }

    /** This version's state of the request's agent. */
    private JsonObject dtb(StubServer.Req r) {
        return dtb(str(r.agent, "mobile"));
    }

    private JsonObject dtb(String mobile) {
        if (!s.data.has("dtbAgents")) s.data.add("dtbAgents", new JsonObject());
        JsonObject all = s.data.getAsJsonObject("dtbAgents");
        if (!all.has(mobile)) {
            JsonObject a = new JsonObject();
            a.add("brands", new JsonArray());
            a.addProperty("smsMobile", mobile);
            a.addProperty("forcePwdModify", "0");
            JsonObject show = new JsonObject();
            show.addProperty("sms", false);
            show.addProperty("paymentPwd", false);
            show.addProperty("account", false);
            a.add("show", show);
            all.add(mobile, a);
        }
        return all.getAsJsonObject(mobile);
    }

    // ---- log in ----

    private Object login(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1001", "该手机号未注册");
        if (!str(a, "password").equals(r.get("password"))) return fail("1002", "密码错误");
        String key = StubServer.newKey();
        a.addProperty("loginKey", key);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("loginKey", key);
        d.put("userType", str(a, "userType"));
        return ok(d);
    }

    private Object homepageInfo(StubServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("realNamestatus", str(r.agent, "realNameStatus"));
        return ok(d);
    }

    /** The agent's brands; mode ALL lists every one, any other mode only the opened ones (showStatus 00). */
    private Object brandList(StubServer.Req r) {
        JsonArray mine = dtb(r).getAsJsonArray("brands");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("dtbBrands")) {
            JsonObject b = e.getAsJsonObject();
            if (mine.contains(b.get("brandCode")) && ("ALL".equals(r.get("mode")) || "00".equals(str(b, "showStatus")))) out.add(b);
        }
        return ok(out);
    }

    /** The agent switches to one of its opened brands. */
    private Object setBrand(StubServer.Req r) {
        String code = r.get("brandCode");
        JsonObject b = brand(code);
        if (b == null || !dtb(r).getAsJsonArray("brands").contains(new JsonPrimitive(code))) return fail("2001", "无此品牌");
        if (!"00".equals(str(b, "showStatus"))) return fail("2002", "该品牌未开通，请联系上级代理");
        dtb(r).addProperty("brandCode", code);
        return ok(null);
    }

    private JsonObject brand(String code) {
        for (JsonElement e : s.list("dtbBrands")) {
            if (code.equals(str(e.getAsJsonObject(), "brandCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- main ----

    private Object menuList(StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.list("dtbMenu")) {
            JsonObject m = e.getAsJsonObject();
            if (!r.get("appType").equals(str(m, "appType"))) continue;
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("itemID", str(m, "itemID"));
            f.put("name", str(m, "name"));
            f.put("url", str(m, "url").isEmpty() ? "" : StubServer.ROOT + str(m, "url"));
            f.put("iconUrl", StubServer.ROOT + str(m, "iconUrl"));
            f.put("visible", true);
            out.add(f);
        }
        return ok(out);
    }

    private Object adv(StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.list("dtbAdv")) {
            JsonObject m = e.getAsJsonObject();
            if (!r.get("appType").equals(str(m, "appType"))) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("srcUrl", StubServer.ROOT + str(m, "srcUrl"));
            b.put("jumpUrl", StubServer.ROOT + str(m, "jumpUrl"));
            out.add(b);
        }
        return ok(out);
    }

    /** Income of the agent under one brand: yesterday's and accumulated sums of its successful orders. */
    private Object synthesize(StubServer.Req r) {
        String mobile = str(r.agent, "mobile"), brand = r.get("brandCode");
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        BigDecimal[] y = new BigDecimal[4], t = new BigDecimal[4];
        for (int i = 0; i < 4; i++) y[i] = t[i] = BigDecimal.ZERO;
        Set<String> yPos = new LinkedHashSet<>(), tPos = new LinkedHashSet<>();
        String[] f = {"amount", "profit", "benefit", "retCash"};
        for (JsonElement e : s.list("dtbOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!mobile.equals(str(o, "agent")) || !brand.equals(str(o, "brandCode")) || !"SUCCESS".equals(str(o, "status"))) continue;
            boolean isY = str(o, "date").startsWith(yesterday);
            for (int i = 0; i < 4; i++) {
                BigDecimal v = o.get(f[i]).getAsBigDecimal();
                t[i] = t[i].add(v);
                if (isY) y[i] = y[i].add(v);
            }
            tPos.add(str(o, "posSn"));
            if (isY) yPos.add(str(o, "posSn"));
        }
        JsonObject a = dtb(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accumActPos", String.valueOf(tPos.size()));
        d.put("accumAddAgent", count(a, "addAgents", "total"));
        d.put("accumAddCust", count(a, "addCustomers", "total"));
        d.put("accumBenefit", money4(t[2]));
        d.put("accumProfit", money4(t[1]));
        d.put("accumRetCash", money4(t[3]));
        d.put("accumTrans", money4(t[0]));
        d.put("yesterdayActPos", String.valueOf(yPos.size()));
        d.put("yesterdayAddAgent", count(a, "addAgents", "yesterday"));
        d.put("yesterdayAddCust", count(a, "addCustomers", "yesterday"));
        d.put("yesterdayBenefit", money4(y[2]));
        d.put("yesterdayProfit", money4(y[1]));
        d.put("yesterdayRetCash", money4(y[3]));
        d.put("yesterdayTrans", money4(y[0]));
        return ok(d);
    }

    private static String count(JsonObject a, String group, String k) {
        return a.has(group) ? str(a.getAsJsonObject(group), k) : "0";
    }

    private static String money4(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    private Object smsNumber(StubServer.Req r) {
        JsonObject a = dtb(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agentNo", str(a, "agentNo"));
        d.put("smsMobile", str(a, "smsMobile"));
        d.put("validMobile", str(a, "smsMobile").matches("1\\d{10}"));
        return ok(d);
    }

    /** Real-name state: the shared agent's real-name status, this version's audit state and settle card. */
    private Object realNameStatus(StubServer.Req r) {
        JsonObject a = dtb(r);
        boolean named = "SUCCESS".equals(str(r.agent, "realNameStatus"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("realNameStatus", named ? "SUC_AUTHENTICATED" : "NOT_AUTHENTICATED");
        data.put("personName", named ? str(r.agent, "name") : "");
        data.put("personIdNo", str(a, "personIdNo"));
        JsonObject photos = a.has("idPhotos") ? a.getAsJsonObject("idPhotos") : new JsonObject();
        data.put("idcardFrontImgPath", photos.has("IDCARD_FRONT") ? photoPath(r, "IDCARD_FRONT") : "");
        data.put("idcardBackImgPath", photos.has("IDCARD_BACK") ? photoPath(r, "IDCARD_BACK") : "");
        data.put("idPhotoImgPath", photos.has("IDCARD_PERSON_PHOTO") ? photoPath(r, "IDCARD_PERSON_PHOTO") : "");
        data.put("livingImgPath", photos.has("LIVING") ? photoPath(r, "LIVING") : "");
        data.put("idCardHandImgPath", photos.has("IDCARD_HAND") ? photoPath(r, "IDCARD_HAND") : "");
        Map<String, Object> ident = new LinkedHashMap<>();
        ident.put("auditStatus", str(a, "auditStatus"));
        ident.put("remark", str(a, "auditRemark"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("realNameData", data);
        d.put("identStateResult", ident);
        d.put("settleCardStatus", a.has("settleCard"));
        d.put("desc", !named ? "您还未实名认证，请先完成实名认证" : "".equals(str(a, "auditStatus")) ? "请完成活体认证"
                : "PROCESSING".equals(str(a, "auditStatus")) ? "您的实名认证正在人工审核中"
                : "AUDIT_FAIL".equals(str(a, "auditStatus")) ? "您的实名认证未通过审核" : !a.has("settleCard") ? "您还未绑定结算卡，请先绑定结算卡" : "认证成功");
        return ok(d);
    }

    private Object pwdStatus(StubServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("forcePwdModify", str(dtb(r), "forcePwdModify"));
        return ok(d);
    }

    private Object agentInfo(StubServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agentNo", str(dtb(r), "agentNo"));
        d.put("agentName", str(r.agent, "name"));
        return ok(d);
    }

    /** Bulletins: the notices this agent may see, newest first, a page of PAGE_SIZE. */
    private Object bulletins(StubServer.Req r) {
        List<JsonObject> all = visibleNotices(str(r.agent, "mobile"));
        int page = Math.max(1, parseInt(r.get("currentPage"), 1));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject n = all.get(i);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", Integer.parseInt(str(n, "id")));
            b.put("title", str(n, "title"));
            b.put("content", str(n, "content"));
            b.put("createTime", millis(str(n, "createTime")));
            out.add(b);
        }
        return ok(out);
    }

    private List<JsonObject> visibleNotices(String mobile) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            if (Endpoints.visible(e.getAsJsonObject(), mobile)) all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Integer.compare(Integer.parseInt(str(b, "id")), Integer.parseInt(str(a, "id"))));
        return all;
    }

    /**
     * Unread counts for the dot: bulletins the agent has not read, and its unread messages. lastBulletinId (the
     * last bulletin the app holds) is kept as the agent's state.
     */
    private Object noticeNum(StubServer.Req r) {
        String mobile = str(r.agent, "mobile");
        dtb(r).addProperty("lastBulletinId", r.get("lastBulletinId"));
        List<JsonObject> all = visibleNotices(mobile);
        List<String> ids = new ArrayList<>();
        int unread = 0;
        for (JsonObject n : all) {
            ids.add(str(n, "id"));
            if (!Endpoints.readBy(n, mobile)) unread++;
        }
        int msgs = 0, unreadMsgs = 0;
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!mobile.equals(str(m, "mobile")) || Endpoints.in(m, "deletedBy", mobile)) continue;
            msgs++;
            if (!"Y".equals(str(m, "isRead"))) unreadMsgs++;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("bulletinCount", all.size());
        count.put("unreadBulletinCount", unread);
        count.put("allBulletinId", ids);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("allMsg", String.valueOf(msgs));
        d.put("unReadMsg", String.valueOf(unreadMsgs));
        d.put("bulletinCount", count);
        d.put("rejectCustomerCount", "0");
        return ok(d);
    }

    /** The agent's account: available = balance − frozen. */
    private Object accountInfo(StubServer.Req r) {
        JsonObject acc = dtb(r).getAsJsonObject("account");
        if (acc == null) return fail("3001", "账户不存在");
        BigDecimal balance = acc.get("balance").getAsBigDecimal(), frozen = acc.get("freezeBalance").getAsBigDecimal();
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("accountNo", str(acc, "accountNo"));
        e.put("status", "NORMAL");
        e.put("balance", balance);
        e.put("freezeBalance", frozen);
        e.put("availavleBalance", balance.subtract(frozen).setScale(2, RoundingMode.HALF_UP));
        e.put("transitBalance", acc.get("transitBalance").getAsBigDecimal());
        e.put("availableTransitBalance", acc.get("transitBalance").getAsBigDecimal());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accountInfo", e);
        return ok(d);
    }

    // ---- update ----

    /** O: optional update, F: forced, N: the app is current. */
    private Object update(StubServer.Req r) {
        JsonObject v = s.data.getAsJsonObject("dtbVersion");
        if (!"ANDROID".equals(r.get("osType"))) return fail("4001", "不支持的系统");
        String newest = str(v, "appNewVer");
        boolean newer = Endpoints.compare(newest, r.get("appVer")) > 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appUpdateType", newer ? (v.get("forced").getAsBoolean() ? "F" : "O") : "N");
        d.put("appNewVer", newest);
        d.put("appUpdateContent", str(v, "content"));
        d.put("appUpdateURL", StubServer.ROOT + str(v, "appUpdateURL"));
        d.put("pageVer", r.get("pageVer"));
        return ok(d);
    }

    private Object download(StubServer.Req r) {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 17);
        return b;
    }

    // ---- forgot password, passwords ----

    /** Keeps a new 6-digit code for (purpose, mobile) and "sends" it to the log. */
    private Object sendCode(StubServer.Req r, String purpose, String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("5001", "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes().addProperty(purpose + ":" + mobile, code);
        StubServer.log("SMS to " + mobile + ": 验证码 " + code);
        return ok(null);
    }

    private JsonObject codes() {
        if (!s.data.has("dtbSmsCodes")) s.data.add("dtbSmsCodes", new JsonObject());
        return s.data.getAsJsonObject("dtbSmsCodes");
    }

    /** Checks and uses up the code; on success marks the agent with flag (if any). */
    private Object checkCode(StubServer.Req r, String purpose, String mobile, String code, String flag) {
        String key = purpose + ":" + mobile;
        if (!codes().has(key)) return fail("5002", "请先获取验证码");
        if (!str(codes(), key).equals(code)) return fail("5003", "验证码错误");
        codes().remove(key);
        if (flag != null) dtb(r).addProperty(flag, true);
        return ok(null);
    }

    private Object sendFindPwdCode(StubServer.Req r) {
        if (s.agentByMobile(r.get("mobile")) == null) return fail("1001", "该手机号未注册");
        return sendCode(r, "findPwd", r.get("mobile"));
    }

    private Object findPassword(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1001", "该手机号未注册");
        Object checked = checkCode(r, "findPwd", r.get("mobile"), r.get("verificationCode"), null);
        if (!"0000".equals(((Map<?, ?>) checked).get("code"))) return checked;
        a.addProperty("password", r.get("password"));
        a.remove("loginKey");
        return ok(null);
    }

    private Object changePassword(StubServer.Req r) {
        if (!str(r.agent, "password").equals(r.get("password"))) return fail("1003", "原密码错误");
        if (r.get("newPassword").equals(r.get("password"))) return fail("1004", "新密码不能与原密码相同");
        r.agent.addProperty("password", r.get("newPassword"));
        dtb(r).addProperty("forcePwdModify", "0");
        r.agent.remove("loginKey");
        return ok(null);
    }

    /** Saves the payment PIN only after this session checked an SMS code. */
    private Object savePaymentPassword(StubServer.Req r) {
        JsonObject a = dtb(r);
        if (!a.has("paymentPwdChecked")) return fail("5004", "请先验证短信验证码");
        if (!r.get("paymentPwd").matches("\\d{6}")) return fail("5005", "支付密码须为6位数字");
        a.remove("paymentPwdChecked");
        a.addProperty("paymentPwd", r.get("paymentPwd"));
        return ok(null);
    }

    // ---- SMS phone, feedback ----

    /** The new SMS phone is saved only after the old one was checked by code, and with the new one's code. */
    private Object saveSmsNumber(StubServer.Req r) {
        JsonObject a = dtb(r);
        if (!a.has("originPhoneChecked")) return fail("5006", "请先验证原手机号");
        String phone = r.get("newPhoneNo");
        if (phone.equals(str(a, "smsMobile"))) return fail("5007", "新手机号与原手机号相同");
        Object checked = checkCode(r, "newPhone", phone, r.get("verifyCode"), null);
        if (!"0000".equals(((Map<?, ?>) checked).get("code"))) return checked;
        a.remove("originPhoneChecked");
        a.addProperty("smsMobile", phone);
        return ok(null);
    }

    /** Keeps the feedback; an anonymous one (isAnonymous 1) is kept without the agent. */
    private Object feedback(StubServer.Req r) {
        String content = r.get("content").trim();
        if (content.length() < 5) return fail("7001", "反馈内容不能少于5个字");
        JsonObject f = new JsonObject();
        boolean anonymous = "1".equals(r.get("isAnonymous"));
        f.addProperty("agent", anonymous ? "" : str(r.agent, "mobile"));
        f.addProperty("phone", r.get("phone"));
        f.addProperty("content", content);
        s.list("dtbFeedback").add(f);
        return ok(null);
    }

    // ---- real name, liveness, manual audit; settle card ----

    private String photoPath(StubServer.Req r, String type) {
        return "idcard/" + str(dtb(r), "agentNo") + "/" + type + ".jpg";
    }

    /** Keeps the base64 image under its type; answers the path it is kept at. */
    private Object uploadIdCardPhoto(StubServer.Req r) {
        String type = r.get("imgType");
        String img = r.get("imgSrc");
        if (img == null || img.isEmpty()) return fail("6001", "图片为空");
        JsonObject a = dtb(r);
        if (!a.has("idPhotos")) a.add("idPhotos", new JsonObject());
        a.getAsJsonObject("idPhotos").addProperty(type, img);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agentNo", str(a, "agentNo"));
        d.put("imgPath", photoPath(r, type));
        return ok(d);
    }

    /** The base64 image kept at a path of this agent's. */
    private Object downloadIdCardPhoto(StubServer.Req r) {
        JsonObject photos = dtb(r).has("idPhotos") ? dtb(r).getAsJsonObject("idPhotos") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : photos.entrySet()) {
            if (photoPath(r, e.getKey()).equals(r.get("imgPath"))) return ok(e.getValue().getAsString());
        }
        return fail("6002", "图片不存在");
    }

    /** Checks the photos and the SMS code, then keeps name and ID number: real-named, liveness still to do. */
    private Object realnameAuth(StubServer.Req r) {
        JsonObject a = dtb(r);
        JsonObject photos = a.has("idPhotos") ? a.getAsJsonObject("idPhotos") : new JsonObject();
        if (!photos.has("IDCARD_FRONT") || !photos.has("IDCARD_BACK")) return fail("6003", "请先上传身份证照片");
        String id = r.get("personIdNo");
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return fail("6004", "身份证号格式错误");
        String name = r.get("personName");
        if (name == null || name.trim().length() < 2) return fail("6005", "姓名格式错误");
        Object checked = checkCode(r, "realName", r.get("phoneNo"), r.get("verifyCode"), null);
        if (!"0000".equals(((Map<?, ?>) checked).get("code"))) return checked;
        a.addProperty("personIdNo", id.toUpperCase(Locale.ROOT));
        a.addProperty("auditStatus", "");
        r.agent.addProperty("name", name.trim());
        r.agent.addProperty("realNameStatus", "SUCCESS");
        return ok(null);
    }

    /** The liveness frame against the ID portrait: any non-empty frame of a real-named agent passes the machine audit. */
    private Object faceCompare(StubServer.Req r) {
        if (!"SUCCESS".equals(str(r.agent, "realNameStatus"))) return fail("6006", "请先完成实名认证");
        String img = r.get("queryImageContent");
        if (img == null || img.isEmpty()) return fail("6007", "活体照片为空");
        JsonObject a = dtb(r);
        if (!a.has("idPhotos")) a.add("idPhotos", new JsonObject());
        a.getAsJsonObject("idPhotos").addProperty("LIVING", img);
        // a few comparisons a day; past them the face is not matched and manual audit remains
        int tries = a.has("faceTries") ? a.get("faceTries").getAsInt() : 0;
        if (tries >= 3) return fail("6009", "今日人脸比对次数已达上限");
        a.addProperty("faceTries", tries + 1);
        a.addProperty("auditStatus", "IDENT_SUCCESS");
        return ok("比对成功");
    }

    /** Keeps the hand-held ID photo and puts the agent into manual audit. */
    private Object manualAudit(StubServer.Req r) {
        if (!"SUCCESS".equals(str(r.agent, "realNameStatus"))) return fail("6006", "请先完成实名认证");
        String img = r.get("idcardHand");
        if (img == null || img.isEmpty()) return fail("6008", "请上传照片");
        JsonObject a = dtb(r);
        if (!a.has("idPhotos")) a.add("idPhotos", new JsonObject());
        a.getAsJsonObject("idPhotos").addProperty("IDCARD_HAND", img);
        a.addProperty("auditStatus", "PROCESSING");
        a.addProperty("auditRemark", "");
        return ok("已提交");
    }

    /** Provinces (parentNo "") or the cities of one, from the shared regions. */
    private Object areas(StubServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String parent = r.get("parentNo") == null ? "" : r.get("parentNo");
        for (JsonElement e : s.list("regions")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "parentNo").equals(parent)) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("name", str(g, "name"));
                v.put("code", str(g, "code"));
                out.add(v);
            }
        }
        return ok(out);
    }

    /** Bank of a card number by its BIN (dtbCardBins of data-other.json). */
    private Object bankInfo(StubServer.Req r) {
        return bank(r.get("cardNo"));
    }

    private Object bank(String no) {
        if (no != null) {
            for (JsonElement e : s.list("dtbCardBins")) {
                JsonObject b = e.getAsJsonObject();
                if (no.startsWith(str(b, "bin"))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("bankCode", str(b, "bankCode"));
                    d.put("bankName", str(b, "bankName"));
                    d.put("cardType", str(b, "cardType"));
                    return ok(d);
                }
            }
        }
        return fail("6101", "未识别的银行卡号");
    }

    /** Binds the settle card after the SMS code: the card must be a debit card in the agent's own name and ID. */
    private Object bindSettleCard(StubServer.Req r) {
        if (!"SUCCESS".equals(str(r.agent, "realNameStatus"))) return fail("6006", "请先完成实名认证");
        JsonObject a = dtb(r);
        if (!r.get("identityCardId").equalsIgnoreCase(str(a, "personIdNo")) || !r.get("name").equals(str(r.agent, "name")))
            return fail("6102", "开户名或身份证号与实名信息不一致");
        Object bank = bank(r.get("bankAccountNo"));
        if (!"0000".equals(((Map<?, ?>) bank).get("code"))) return bank;
        @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) ((Map<?, ?>) bank).get("data");
        if (!"DEBIT".equals(b.get("cardType"))) return fail("6103", "结算卡须为借记卡");
        Object checked = checkCode(r, "bindCard", r.get("phoneNo"), r.get("verifyCode"), null);
        if (!"0000".equals(((Map<?, ?>) checked).get("code"))) return checked;
        JsonObject c = new JsonObject();
        c.addProperty("id", "SC" + (s.list("dtbSettleCards").size() + 2));
        c.addProperty("bankCode", (String) b.get("bankCode"));
        c.addProperty("bankName", (String) b.get("bankName"));
        c.addProperty("branchBankName", (String) b.get("bankName"));
        c.addProperty("bankAccountNo", r.get("bankAccountNo"));
        c.addProperty("bankAccountName", r.get("name"));
        c.addProperty("province", r.get("openBankPlaceProvince"));
        c.addProperty("city", r.get("openBankPlaceCity"));
        c.addProperty("areaCode", r.get("areaCode"));
        c.addProperty("reservedPhone", r.get("phoneNo"));
        c.addProperty("cardType", "DEBIT");
        c.addProperty("bankIconUrl", "image/bank/" + b.get("bankCode") + ".png");
        a.add("settleCard", c);
        s.list("dtbSettleCards").add(c);
        return ok(null);
    }

    // ---- account and withdrawal ----

    private Object settleInfo(StubServer.Req r) {
        JsonObject card = dtb(r).getAsJsonObject("settleCard");
        if (card == null) return fail("3002", "未绑定结算卡");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bankIconUrl", StubServer.ROOT + str(card, "bankIconUrl"));
        d.put("settleCard", card);
        return ok(d);
    }

    private BigDecimal available(JsonObject acc) {
        return acc.get("balance").getAsBigDecimal().subtract(acc.get("freezeBalance").getAsBigDecimal());
    }

    /** What may be withdrawn now (the available balance) and the limits and fee of one withdrawal. */
    private Object withdrawSetting(StubServer.Req r) {
        JsonObject acc = dtb(r).getAsJsonObject("account"), set = s.data.getAsJsonObject("dtbWithdrawSetting");
        if (acc == null) return fail("3001", "账户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("maxAvailableWithdrawComm", available(acc));
        d.put("withdrawFee", str(set, "withdrawFee"));
        d.put("minOneAmount", set.get("minOneAmount").getAsBigDecimal());
        d.put("maxOneAmount", set.get("maxOneAmount").getAsBigDecimal());
        return ok(d);
    }

    /**
     * A withdrawal to the agent's settle card, checked against its payment PIN, the limits and the available
     * balance; the amount leaves the balance, the fee is taken from what arrives on the card.
     */
    private Object withdraw(StubServer.Req r) {
        JsonObject a = dtb(r), acc = a.getAsJsonObject("account"), card = a.getAsJsonObject("settleCard");
        JsonObject set = s.data.getAsJsonObject("dtbWithdrawSetting");
        if (card == null || !str(card, "id").equals(r.get("applySettleCardId"))) return fail("3002", "结算卡不存在");
        if (!a.has("paymentPwd")) return fail("3003", "请先设置支付密码");
        if (!str(a, "paymentPwd").equals(r.get("password"))) return fail("3004", "支付密码错误");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount"));
        } catch (NumberFormatException e) {
            return fail("3005", "提现金额有误");
        }
        if (amount.compareTo(set.get("minOneAmount").getAsBigDecimal()) < 0 || amount.compareTo(set.get("maxOneAmount").getAsBigDecimal()) > 0) {
            return fail("3006", "单笔提现金额超出限额");
        }
        if (amount.compareTo(available(acc)) > 0) return fail("3007", "可提现余额不足");
        BigDecimal fee = new BigDecimal(str(set, "withdrawFee"));
        acc.addProperty("balance", acc.get("balance").getAsBigDecimal().subtract(amount));
        JsonObject w = new JsonObject();
        w.addProperty("agent", str(r.agent, "mobile"));
        w.addProperty("cardId", str(card, "id"));
        w.addProperty("amount", money2(amount));
        w.addProperty("fee", money2(fee));
        w.addProperty("arrival", money2(amount.subtract(fee)));
        w.addProperty("status", "PROCESSING");
        s.list("dtbWithdrawals").add(w);
        Map<String, Object> m = ok(null);
        m.put("msg", "提现申请已提交，预计到账 " + money2(amount.subtract(fee)) + " 元");
        return m;
    }

    // ---- transaction query ----

    /**
     * The agent's orders of one brand within [startTime, endTime] (yyyyMMdd), filtered by every non-empty
     * criterion the app sends ("" means all), newest first, a page of pageSize; the totals cover all matches.
     */
    private Object orderList(StubServer.Req r) {
        String mobile = str(r.agent, "mobile");
        String from = r.get("startTime"), to = r.get("endTime");
        if (!from.isEmpty() && !to.isEmpty() && days(from, to) > 92) return fail("6001", "查询时间范围不能大于3个月");
        BigDecimal min = r.get("minAmount").isEmpty() ? null : new BigDecimal(r.get("minAmount"));
        BigDecimal max = r.get("maxAmount").isEmpty() ? null : new BigDecimal(r.get("maxAmount"));
        String level = r.get("level").equals("all") ? "" : r.get("level");
        String param = r.get("param");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.list("dtbOrders")) {
            JsonObject o = e.getAsJsonObject();
            String day = str(o, "date").substring(0, 10).replace("-", "");
            BigDecimal amount = o.get("amount").getAsBigDecimal();
            if (!mobile.equals(str(o, "agent")) || !matches(r, o, "brandCode", "brandCode")) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!matches(r, o, "cardType", "cardType") || !matches(r, o, "tranStatus", "status") || !matches(r, o, "tranType", "tranType")
                    || !matches(r, o, "transClass", "transClass") || !matches(r, o, "trCategory", "trCategory")
                    || !matches(r, o, "paymentId", "paymentId")) continue;
            if (!level.isEmpty() && !level.equals(str(o, "level"))) continue;
            if (min != null && amount.compareTo(min) < 0 || max != null && amount.compareTo(max) > 0) continue;
            if (!param.isEmpty() && !(str(o, "posSn").contains(param) || str(o, "customerName").contains(param)
                    || str(o, "customerNo").equals(param) || str(o, "paymentId").equals(param))) continue;
            hits.add(o);
        }
        hits.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        BigDecimal total = BigDecimal.ZERO, fee = BigDecimal.ZERO;
        for (JsonObject o : hits) {
            total = total.add(o.get("amount").getAsBigDecimal());
            fee = fee.add(o.get("fee").getAsBigDecimal());
        }
        int page = Math.max(1, parseInt(r.get("pageNo"), 1)), size = Math.max(1, parseInt(r.get("pageSize"), PAGE_SIZE));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject o = hits.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentId", str(o, "paymentId"));
            m.put("amount", money2(o.get("amount").getAsBigDecimal()));
            m.put("customerFee", money2(o.get("fee").getAsBigDecimal()));
            m.put("merchantName", str(o, "customerName"));
            m.put("createTime", str(o, "date"));
            m.put("pan", str(o, "pan"));
            m.put("bank", str(o, "bank"));
            m.put("cardType", str(o, "cardType"));
            m.put("status", str(o, "status"));
            m.put("trCategory", str(o, "trCategory"));
            m.put("transTypeName", str(o, "transTypeName"));
            out.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("totalAmount", money2(total));
        d.put("totalcount", String.valueOf(hits.size()));
        d.put("totalFee", money2(fee));
        d.put("orderList", out);
        return ok(d);
    }

    private static boolean matches(StubServer.Req r, JsonObject o, String field, String key) {
        return r.get(field).isEmpty() || r.get(field).equals(str(o, key));
    }

    private static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String money2(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One order of the agent, with the names the detail screen shows. */
    private Object orderDetail(StubServer.Req r) {
        for (JsonElement e : s.list("dtbOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "paymentId").equals(r.get("paymentId")) || !str(r.agent, "mobile").equals(str(o, "agent"))) continue;
            JsonObject b = brand(str(o, "brandCode"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("externalId", str(o, "paymentId"));
            d.put("amount", money2(o.get("amount").getAsBigDecimal()));
            d.put("customerFee", money2(o.get("fee").getAsBigDecimal()));
            d.put("fullName", str(o, "customerName"));
            d.put("customerNo", str(o, "customerNo"));
            d.put("agentName", str(r.agent, "name"));
            d.put("brandName", b == null ? "" : str(b, "brandName"));
            d.put("bankName", str(o, "bank"));
            d.put("cardType", str(o, "cardType"));
            d.put("pan", str(o, "pan"));
            d.put("posCati", str(o, "posSn"));
            d.put("posType", "POS");
            d.put("createTime", str(o, "date"));
            d.put("status", str(o, "status"));
            d.put("transClass", str(o, "transClass"));
            d.put("transTypeName", str(o, "transTypeName"));
            d.put("optionSource", "self".equals(str(o, "level")) ? "直营" : "下级");
            d.put("describe", "SUCCESS".equals(str(o, "status")) ? "交易成功" : "交易失败");
            return ok(d);
        }
        return fail("6002", "交易不存在");
    }

    // ---- limit raise ----

    /** The agent's merchant of that number, or null. */
    private JsonObject customer(StubServer.Req r, String no) {
        for (JsonElement e : s.list("dtbCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "customerNo").equals(no) && str(r.agent, "mobile").equals(str(c, "agent"))) return c;
        }
        return null;
    }

    /**
     * The agent's opened merchants of one brand whose limits may be raised: level all/self/down (none = all),
     * customerNoOrName matches the number or a part of the name; pages of PAGE_SIZE.
     */
    private Object improveList(StubServer.Req r) {
        String level = r.get("level").equals("all") ? "" : r.get("level"), q = r.get("customerNoOrName").replace(" ", "");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (JsonElement e : s.list("dtbCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(r.agent, "mobile").equals(str(c, "agent")) || !"NORMAL".equals(str(c, "customerStatus"))) continue;
            if (!r.get("brandCode").isEmpty() && !r.get("brandCode").equals(str(c, "brandCode"))) continue;
            if (!level.isEmpty() && !level.equals(str(c, "level"))) continue;
            if (!q.isEmpty() && !str(c, "customerNo").equals(q) && !str(c, "shortName").contains(q) && !str(c, "custName").contains(q)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[] {"customerNo", "shortName", "customerType", "settleType", "shopType", "isEdit"}) m.put(k, str(c, k));
            hits.add(m);
        }
        int page = Math.max(1, parseInt(r.get("page"), 1));
        return ok(hits.subList(Math.min(hits.size(), (page - 1) * PAGE_SIZE), Math.min(hits.size(), page * PAGE_SIZE)));
    }

    private static String mask(String v, int head, int tail) {
        if (v.length() <= head + tail) return v;
        StringBuilder b = new StringBuilder(v.substring(0, head));
        for (int i = head; i < v.length() - tail; i++) b.append('*');
        return b.append(v.substring(v.length() - tail)).toString();
    }

    /** What the card authentication of one merchant shows and sends: its legal person, ID and agent. */
    private Object customerBaseInfo(StubServer.Req r) {
        JsonObject c = customer(r, r.get("customerNo"));
        if (c == null) return fail("7001", "商户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("customerNo", str(c, "customerNo"));
        d.put("custName", str(c, "custName"));
        d.put("legalName", str(c, "legalName"));
        d.put("showName", mask(str(c, "legalName"), 0, 1));
        d.put("idNo", str(c, "idNo"));
        d.put("showIdNo", mask(str(c, "idNo"), 4, 4));
        d.put("belongAgentName", str(c, "belongAgentName"));
        d.put("agentLevel", str(dtb(r), "agentLevel"));
        return ok(d);
    }

    /** The SMS code to the phone reserved with the card (the card must be known). */
    private Object cardAuthCode(StubServer.Req r) {
        Map<?, ?> b = (Map<?, ?>) bank(r.get("settleCard"));
        if (!"0000".equals(b.get("code"))) return b;
        return sendCode(r, "cardAuth", r.get("phoneNo"));
    }

    /**
     * Authenticates a merchant's bank card: the card's bank, the holder (the merchant's legal person and ID) and the
     * SMS code to the reserved phone; then the merchant counts as authenticated (isEdit 1) and gets the raised limits.
     */
    private Object valCardInfo(StubServer.Req r) {
        JsonObject c = customer(r, r.get("customerNo"));
        if (c == null) return fail("7001", "商户不存在");
        if (!"0".equals(str(c, "isEdit"))) return fail("7002", "该商户无需认证");
        Map<?, ?> b = (Map<?, ?>) bank(r.get("cardNo"));
        Object data = b.get("data");
        if (data == null || !((Map<?, ?>) data).get("bankCode").equals(r.get("bankCode"))) return fail("6101", "未识别的银行卡号");
        if (!str(c, "legalName").equals(r.get("name")) || !str(c, "idNo").equalsIgnoreCase(r.get("idNo")))
            return fail("7003", "持卡人与商户法人信息不一致");
        Object checked = checkCode(r, "cardAuth", r.get("phoneNo"), r.get("vcode"), null);
        if (!"0000".equals(((Map<?, ?>) checked).get("code"))) return checked;
        c.addProperty("isEdit", "1");
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", r.get("cardNo"));
        card.addProperty("bankCode", r.get("bankCode"));
        card.addProperty("cardType", (String) ((Map<?, ?>) data).get("cardType"));
        card.addProperty("phoneNo", r.get("phoneNo"));
        c.add("authCard", card);
        return ok(null);
    }

    /**
     * A merchant's limits: the raised ones once authenticated (isEdit 1 or 2), else the base ones; the settlement
     * limits are the whole limit under the Q settlement and half of it under W.
     */
    private Object customerLimit(StubServer.Req r) {
        JsonObject c = customer(r, r.get("customerNo"));
        if (c == null) return fail("7001", "商户不存在");
        JsonObject l = s.data.getAsJsonObject("dtbLimits").getAsJsonObject("0".equals(str(c, "isEdit")) ? "base" : "raised");
        Map<String, Object> d = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : l.entrySet()) {
            BigDecimal v = e.getValue().getAsBigDecimal();
            d.put(e.getKey(), money2(v));
            d.put(e.getKey() + "SettleQ", money2(v));
            d.put(e.getKey() + "SettleW", money2(v.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)));
        }
        return ok(d);
    }

    // ---- rejected merchants ----

    /** The agent's merchants of one status (e.g. AUDIT_REJECT), latest change first, pages of PAGE_SIZE. */
    private Object customerList(StubServer.Req r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.list("dtbCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (str(r.agent, "mobile").equals(str(c, "agent")) && r.get("customerStatus").equals(str(c, "customerStatus"))) hits.add(c);
        }
        hits.sort((a, b) -> str(b, "lastUpdateTime").compareTo(str(a, "lastUpdateTime")));
        int page = Math.max(1, parseInt(r.get("page"), 1));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            JsonObject c = hits.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[] {"customerNo", "shortName", "customerType", "settleType", "rejectReason", "lastUpdateTime"}) m.put(k, str(c, k));
            m.put("isEdit", c.get("editable").getAsBoolean() ? "TRUE" : "FALSE");
            out.add(m);
        }
        return ok(out);
    }

    // ---- push registration ----

    /** Keeps the push id of a device of an app, replacing the one it had. */
    private Object pushRegister(StubServer.Req r) {
        if (r.get("deviceID").isEmpty() || r.get("pushId").isEmpty()) return fail("8001", "参数错误");
        if (!s.data.has("dtbPushRegs")) s.data.add("dtbPushRegs", new JsonObject());
        JsonObject reg = new JsonObject();
        for (String k : new String[] {"deviceID", "app", "pushId", "osType"}) reg.addProperty(k, r.get(k));
        s.data.getAsJsonObject("dtbPushRegs").add(r.get("app") + ":" + r.get("deviceID"), reg);
        StubServer.log("push register " + r.get("deviceID") + " -> " + r.get("pushId"));
        return ok(null);
    }

    private static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
