/*
 * Drives the message and notice screens, push intents, announcement pages and the to-do list
 * through AppDriver command strings. Each test then checks what the screen shows and what
 * server.data holds afterwards. Each test starts with enter using a seeded mobile and password,
 * then opens a screen by its class name. List rows are read through list() and title(), which
 * index the RecyclerView with id swipe_target. Server-side effects are read back with byId. Tests
 * change server.data in place, so each assertion depends on the steps before it running in order.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.models.WVA;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeModel;
import com.rennemex.dtbib.models.home.ui.activity.AnnouncementAty;
import com.rennemex.dtbib.models.home.utils.AnnouncementUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.message.MessageDetailsActivity;
import com.rennemex.dtbib.models.message.ui.activity.MessageAndNoticeAty;
import com.rennemex.dtbib.models.message.ui.activity.MessageDetailsAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/** Messages and notices, push, announcements, to-do list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends ProgramTestBase {
    /**
     * Every list assertion in this class goes through this cast, so a screen whose swipe_target is
     * not a RecyclerView fails here with a ClassCastException.
     */
    private RecyclerView list() {
        return (RecyclerView) app.find("swipe_target");
    }

    /**
     * Indexes laid-out child views, not adapter positions: after scrolling, index 0 is the first
     * visible row. That is why the delete step swipes back to the top first.
     */
    private String title(int i) {
        return ((TextView) list().getChildAt(i).findViewById(R.id.tv_message_title)).getText().toString();
    }

    /**
     * Scans the array named key for the object whose id string equals id. It returns null when
     * none matches, which is how deletions are proven. It throws if key names no array.
     */
    private JsonObject byId(String key, String id) {
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Builds a command of the form "send <action> <key>=<value>". It then settles 800 ms so the
     * receiver's server call and any screen change finish before the caller asserts.
     */
    private void push(String action, String key, String value) throws Exception {
        app.exec("send " + action + " " + key + "=" + value);
        app.settle(800);
    }

    @Test
    public void messagesListDetailMarksReadAndDeletes() throws Exception {
        enter("13800138000", "123456");
        app.exec("open .models.message.ui.activity.MessageAndNoticeAty");
        // The first page holds 10 rows, and the view with id "view" is expected visible before any
        // row has been opened.
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals("商户审核通过", title(0));
        assertEquals(View.VISIBLE, app.find("view").getVisibility());

        // Opening the row both shows the detail screen and sets message 11's isRead to Y on the
        // server, which is checked right after.
        String detail = app.exec("tap " + title(0));
        assertEquals(MessageDetailsAty.class, app.current().getClass());
        assertTrue(detail.contains("tv_title: 个人消息"));
        assertTrue(detail.contains("tv_time: 2026-12-11"));
        assertEquals("Y", byId("messages", "11").get("isRead").getAsString());
        app.exec("tap ll_message_back");
        assertEquals(MessageAndNoticeAty.class, app.current().getClass());

        // One pull-up loads the remaining 2 rows, for 12 in all. A second pull-up finds nothing
        // more and reports it by toast.
        pullUp("swipe_target");
        assertEquals(12, list().getAdapter().getItemCount());
        assertTrue(pullUp("swipe_target").contains("[toast] 已经没有消息了"));

        // Swipes down until the list cannot scroll up, so title(1) is the second row from the top.
        // The bound of 20 stops the loop if the top is never reached.
        for (int i = 0; i < 20 && list().canScrollVertically(-1); i++) app.exec("swipe swipe_target down");
        // The long-press shows the delete button. After tapping it, message 22 is gone from server
        // data and the list shrinks from 12 to 11.
        app.exec("hold " + title(1));
        app.exec("tap btn_delect_item");
        assertEquals(null, byId("messages", "22"));
        assertEquals(11, list().getAdapter().getItemCount());
    }

    @Test
    public void noticesAreReadAndDeletedPerAgent() throws Exception {
        enter("13800138000", "123456");
        app.exec("open .models.message.ui.activity.MessageAndNoticeAty");
        // tv_right switches the screen to notices, which list 3 entries for this agent.
        app.exec("tap tv_right");
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("费率调整通知", title(0));
        assertTrue(app.exec("tap " + title(0)).contains("tv_title: 公告"));
        // Read state for a notice is kept per agent: the agent's mobile is appended to the
        // notice's readBy array instead of a flag being set.
        assertTrue(byId("notices", "2").getAsJsonArray("readBy").toString().contains("13800138000"));
        app.exec("back");
        // Deleting the third row likewise appends the mobile to notice 3's deletedBy, and the list
        // drops to 2.
        app.exec("hold " + title(2));
        app.exec("tap btn_delect_item");
        assertEquals(2, list().getAdapter().getItemCount());
        assertTrue(byId("notices", "3").getAsJsonArray("deletedBy").toString().contains("13800138000"));
    }

    @Test
    public void listFailureAndUnknownDetailAreReported() throws Exception {
        enter("13800138000", "123456");
        // Opening the detail screen directly with an id that has no record yields the
        // does-not-exist toast.
        assertTrue(app.exec("open .models.message.ui.activity.MessageDetailsAty id=99 type=message").contains("[toast] 消息不存在"));
        app.exec("back");
        // With the server closed, the list request fails and the list screen reports it with the
        // network-failure toast.
        server.close();
        assertTrue(app.exec("open .models.message.ui.activity.MessageAndNoticeAty").contains("[toast] 查询失败，请检查网络"));
    }

    @Test
    public void otherVersionListOpensDetailAndDeletes() throws Exception {
        enter("13900139000", "654321");
        // The second seeded agent, on the MessageAndNoticeActivity screens of the message package,
        // has exactly one message.
        app.exec("open .models.message.MessageAndNoticeActivity");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("请完成实名认证", title(0));
        String detail = app.exec("tap " + title(0));
        assertEquals(MessageDetailsActivity.class, app.current().getClass());
        assertTrue(detail.contains("请在“我的”中完成实名认证。"));
        assertEquals("Y", byId("messages", "40").get("isRead").getAsString());
        app.exec("tap ll_message_back");
        app.exec("tap tv_right");
        // notice 4 is addressed to this agent only; notice 2 it has read already
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("代理商专属政策", title(2));
        // The first notice row's state view is GONE, so that row counts as already read for this
        // agent.
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.view_message_notice_state).getVisibility());
        app.exec("hold " + title(0));
        assertTrue(app.exec("tap btn_delect_item").contains("[toast] 删除成功"));
        assertTrue(byId("notices", "2").getAsJsonArray("deletedBy").toString().contains("13900139000"));
    }

    @Test
    public void pushRegistersIdAndOpensTheNamedScreen() throws Exception {
        // A registration id that arrives before login is not attached to any agent, so pushId is
        // still absent after enter. The id sent after login is stored on the agent's record.
        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "reg-before-login");
        enter("13800138000", "123456");
        JsonObject agent = agent("13800138000");
        assertFalse(agent.has("pushId"));
        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "reg-42");
        assertEquals("reg-42", agent.get("pushId").getAsString());

        // redirectParams is itself a JSON string nested inside the extra. Type native with
        // redirect noticeList opens the message screen on its notice tab, and its back button
        // returns to UINavi.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"redirectParams\":\"{\\\"type\\\":\\\"native\\\",\\\"redirect\\\":\\\"noticeList\\\"}\"}");
        assertEquals(MessageAndNoticeAty.class, app.current().getClass());
        assertEquals("费率调整通知", title(0));
        app.exec("tap ll_message_back");
        assertEquals(UINavi.class, app.current().getClass());

        // Type h5 opens AddCommercialAty, and the redirect address is carried in the url extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"redirectParams\":\"{\\\"type\\\":\\\"h5\\\",\\\"redirect\\\":\\\"http://127.0.0.1/h5/act.html\\\",\\\"title\\\":\\\"活动\\\"}\"}");
        assertEquals(AddCommercialAty.class, app.current().getClass());
        assertEquals("http://127.0.0.1/h5/act.html", app.current().getIntent().getStringExtra("url"));
        app.exec("back");

        // a page on another site opens without the login key and without the page bridge
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"redirectParams\":\"{\\\"type\\\":\\\"h5\\\",\\\"redirect\\\":\\\"https://outside.example/act.html\\\",\\\"title\\\":\\\"活动\\\"}\"}");
        assertEquals(AddCommercialAty.class, app.current().getClass());
        assertEquals("https://outside.example/act.html", loadedUrl());
        // The Robolectric shadow returns null from getJavascriptInterface when no object was
        // registered under that name.
        assertNull(shadowOf(AppDriver.webView(app.current().getWindow().getDecorView())).getJavascriptInterface("upChat"));
    }

    @Test
    public void announcementsPageThroughAndListFromTheCache() throws Exception {
        enter("13800138000", "123456");
        // The announcement model is parsed by ModelParser from literal JSON rather than fetched.
        // With two entries, showAnnouncemen returns true, and the model is passed to
        // AnnouncementAty in the announcementValue extra.
        RespNoticeModel notices = ModelParser.toModel("{\"content\":[{\"id\":1,\"title\":\"系统升级公告\",\"level\":\"IMPORTANT\",\"createTime\":\"2026-12-10\"},"
                + "{\"id\":2,\"title\":\"费率调整通知\",\"level\":\"NORMAL\",\"createTime\":\"2026-12-12\"}]}", RespNoticeModel.class);
        assertTrue(AnnouncementUtil.getInstance().showAnnouncemen(notices));
        app.current().startActivity(new Intent(app.current(), AnnouncementAty.class).putExtra("announcementValue", notices));
        app.settle(300);
        // An empty command only returns the current screen dump, which here contains the detail
        // address for messageId=1. gonggao_next then moves on to messageId=2.
        assertTrue(app.exec("").contains("message/toDetail?messageId=1"));
        assertTrue(app.exec("tap gonggao_next").contains("message/toDetail?messageId=2"));
        app.exec("back");
        assertEquals(AnnouncementAty.class, app.current().getClass());
        // Tapping next on the last announcement closes the page and lands on UINavi.
        app.exec("tap gonggao_next");
        assertEquals(UINavi.class, app.current().getClass());

        // The notification list groups entries into an important section and a normal section.
        // Tapping an entry opens WVA on that message's detail address.
        String list = app.exec("open .models.home.ui.activity.NotificationAty");
        assertTrue(list.contains("重要消息") && list.contains("普通消息"));
        app.exec("tap 费率调整通知");
        assertEquals(WVA.class, app.current().getClass());
        assertTrue(app.exec("").contains("message/toDetail?messageId=2"));
    }

    @Test
    public void toDoListOpensItsPageOrSaysNothingToDo() throws Exception {
        enter("13800138000", "123456");
        String screen = app.exec("open .models.home.Matter.UIMatterList");
        assertTrue(screen.contains("gn_item_content: 待补充资质商户"));
        // The list has two to-do items. The second has nothing pending and only toasts; the first
        // opens its page.
        assertEquals(2, ((ListView) app.find("sub_main_listview")).getCount());
        assertTrue(app.exec("tap 待激活机具").contains("[toast] 暂无待办事项"));
        app.exec("tap 待补充资质商户");
        assertEquals(AddCommercialAty.class, app.current().getClass());
        // The page address ends with the item index 0 and the current login key as query
        // parameters.
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("todoList.html?item=0&loginKey=" + APLike.getLoginKey()));
    }

    @Test
    public void toDoListOfALoggedOutAgentShowsTheServerError() throws Exception {
        enter("13800138000", "123456");
        // Removing loginKey from the agent's server record makes the server reject the to-do
        // request. The toast shows the server's code 9 followed by its message.
        agent("13800138000").remove("loginKey");
        assertTrue(app.exec("open .models.home.Matter.UIMatterList").contains("[toast] 9:登录已失效，请重新登录"));
    }
}
