package com.rennemex.dtbib.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.rennemex.dtbib.stub.Endpoints.NOT_LOGGED_IN;
import static com.rennemex.dtbib.stub.Endpoints.ok;
import static com.rennemex.dtbib.stub.Endpoints.readBy;
import static com.rennemex.dtbib.stub.Endpoints.str;
import static com.rennemex.dtbib.stub.Endpoints.visible;

/**
 * The stand-in's messages, notices, push registration and to-do endpoints. State lives in the
 * keys the home endpoints read too: "messages" (one agent's each, isRead Y/N, deleted ones removed), "notices"
 * (for all agents or those listed; per-agent readBy/deletedBy lists) and "matters"; an agent's push id is kept
 * on the agent. The message service answers {code, msg, data}; "0000" is success.
 */
class MessageEndpoints {
    /** Rows per page of the message and notice lists; pages count from 1. */
    static final int PAGE_SIZE = 10;

    private final StubServer s;

    MessageEndpoints(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route("appMessageInfo/findAllAppMessageInfo", r -> r.agent == null ? NOT_LOGGED_IN : page(r, messages(r)));
        s.route("notice/queryNoticeList", r -> r.agent == null ? NOT_LOGGED_IN : page(r, notices(r)));
        s.route("appMessageInfo/findUnReadCount", this::unReadCount);
        s.route("appMessageInfo/findAppMessageInfoDetail", r -> r.agent == null ? NOT_LOGGED_IN : detail(message(r, r.get("messageId")), "消息不存在"));
        s.route("notice/noticeDetail", r -> r.agent == null ? NOT_LOGGED_IN : detail(notice(r, r.get("noticeId")), "公告不存在"));
        s.route("appMessageInfo/updateIsRead", r -> read(r, false));
        s.route("notice/readNotice", r -> read(r, true));
        s.route("appMessageInfo/deleteMessage", this::deleteMessage);
        s.route("notice/deleteNotice", this::deleteNotice);
        s.route("allianceMessage/register", this::registerPush);
        s.route("recommender/waitTransactThing", this::waitTransactThing);
        s.route("message/toDetail", this::noticePage);
    }

    static Map<String, Object> done(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0000");
        m.put("msg", "成功");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> refused(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0001");
        m.put("msg", msg);
        return m;
    }

    /** The agent's messages as list rows, newest first. */
    private List<Map<String, Object>> messages(StubServer.Req r) {
        String mobile = str(r.agent, "mobile");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(str(m, "mobile"))) rows.add(row(m, "Y".equals(str(m, "isRead"))));
        }
        rows.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return rows;
    }

    /** The notices this agent sees, with its own read flag, newest first. */
    private List<Map<String, Object>> notices(StubServer.Req r) {
        String mobile = str(r.agent, "mobile");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (visible(n, mobile)) {
                Map<String, Object> row = row(n, readBy(n, mobile));
                row.put("noticeType", str(n, "noticeType"));
                row.put("noticeLevel", str(n, "noticeLevel"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return rows;
    }

    private static Map<String, Object> row(JsonObject o, boolean read) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", str(o, "id"));
        v.put("title", str(o, "title"));
        v.put("briefContent", str(o, "briefContent"));
        v.put("createTime", str(o, "createTime"));
        v.put("isRead", read ? "Y" : "N");
        return v;
    }

    /** Page currentPage (from 1) of rows; a page past the end is empty. */
    private static Object page(StubServer.Req r, List<Map<String, Object>> rows) {
        int page;
        try {
            page = Integer.parseInt(r.get("currentPage"));
        } catch (NumberFormatException e) {
            return refused("页码错误");
        }
        if (page < 1) return refused("页码错误");
        int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
        Map<String, Object> m = done(new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))));
        m.put("totalResult", String.valueOf(rows.size()));
        m.put("totalPage", String.valueOf((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return m;
    }

    private Object unReadCount(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        int messages = 0, notices = 0;
        for (Map<String, Object> m : messages(r)) if ("N".equals(m.get("isRead"))) messages++;
        for (Map<String, Object> n : notices(r)) if ("N".equals(n.get("isRead"))) notices++;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("unReadMessage", String.valueOf(messages));
        c.put("unReadNotice", String.valueOf(notices));
        return done(c);
    }

    /** One of the agent's messages by id, or null. */
    private JsonObject message(StubServer.Req r, String id) {
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (id.equals(str(m, "id")) && str(r.agent, "mobile").equals(str(m, "mobile"))) return m;
        }
        return null;
    }

    /** A notice this agent sees, by id, or null. */
    private JsonObject notice(StubServer.Req r, String id) {
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "id")) && visible(n, str(r.agent, "mobile"))) return n;
        }
        return null;
    }

    private static Object detail(JsonObject o, String missing) {
        if (o == null) return refused(missing);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", str(o, "id"));
        v.put("title", str(o, "title"));
        v.put("content", str(o, "content"));
        v.put("createTime", str(o, "createTime"));
        return done(v);
    }

    /** ids is a JSON array of ids; each must be one of the agent's messages (notices) or nothing is marked. */
    private Object read(StubServer.Req r, boolean notices) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        JsonArray ids;
        try {
            ids = JsonParser.parseString(r.get("ids")).getAsJsonArray();
        } catch (RuntimeException e) {
            return refused("参数错误");
        }
        if (ids.size() == 0) return refused("参数错误");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject o = notices ? notice(r, id.getAsString()) : message(r, id.getAsString());
            if (o == null) return refused(notices ? "公告不存在" : "消息不存在");
            found.add(o);
        }
        for (JsonObject o : found) {
            if (!notices) {
                o.addProperty("isRead", "Y");
            } else if (!readBy(o, mobile)) {
                if (!o.has("readBy")) o.add("readBy", new JsonArray());
                o.getAsJsonArray("readBy").add(mobile);
            }
        }
        return done(null);
    }

    private Object deleteMessage(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        for (Iterator<JsonElement> it = s.list("messages").iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (r.get("messageId").equals(str(m, "id")) && mobile.equals(str(m, "mobile"))) {
                it.remove();
                return done(null);
            }
        }
        return refused("消息不存在");
    }

    /** A notice stays for the other agents; this one no longer sees it. */
    private Object deleteNotice(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        JsonObject n = notice(r, r.get("noticeId"));
        if (n == null) return refused("公告不存在");
        if (!n.has("deletedBy")) n.add("deletedBy", new JsonArray());
        n.getAsJsonArray("deletedBy").add(str(r.agent, "mobile"));
        return done(null);
    }

    /** Keeps the agent's JPush registration id (one per agent, the newest wins). */
    private Object registerPush(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        if (r.get("pushId").isEmpty()) return refused("pushId为空");
        r.agent.addProperty("pushId", r.get("pushId"));
        r.agent.addProperty("osType", r.get("osType"));
        StubServer.log("push id of " + str(r.agent, "mobile") + ": " + r.get("pushId"));
        return done(null);
    }

    /** The agent's to-do items: what, how many, and the page that handles them. */
    private Object waitTransactThing(StubServer.Req r) {
        if (r.agent == null) return NOT_LOGGED_IN;
        String mobile = str(r.agent, "mobile");
        List<Map<String, Object>> backlog = new ArrayList<>();
        JsonArray matters = s.list("matters");
        for (int i = 0; i < matters.size(); i++) {
            JsonObject m = matters.get(i).getAsJsonObject();
            if (!mobile.equals(str(m, "mobile"))) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("backlogContent", str(m, "backlogContent"));
            v.put("backlogCount", str(m, "count"));
            v.put("backlogUrl", StubServer.ROOT + "h5/todoList.html?item=" + i);
            backlog.add(v);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("backlog", backlog);
        Map<String, Object> out = ok("content", c);
        out.put("realNamestatus", str(r.agent, "realNameStatus"));
        return out;
    }

    /** The announcement detail page (AnnouncementAty, NotificationAty → WVA) for a logged-in agent. */
    private Object noticePage(StubServer.Req r) {
        if (r.agent == null) return "<html><body>登录已失效，请重新登录</body></html>";
        JsonObject n = notice(r, r.get("messageId"));
        if (n == null) return "<html><body>公告不存在</body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(str(n, "title")) + "</title></head><body><h3>"
                + esc(str(n, "title")) + "</h3><p>" + esc(str(n, "createTime")) + "</p><p>" + esc(str(n, "content")) + "</p></body></html>";
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
