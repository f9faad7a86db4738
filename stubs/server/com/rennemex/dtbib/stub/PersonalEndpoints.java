package com.rennemex.dtbib.stub;

import static com.rennemex.dtbib.stub.Endpoints.NOT_LOGGED_IN;
import static com.rennemex.dtbib.stub.Endpoints.fail;
import static com.rennemex.dtbib.stub.Endpoints.ok;
import static com.rennemex.dtbib.stub.Endpoints.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stand-in's password reset, SMS codes, feedback, logout and the agent's own data. */
class PersonalEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer s;

    PersonalEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route("recommender/sendCheckCodeFindPwd", this::sendCheckCodeFindPwd);
        s.route("recommender/verificationCode", this::verificationCode);
        s.route("recommender/findPassword", this::findPassword);
        s.route("recommender/changePassword", this::changePassword);
        s.route("recommender/remainAccountInfo", this::remainAccountInfo);
        s.route("appFeedback/saveFeedback", this::saveFeedback);
    }

    /** Forgot password, step 1: a new 6-digit code for a registered mobile, kept on the agent and "sent" to the log. */
    private Object sendCheckCodeFindPwd(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1", "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        a.addProperty("findPwdCode", code);
        StubServer.log("SMS to " + r.get("mobile") + ": 您的找回密码验证码是 " + code);
        return ok(null, null);
    }

    /** Forgot password, step 1 → 2: the code must be the one last sent to this mobile. */
    private Object verificationCode(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1", "该手机号未注册");
        if (!codeMatches(a, r.get("verificationCode"))) return fail("3", "验证码错误");
        return ok(null, null);
    }

    /** Forgot password, step 2: checks the code again, sets the new password, spends the code and ends the agent's session. */
    private Object findPassword(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1", "该手机号未注册");
        if (!codeMatches(a, r.get("verificationCode"))) return fail("3", "验证码错误");
        if (r.get("password").isEmpty()) return fail("4", "密码不能为空");
        a.addProperty("password", r.get("password"));
        a.remove("findPwdCode");
        a.remove("loginKey");
        return ok(null, null);
    }

    private static boolean codeMatches(JsonObject agent, String code) {
        return agent.has("findPwdCode") && !code.isEmpty() && str(agent, "findPwdCode").equals(code);
    }

    /** Change password: the old one must match; the new one is stored and a new loginKey replaces the old session. */
    private Object changePassword(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        if (!str(r.agent, "password").equals(r.get("password"))) return fail("2", "原密码错误");
        if (r.get("newPassword").isEmpty()) return fail("4", "新密码不能为空");
        r.agent.addProperty("password", r.get("newPassword"));
        String key = StubServer.newKey();
        r.agent.addProperty("loginKey", key);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("loginKey", key);
        c.put("userType", str(r.agent, "userType"));
        Map<String, Object> m = ok("content", c);
        m.put("showMsg", "密码修改成功");
        return m;
    }

    /** The agent's balance: the sum of its account entries (income positive, withdrawals negative). */
    private Object remainAccountInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : s.list("accountEntries")) {
            JsonObject en = e.getAsJsonObject();
            if (mobile.equals(str(en, "mobile"))) sum = sum.add(new BigDecimal(str(en, "amount")));
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("accountAmount", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return ok("content", c);
    }

    /** Feedback: kept with the agent's mobile, the client type and the time. */
    private Object saveFeedback(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String content = r.get("content");
        if (content.trim().isEmpty()) return fail("4", "反馈内容不能为空");
        if (content.length() > 200) return fail("5", "反馈内容不能超过200字");
        JsonObject f = new JsonObject();
        f.addProperty("mobile", str(r.agent, "mobile"));
        f.addProperty("clientType", r.get("clientType"));
        f.addProperty("content", content);
        f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.list("feedbacks").add(f);
        Map<String, Object> m = ok(null, null);
        m.put("showMsg", "感谢您的反馈");
        return m;
    }
}
