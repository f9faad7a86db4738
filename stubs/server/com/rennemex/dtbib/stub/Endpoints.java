package com.rennemex.dtbib.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the server stand-in, each doing its work on the seeded state. Answers follow the app's
 * response models: {responseCode, showMsg, content|data}; "0" is success.
 */
class Endpoints {
    private final StubServer s;

    Endpoints(StubServer s) {
        this.s = s;
    }

    static Map<String, Object> ok(String key, Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("responseCode", "0");
        m.put("showMsg", "成功");
        if (key != null) m.put(key, content);
        return m;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("responseCode", code);
        m.put("showMsg", msg);
        return m;
    }

    /** Not logged in (no agent for this loginKey). */
    static final Map<String, Object> NOT_LOGGED_IN = fail("9", "登录已失效，请重新登录");

    void register() {
        new PersonalEndpoints(s).register();
        new MoneyEndpoints(s).register();
        new MessageEndpoints(s).register();
        new RealNameEndpoints(s).register();
        new OtherVersionEndpoints(s).register();
        new AdEndpoints(s).register();
        s.route("recommender/login", this::login);
        s.route("recommender/homepageInfo", this::homepageInfo);
        s.route("recommender/noticeNum", this::noticeNum);
        s.route("appMessageInfo/findPopList", this::findPopList);
        s.route("recommender/versionCheck", this::versionCheck);
        s.route(".apk", this::download);
        s.route(".png", this::picture);
        s.route("recommender/logout", r -> {
            if (r.agent == null) return NOT_LOGGED_IN;
            r.agent.remove("loginKey");
            return ok(null, null);
        });
    }

    /** Home: the agent's real-name status and menu data. */
    private Object homepageInfo(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("realNamestatus", str(r.agent, "realNameStatus"));
        c.put("audiRejectReason", str(r.agent, "audiRejectReason"));
        c.put("homeUpdateTime", str(s.data, "homeUpdateTime"));
        return ok("content", c);
    }

    /** Unread notices and messages of this agent, and its open to-do items. */
    private Object noticeNum(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        int notices = 0, things = 0;
        for (JsonElement e : s.list("notices")) {
            if (visible(e.getAsJsonObject(), mobile) && !readBy(e.getAsJsonObject(), mobile)) notices++;
        }
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(str(m, "mobile")) && !"Y".equals(str(m, "isRead"))) notices++;
        }
        for (JsonElement e : s.list("matters")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(str(m, "mobile"))) things += m.get("count").getAsInt();
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("totalCount", String.valueOf(notices + things));
        c.put("noticeCount", String.valueOf(notices));
        c.put("waitTransactThingCount", String.valueOf(things));
        return ok("content", c);
    }

    /** Important notices (level 2) this agent has not read yet, for the home pop-up; each pops up once. */
    private Object findPopList(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if ("2".equals(str(n, "noticeLevel")) && visible(n, mobile) && !readBy(n, mobile) && !in(n, "poppedTo", mobile)) {
                if (!n.has("poppedTo")) n.add("poppedTo", new JsonArray());
                n.getAsJsonArray("poppedTo").add(mobile);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", str(n, "id"));
                v.put("title", str(n, "title"));
                v.put("content", str(n, "content"));
                v.put("createTime", str(n, "createTime"));
                v.put("type", str(n, "noticeType"));
                out.add(v);
            }
        }
        Map<String, Object> m = ok("data", out);
        m.put("code", "0000");
        return m;
    }

    /** Compares the app's version with the newest one: 0 current, 1 optional update, 2 forced update. */
    private Object versionCheck(StubServer.Req r) {
        JsonObject v = s.data.getAsJsonObject("version");
        String newest = str(v, "versionNo");
        String status = compare(newest, r.get("appVersion")) > 0 ? (v.get("forced").getAsBoolean() ? "2" : "1") : "0";
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("versionNo", newest);
        c.put("checkStatus", status);
        c.put("description", str(v, "description"));
        c.put("updatePath", StubServer.ROOT + "download/app-" + newest + ".apk");
        return ok("content", c);
    }

    /** The newest package: its size comes from the data file, its bytes are made here. */
    private Object download(StubServer.Req r) {
        JsonObject v = s.data.getAsJsonObject("version");
        if (!r.path.endsWith("app-" + str(v, "versionNo") + ".apk")) return StubServer.NOT_FOUND;
        // The bytes follow the pattern (byte)(i * 31), giving 0, 31, 62, … and wrapping past 255
        // (i = 9 gives 279, stored as 23), so only the length matches the configured size; the
        // file starts with 0 rather than the zip signature every APK begins with, so Android will
        // not install it as it would the real update package.
        byte[] b = new byte[v.get("size").getAsInt()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31);
        return b;
    }

    /** A picture the data or the screens name (image/…, e.g. a menu icon, a bank's icon): one solid colour, from its path. */
    private Object picture(StubServer.Req r) {
        if (!r.path.contains("/image/")) return StubServer.NOT_FOUND;
        float hue = (r.path.hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24);
        return AdEndpoints.png(java.awt.Color.HSBtoRGB(hue, 0.6f, 0.85f));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A notice is for every agent unless it names its agents; deleted ones are gone for that agent. */
    static boolean visible(JsonObject n, String mobile) {
        return (!n.has("agents") || n.getAsJsonArray("agents").contains(new JsonPrimitive(mobile)))
                && !(n.has("deletedBy") && n.getAsJsonArray("deletedBy").contains(new JsonPrimitive(mobile)));
    }

    static boolean readBy(JsonObject n, String mobile) {
        return in(n, "readBy", mobile);
    }

    static boolean in(JsonObject n, String list, String mobile) {
        return n.has(list) && n.getAsJsonArray(list).contains(new JsonPrimitive(mobile));
    }

    private Object login(StubServer.Req r) {
        JsonObject a = s.agentByMobile(r.get("mobile"));
        if (a == null) return fail("1", "该手机号未注册");
        if (!a.get("password").getAsString().equals(r.get("password"))) return fail("2", "密码错误");
        String key = StubServer.newKey();
        a.addProperty("loginKey", key);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("loginKey", key);
        c.put("userType", str(a, "userType"));
        return ok("content", c);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
