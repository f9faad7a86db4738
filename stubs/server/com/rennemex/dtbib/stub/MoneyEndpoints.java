package com.rennemex.dtbib.stub;

import static com.rennemex.dtbib.stub.Endpoints.NOT_LOGGED_IN;
import static com.rennemex.dtbib.stub.Endpoints.fail;
import static com.rennemex.dtbib.stub.Endpoints.ok;
import static com.rennemex.dtbib.stub.Endpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's account, withdrawal and trade-limit endpoints.
 * Account entries ("accountEntries", shared with the "Mine" balance) carry a signed amount, a type name from the
 * ACCOUNT_HISTORY dictionary and a time; a withdrawal also carries its request id, fee, card and state. The balance
 * is the sum of an agent's entries (a failed withdrawal is paid back by an entry of its own).
 * The account pages read {code:"0000", msg, data}; the trade-limit pages read {responseCode:"0", showMsg, data}.
 */
class MoneyEndpoints {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final StubServer s;
    private final Random random = new Random();
    private int serial;

    MoneyEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route("account/accountList", this::accountList);
        s.route("dictionary/queryDictionaryByTypeId", this::dictionary);
        s.route("account/withdraw", this::withdraw);
        s.route("account/withdrawDepositFee", this::withdrawFee);
        s.route("account/withdrawDeposit", this::withdrawDeposit);
        s.route("account/withdrawDetails", this::withdrawDetails);
        s.route("customer/transCustomerList", this::transCustomerList);
        s.route("customer/getBaseInfo", this::getBaseInfo);
        s.route("customer/getBankInfo", this::getBankInfo);
        s.route("customer/getCardVarifyCode", this::getCardVarifyCode);
        s.route("customer/valCardInfo", this::valCardInfo);
        s.route("customer/customerLimit", this::customerLimit);
    }

    // ---- account pages: {code, msg, data} ----

    static Map<String, Object> done(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0000");
        m.put("msg", "成功");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> refuse(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static final Map<String, Object> SIGNED_OUT = refuse("0002", "登录已失效，请重新登录");

    /** The agent's entries of one day (queryTime "yyyy-MM-dd 00:00:00") and/or one type, newest first, one page. */
    private Object accountList(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        String mobile = str(r.agent, "mobile");
        JsonObject account = account(mobile);
        if (account == null) return refuse("0001", "账户不存在");
        String typeName = null;
        if (!r.get("bussinessCode").isEmpty()) {
            typeName = dictName("ACCOUNT_HISTORY", r.get("bussinessCode"));
            if (typeName == null) return refuse("0001", "交易类型不存在");
        }
        Date from = null, to = null;
        if (!r.get("queryTime").isEmpty()) {
            from = parse(r.get("queryTime"));
            if (from == null) return refuse("0001", "查询时间格式错误");
            to = new Date(from.getTime() + 24L * 3600 * 1000);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : entries(mobile)) {
            if (typeName != null && !typeName.equals(str(e, "type"))) continue;
            Date t = parse(str(e, "createTime"));
            if (from != null && (t == null || t.before(from) || !t.before(to))) continue;
            hits.add(e);
        }
        hits.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        int size = number(r.get("pageSize"), s.data.get("accountPageSize").getAsInt());
        int page = number(r.get("pageNo"), 1);
        if (size < 1 || page < 1) return refuse("0001", "分页参数有误");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) rows.add(entryView(hits.get(i)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accountStatus", str(account, "accountStatus"));
        d.put("depositStatus", str(account, "depositStatus"));
        d.put("balance", money(balance(mobile)));
        d.put("accountLists", rows);
        return done(d);
    }

    private Map<String, Object> entryView(JsonObject e) {
        BigDecimal amount = new BigDecimal(str(e, "amount"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("remitPaymentId", str(e, "remitPaymentId"));
        v.put("requestId", str(e, "requestId"));
        v.put("transTime", str(e, "createTime"));
        v.put("transAmount", money(amount.abs()));
        v.put("transStatus", str(e, "status").isEmpty() ? "SUCCESS" : str(e, "status"));
        String code = dictId("ACCOUNT_HISTORY", str(e, "type"));
        v.put("bussinessCode", code == null ? str(e, "type") : code);
        v.put("symbol", amount.signum() < 0 ? "-" : "+");
        return v;
    }

    private Object dictionary(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        JsonObject all = s.data.getAsJsonObject("dictionaries");
        if (!all.has(r.get("dictTypeId"))) return refuse("0001", "字典类型不存在");
        return done(all.getAsJsonArray(r.get("dictTypeId")));
    }

    /** The withdrawal page: minimum, amount available, settlement card, account state. */
    private Object withdraw(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        String mobile = str(r.agent, "mobile");
        JsonObject account = account(mobile);
        if (account == null) return refuse("0001", "账户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("limitWithdrawAccount", str(rule(), "minAmount"));
        d.put("resultAccount", new DecimalFormat("#,##0.00").format(balance(mobile)));
        d.put("bankName", str(account, "bankName"));
        d.put("bankCode", str(account, "bankCode"));
        d.put("bankAccountNo", str(account, "bankAccountNo"));
        d.put("status", str(account, "accountStatus"));
        return done(d);
    }

    /** The tax withheld from a withdrawal: feeRate of the amount, at least minFee. */
    private Object withdrawFee(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        BigDecimal amount = decimal(r.get("amount"));
        String bad = checkAmount(amount, str(r.agent, "mobile"));
        if (bad != null) return refuse("0001", bad);
        BigDecimal cut = fee(amount);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cutAccount", money(cut));
        d.put("remainAccount", money(amount.subtract(cut)));
        return done(d);
    }

    /** Records a withdrawal (state PROCESSING) as an entry of its own, which lowers the balance. */
    private Object withdrawDeposit(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        String mobile = str(r.agent, "mobile");
        JsonObject account = account(mobile);
        if (account == null) return refuse("0001", "账户不存在");
        if (!"NORMAL".equals(str(account, "accountStatus"))) return refuse("0001", "你的账户异常，暂时不能提现");
        if (!"SUCCESS".equals(str(account, "depositStatus"))) return refuse("0001", "保证金未缴纳，暂时不能提现");
        BigDecimal amount = decimal(r.get("withdrawAmount"));
        String bad = checkAmount(amount, mobile);
        if (bad != null) return refuse("0001", bad);
        String now = new SimpleDateFormat(TIME).format(new Date());
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++serial);
        JsonObject e = new JsonObject();
        e.addProperty("mobile", mobile);
        e.addProperty("amount", money(amount.negate()));
        e.addProperty("type", "提现");
        e.addProperty("createTime", now);
        e.addProperty("status", "PROCESSING");
        e.addProperty("requestId", "W" + no);
        e.addProperty("remitPaymentId", "RP" + no);
        e.addProperty("fee", money(fee(amount)));
        e.addProperty("bankName", str(account, "bankName"));
        e.addProperty("bankCode", str(account, "bankCode"));
        e.addProperty("bankAccountNo", str(account, "bankAccountNo"));
        s.list("accountEntries").add(e);
        StubServer.log("withdrawal W" + no + " of " + money(amount) + " by " + mobile);
        Map<String, Object> m = done(null);
        m.put("msg", "提现申请已提交");
        return m;
    }

    /** Progress of one recorded withdrawal of this agent. */
    private Object withdrawDetails(StubServer.Req r) {
        if (r.agent == null) return SIGNED_OUT;
        for (JsonObject e : entries(str(r.agent, "mobile"))) {
            if (!r.get("requestId").isEmpty() && r.get("requestId").equals(str(e, "requestId"))) {
                BigDecimal amount = new BigDecimal(str(e, "amount")).abs();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("bankAccountNo", str(e, "bankAccountNo"));
                d.put("bankCode", str(e, "bankCode"));
                d.put("bankName", str(e, "bankName"));
                d.put("createDate", str(e, "createTime"));
                d.put("failReason", str(e, "failReason"));
                d.put("lastUpdateDate", str(e, "lastUpdateDate"));
                d.put("remitAmount", money(amount.subtract(decimal(str(e, "fee")) == null ? BigDecimal.ZERO : decimal(str(e, "fee")))));
                d.put("remitBillStatus", str(e, "status"));
                return done(d);
            }
        }
        return refuse("0001", "提现记录不存在");
    }

    private String checkAmount(BigDecimal amount, String mobile) {
        if (amount == null || amount.signum() <= 0) return "请输入正确的金额";
        BigDecimal min = new BigDecimal(str(rule(), "minAmount"));
        if (amount.compareTo(min) < 0) return "提现金额不得少于" + str(rule(), "minAmount");
        if (amount.compareTo(balance(mobile)) > 0) return "提现金额不得大于账户余额";
        return null;
    }

    private BigDecimal fee(BigDecimal amount) {
        BigDecimal cut = amount.multiply(new BigDecimal(str(rule(), "feeRate"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal min = new BigDecimal(str(rule(), "minFee"));
        return cut.compareTo(min) < 0 ? min : cut;
    }

    private JsonObject rule() {
        return s.data.getAsJsonObject("withdrawRule");
    }

    private JsonObject account(String mobile) {
        for (JsonElement e : s.list("moneyAccounts")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> entries(String mobile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("accountEntries")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private BigDecimal balance(String mobile) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject e : entries(mobile)) sum = sum.add(new BigDecimal(str(e, "amount")));
        return sum;
    }

    private String dictName(String type, String id) {
        for (JsonElement e : s.data.getAsJsonObject("dictionaries").getAsJsonArray(type)) {
            if (id.equals(str(e.getAsJsonObject(), "dictId"))) return str(e.getAsJsonObject(), "dictName");
        }
        return null;
    }

    private String dictId(String type, String name) {
        for (JsonElement e : s.data.getAsJsonObject("dictionaries").getAsJsonArray(type)) {
            if (name.equals(str(e.getAsJsonObject(), "dictName"))) return str(e.getAsJsonObject(), "dictId");
        }
        return null;
    }

    private static Date parse(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME);
            f.setLenient(false);
            return f.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int number(String s, int dflt) {
        if (s.isEmpty()) return dflt;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- trade-limit pages: {responseCode, showMsg, data} ----

    /** The agent's merchants: "self" its own, "down" those of its sub-agents, "all" both; searched, one page. */
    private Object transCustomerList(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String level = r.get("level");
        if (!level.equals("all") && !level.equals("self") && !level.equals("down")) return fail("1", "查询层级有误");
        int page = number(r.get("page"), 1);
        if (page < 1) return fail("1", "页码有误");
        String key = r.get("customerNoOrName").trim();
        int size = s.data.get("transCustomerPageSize").getAsInt();
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 0;
        for (JsonElement e : s.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (!reaches(r.agent, m, level)) continue;
            if (!key.isEmpty() && !str(m, "customerNo").contains(key) && !str(m, "shortName").contains(key)) continue;
            if (n++ < (page - 1) * size || out.size() >= size) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("shortName", str(m, "shortName"));
            v.put("customerNo", str(m, "customerNo"));
            v.put("isEdit", str(m, "isEdit"));
            out.add(v);
        }
        return ok("data", out);
    }

    private Object getBaseInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject m = merchant(r.agent, r.get("customerNo"));
        if (m == null) return fail("1", "商户不存在");
        String idNo = str(m, "idNo");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("showName", str(m, "shortName"));
        d.put("custName", str(m, "custName"));
        d.put("showIdNo", idNo.length() > 10 ? idNo.substring(0, 6) + "********" + idNo.substring(idNo.length() - 4) : idNo);
        d.put("idNo", idNo);
        d.put("legalName", str(m, "legalName"));
        d.put("agentLevel", str(m, "agentLevel"));
        d.put("customerNo", str(m, "customerNo"));
        d.put("staff", str(m, "staff"));
        d.put("belongAgentName", agentName(str(m, "agent")));
        return ok("data", d);
    }

    /** The issuing bank and card type (CREDIT/DEBIT) by the longest matching card BIN. */
    private Object getBankInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject bin = bin(r.get("cardNo"));
        if (bin == null) return fail("1", "无法识别该银行卡，请核对卡号");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bankName", str(bin, "bankName"));
        d.put("bankCode", str(bin, "bankCode"));
        d.put("cardType", str(bin, "cardType"));
        d.put("bankUp", "");
        return ok("data", d);
    }

    /** "Sends" a card verification code to the card holder's phone: kept in state and printed to the log. */
    private Object getCardVarifyCode(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String phone = r.get("phoneNo"), card = r.get("settleCard");
        if (!phone.matches("1[3-9]\\d{9}")) return fail("1", "手机号格式错误");
        if (bin(card) == null) return fail("1", "无法识别该银行卡，请核对卡号");
        JsonArray codes = s.list("cardCodes");
        for (Iterator<JsonElement> it = codes.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (phone.equals(str(c, "phoneNo")) && card.equals(str(c, "settleCard"))) it.remove();
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("phoneNo", phone);
        c.addProperty("settleCard", card);
        c.addProperty("code", code);
        codes.add(c);
        StubServer.log("SMS to " + phone + ": card verification code " + code);
        return ok(null, null);
    }

    /** Checks the card, the holder and the SMS code, then marks the merchant authenticated ("isEdit" 1). */
    private Object valCardInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject m = merchant(r.agent, r.get("customerNo"));
        if (m == null) return fail("1", "商户不存在");
        JsonObject bin = bin(r.get("cardNo"));
        if (bin == null || !str(bin, "bankCode").equals(r.get("bankCode"))) return fail("2", "请先通过卡号识别开户行");
        if ("DEBIT".equals(str(bin, "cardType")) && !"1".equals(str(m, "agentLevel"))) return fail("2", "不支持非信用卡认证");
        if (!str(m, "legalName").equals(r.get("name")) || !str(m, "idNo").equals(r.get("idNo"))) return fail("3", "持卡人信息与商户信息不符");
        JsonObject sent = null;
        for (JsonElement e : s.list("cardCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (r.get("phoneNo").equals(str(c, "phoneNo")) && r.get("cardNo").equals(str(c, "settleCard"))) sent = c;
        }
        if (sent == null || !str(sent, "code").equals(r.get("vcode"))) return fail("4", "验证码错误");
        s.list("cardCodes").remove(sent);
        m.addProperty("isEdit", "1");
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", r.get("cardNo"));
        card.addProperty("bankCode", r.get("bankCode"));
        card.addProperty("cardType", str(bin, "cardType"));
        card.addProperty("phoneNo", r.get("phoneNo"));
        m.add("authCard", card);
        StubServer.log("merchant " + str(m, "customerNo") + " authenticated with card " + r.get("cardNo"));
        return ok(null, null);
    }

    /** A merchant's limits (in 10 000 yuan): the base ones until it is authenticated, the raised ones after. */
    private Object customerLimit(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject m = merchant(r.agent, r.get("customerNo"));
        if (m == null) return fail("1", "商户不存在");
        JsonObject limits = s.data.getAsJsonObject("customerLimits");
        return ok("data", limits.getAsJsonObject("0".equals(str(m, "isEdit")) ? "base" : "raised"));
    }

    private JsonObject merchant(JsonObject agent, String customerNo) {
        for (JsonElement e : s.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "customerNo").equals(customerNo) && reaches(agent, m, "all")) return m;
        }
        return null;
    }

    /** Whether the merchant belongs to the agent itself ("self") or to an agent below it ("down"). */
    private boolean reaches(JsonObject agent, JsonObject merchant, String level) {
        String me = str(agent, "mobile"), owner = str(merchant, "agent");
        boolean self = me.equals(owner);
        if (level.equals("self")) return self;
        boolean down = false;
        for (String up = parent(owner); up != null && !down; up = parent(up)) down = me.equals(up);
        return level.equals("down") ? down : self || down;
    }

    private String parent(String mobile) {
        for (JsonElement e : s.list("subAgents")) {
            JsonObject a = e.getAsJsonObject();
            if (mobile.equals(str(a, "mobile"))) return str(a, "parent");
        }
        return null;
    }

    private String agentName(String mobile) {
        JsonObject a = s.agentByMobile(mobile);
        if (a != null) return str(a, "name");
        for (JsonElement e : s.list("subAgents")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private JsonObject bin(String cardNo) {
        if (!cardNo.matches("\\d{13,19}")) return null;
        JsonObject best = null;
        for (JsonElement e : s.list("cardBins")) {
            JsonObject b = e.getAsJsonObject();
            if (cardNo.startsWith(str(b, "bin")) && (best == null || str(b, "bin").length() > str(best, "bin").length())) best = b;
        }
        return best;
    }
}
