/*
 * Exercises the account, withdrawal and trade-limit-raise screens end to end, comparing what is
 * displayed with values recomputed from server.data. balance sums the accountEntries of one mobile
 * and entries counts them, so expectations follow whatever the seed holds rather than fixed
 * numbers. merchant and lastSmsCode read back state the server wrote while answering the app.
 * pickDay reaches into MaterialCalendarView by reflection to simulate a date tap. Tests change
 * server.data in place, so later assertions in a test depend on earlier steps.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rennemex.dtbib.models.myaccount.ui.activity.MyAccountAcitivy;
import com.rennemex.dtbib.models.myaccount.ui.activity.WithdrawalAty;
import com.rennemex.dtbib.models.myaccount.ui.activity.WithdrawalProgressAty;
import com.rennemex.dtbib.models.myaccount.ui.activity.WithdrawalSuccesAty;
import com.rennemex.dtbib.models.transbringup.TranBringUpResult;
import com.rennemex.dtbib.models.transbringup.TransBringUpActivity;
import com.rennemex.dtbib.models.transbringup.TransBringUpRZ;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My account, withdrawal, trade-limit raise, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest extends ProgramTestBase {
    /**
     * Class name relative to the app package, as the open command takes it; reopening it later
     * rebuilds the account screen from current server data.
     */
    private static final String ACCOUNT = ".models.myaccount.ui.activity.MyAccountAcitivy";

    /**
     * Counts rows whether the id names a ListView or a RecyclerView. Any other view type throws a
     * ClassCastException.
     */
    private int rows(String id) {
        View list = app.find(id);
        return list instanceof ListView ? ((ListView) list).getAdapter().getCount() : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** A day tapped on the account calendar (the library's own click path). */
    private void pickDay(int year, int month, int day) throws Exception {
        // The calendar dialog has to be opened first, or find("CalendarView") returns null.
        app.exec("tap ll_account_calender_query");
        MaterialCalendarView calendar = (MaterialCalendarView) app.find("CalendarView");
        // Calls the private onDateClicked so the library runs its own selection listeners, just as
        // a real tap would.
        Method click = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        click.setAccessible(true);
        // The month argument is 1-based while CalendarDay's is 0-based, so pickDay(year, 12, 2)
        // passes month 11.
        click.invoke(calendar, CalendarDay.from(year, month - 1, day), true);
        // Gives the filtered query time to answer before the caller inspects the list.
        app.exec("wait 300");
    }

    private JsonObject merchant(String customerNo) {
        for (JsonElement e : server.data.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("customerNo").getAsString().equals(customerNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The agent's seeded entries (some come from other areas' seed files): how many, of one type or all. */
    private int entries(String mobile, String type) {
        // A null type counts every entry of the mobile. The result is the expected row count of
        // the account list, for the unfiltered list or one type.
        int n = 0;
        for (JsonElement e : server.data.getAsJsonArray("accountEntries")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mobile").getAsString().equals(mobile) && (type == null || o.get("type").getAsString().equals(type))) n++;
        }
        return n;
    }

    private BigDecimal balance(String mobile) {
        // Summing amount strings as BigDecimal avoids binary rounding. setScale(2) yields the
        // two-decimal plain text compared with tv_account_show_money. It throws if an amount has
        // more than two decimals.
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : server.data.getAsJsonArray("accountEntries")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mobile").getAsString().equals(mobile)) sum = sum.add(new BigDecimal(o.get("amount").getAsString()));
        }
        return sum.setScale(2);
    }

    private String lastSmsCode() {
        JsonArray codes = server.data.getAsJsonArray("cardCodes");
        // The most recently sent code is the last element. If no code has been sent yet, get(-1)
        // throws.
        return codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void myAccountShowsBalanceEntriesAndFiltersByTypeAndDay() throws Exception {
        enter("13800138000", "123456");
        app.exec("open " + ACCOUNT);
        assertEquals(MyAccountAcitivy.class, app.current().getClass());
        assertEquals(balance("13800138000").toPlainString(), text("tv_account_show_money"));
        assertEquals("账户状态：可用", text("tv_account_state"));
        assertEquals(entries("13800138000", null), rows("list_myaccount"));

        // The conditions button opens ConditionsQueryDialog. Choosing the withdrawal type leaves
        // only entries of that type, and each row shows the type.
        assertTrue(app.exec("tap ll_account_conditions_query").contains("[dialog ConditionsQueryDialog]"));
        app.exec("tap 提现");
        assertEquals(entries("13800138000", "提现"), rows("list_myaccount"));
        assertEquals("提现", text("tv_account_item_type"));

        // A day with no entry of the chosen type shows the empty view and closes the calendar.
        pickDay(2026, 12, 2);
        assertTrue(app.find("ll_myaccount_null_data").isShown());
        assertNull(app.find("CalendarView"));

        // Resetting the type to all while the picked day still applies leaves the day's single
        // entry, +86.40.
        app.exec("tap ll_account_conditions_query");
        app.exec("tap 全部");
        assertEquals(1, rows("list_myaccount"));
        assertEquals("+86.40", text("tv_account_item_amount"));
    }

    @Test
    public void withdrawalChecksAmountTakesFeeRecordsItAndShowsProgress() throws Exception {
        enter("13800138000", "123456");
        app.exec("open " + ACCOUNT);
        app.exec("tap rl_account_withdrawal");
        assertEquals(WithdrawalAty.class, app.current().getClass());
        BigDecimal before = balance("13800138000");
        // The prompt groups thousands and keeps two decimals; a balance of 1520.5 reads 1,520.50.
        assertEquals("可提取金额:¥" + new DecimalFormat("#,##0.00").format(before), text("tv_account_prompt"));
        assertEquals("尾号0123的储蓄卡", text("tv_account_bank_code"));

        // 5 is below the 10.0 minimum. One cent above the balance is refused and disables the OK
        // button.
        app.exec("type ed_account_money 5");
        assertEquals("提现金额不得少于10.0", text("tv_account_prompt"));
        app.exec("type ed_account_money " + before.add(new BigDecimal("0.01")));
        assertEquals("提现金额不得大于账户余额", text("tv_account_prompt"));
        assertFalse(app.find("btn_account_ok").isEnabled());
        // For 100, the withheld tax shown is 6.00. The progress screen later reports 100 − 6 =
        // 94.00.
        app.exec("type ed_account_money 100");
        assertEquals("代扣税款 :6.00", text("tv_account_prompt"));
        assertTrue(app.find("btn_account_ok").isEnabled());

        app.exec("tap btn_account_ok");
        assertEquals(WithdrawalSuccesAty.class, app.current().getClass());
        assertEquals("¥100.0", text("tv_account_extract_number"));
        assertEquals("¥6.00", text("tv_account_poundage"));
        assertEquals("中国工商尾号0123", text("tv_account_bank_name_two"));

        // Back on the account screen, the balance has dropped by the full 100, not 94, and the new
        // entry shows as processing.
        app.exec("tap btn_account_succes");
        assertEquals(MyAccountAcitivy.class, app.current().getClass());
        assertEquals(before.subtract(new BigDecimal("100")).toPlainString(), text("tv_account_show_money"));
        assertEquals("处理中", text("tv_account_item_state"));
        app.exec("tap tv_account_item_state");
        assertEquals(WithdrawalProgressAty.class, app.current().getClass());
        assertEquals("正在处理", text("tv_cash_state"));
        assertEquals("94.00", text("tv_cash_money_number"));

        // a bank name shorter than four characters is shown whole
        server.data.getAsJsonArray("moneyAccounts").get(0).getAsJsonObject().addProperty("bankName", "农行");
        // Reopening the account screen makes the withdrawal form read the changed bank name.
        app.exec("open " + ACCOUNT);
        app.exec("tap rl_account_withdrawal");
        app.exec("type ed_account_money 100");
        app.exec("tap btn_account_ok");
        assertEquals("农行尾号0123", text("tv_account_bank_name_two"));

        // an amount of seven integer digits keeps its cents
        JsonObject income = new JsonObject();
        income.addProperty("mobile", "13800138000");
        income.addProperty("amount", "2000000.00");
        server.data.getAsJsonArray("accountEntries").add(income);
        app.exec("open " + ACCOUNT);
        app.exec("tap rl_account_withdrawal");
        app.exec("type ed_account_money 1234567.89");
        app.exec("tap btn_account_ok");
        // Expected balance is before − (100 + 100 + 1,234,567.89 = 1,234,767.89) + 2,000,000.00.
        // Both sides have scale 2, so an exact equals shows the cents survived.
        assertEquals(before.subtract(new BigDecimal("1234767.89")).add(new BigDecimal("2000000.00")), balance("13800138000"));
    }

    @Test
    public void failedWithdrawalShowsItsReason() throws Exception {
        enter("13800138000", "123456");
        // Opens the progress screen directly for a failed withdrawal, with its identifiers passed
        // in the extras named bankname and bankamount.
        app.exec("open .models.myaccount.ui.activity.WithdrawalProgressAty bankname=RP20261125001 bankamount=W20261125001");
        assertEquals("提现失败", text("tv_cash_state"));
        assertEquals("收款账户状态异常", text("tv_myaccount_withdrawal_failure"));
        assertEquals("141.00", text("tv_cash_money_number"));
    }

    @Test
    public void agentWithoutDepositCannotOpenWithdrawal() throws Exception {
        // For this agent, tapping withdrawal leaves the account screen in place, so no withdrawal
        // form opens.
        enter("13900139000", "654321");
        app.exec("open " + ACCOUNT);
        assertEquals(balance("13900139000").toPlainString(), text("tv_account_show_money"));
        app.exec("tap rl_account_withdrawal");
        assertEquals(MyAccountAcitivy.class, app.current().getClass());
    }

    @Test
    public void tradeLimitRaiseListsAuthenticatesCardWithSmsAndShowsRaisedLimits() throws Exception {
        enter("13800138000", "123456");
        bridge("creditTrade");
        assertEquals(TransBringUpActivity.class, app.current().getClass());
        // The creditTrade bridge leads to the merchant list, whose first page holds 10 rows.
        assertEquals(10, rows("swipe_target"));

        app.exec("tap 邻里便利店");
        assertEquals(TransBringUpRZ.class, app.current().getClass());
        assertEquals("M10000001", text("trans_rz_shh"));
        assertEquals("邻里便利店", text("trans_rz_shmc"));
        // The merchant's ID number is shown masked.
        assertEquals("110101********1234", text("trans_rz_sfz"));
        app.exec("type trans_rz_sjh 13812345678");
        app.exec("type trans_rz_yhkh 6259111234567890");
        // The card field regroups the digits in fours as they are typed.
        assertEquals("6259 1112 3456 7890", text("trans_rz_yhkh"));
        assertTrue(app.exec("tap trans_rz_getyzm").contains("[toast] 验证码发送成功"));
        // Requesting the code also fills in the issuing bank from the card number.
        assertEquals("中国工商银行", text("trans_rz_khh"));
        app.exec("type trans_rz_yzm " + lastSmsCode());
        app.exec("tap trans_rz_btn");
        assertEquals(TranBringUpResult.class, app.current().getClass());
        // Success shows the raised limit, and the merchant's isEdit on the server becomes "1".
        assertEquals("5万", text("trans_bringup_detail_jy_db_djk_xp"));
        assertEquals("1", merchant("M10000001").get("isEdit").getAsString());

        app.exec("back");
        assertEquals(TransBringUpActivity.class, app.current().getClass());
        // The refreshed list now shows this merchant as authenticated.
        assertTrue(app.exec("").contains("trans_bringup_item_status: 认证成功"));
    }

    @Test
    public void merchantListPagesFiltersAndSearches() throws Exception {
        enter("13800138000", "123456");
        bridge("creditTrade");
        // One pull-up reaches 12 rows, and the next reports no more data.
        pullUp("swipe_target");
        assertEquals(12, rows("swipe_target"));
        assertTrue(pullUp("swipe_target").contains("[toast] 暂无更多数据"));

        app.exec("tap trans_bringup_orderlist_spinner");
        // Choosing the subordinate filter relabels the spinner and leaves 3 merchants.
        app.exec("tap 下级");
        assertEquals("下级", text("trans_bringup_orderlist_sp"));
        assertEquals(3, rows("swipe_target"));

        // Searching by merchant number narrows the list to one merchant. It is already
        // authenticated, so tapping it goes straight to the result screen.
        app.exec("type trans_bringup_orderlist_editext M10000012");
        app.exec("tap trans_bringup_orderlist_btn");
        assertEquals(1, rows("swipe_target"));
        app.exec("tap 平安药房");
        assertEquals(TranBringUpResult.class, app.current().getClass());
        assertEquals("认证成功", text("auth_title_text"));
    }

    @Test
    public void cardAuthRefusesAWrongCodeAndDebitBelowLevelOne() throws Exception {
        enter("13800138000", "123456");
        bridge("creditTrade");
        app.exec("tap 老街面馆");
        // This merchant's form has no trans_rz_cxk view.
        assertNull(app.find("trans_rz_cxk"));
        app.exec("type trans_rz_sjh 13812345678");
        app.exec("type trans_rz_yhkh 6225881234567890");
        app.exec("tap trans_rz_getyzm");
        String code = lastSmsCode();
        // Picks a code certain to differ from the sent one: 111111 if the real code is 000000,
        // otherwise 000000.
        app.exec("type trans_rz_yzm " + (code.equals("000000") ? "111111" : "000000"));
        assertTrue(app.exec("tap trans_rz_btn").contains("[toast] 验证码错误"));
        assertEquals(TransBringUpRZ.class, app.current().getClass());
        assertEquals("0", merchant("M10000002").get("isEdit").getAsString());
        // A number starting 170 is refused as it is typed, and the field is cleared.
        assertTrue(app.exec("type trans_rz_sjh 170").contains("[toast] 不支持170和171虚拟运营商手机号段"));
        assertEquals("", text("trans_rz_sjh"));

        app.exec("back");
        app.exec("tap 老街面馆");
        app.exec("type trans_rz_sjh 13812345678");
        // This card is refused for this merchant. Card and bank fields are cleared, and cardCodes
        // keeps its size, so no code was requested.
        app.exec("type trans_rz_yhkh 6222021234567890123");
        int sent = server.data.getAsJsonArray("cardCodes").size();
        app.exec("tap trans_rz_getyzm");
        // the refusal toast is replaced at once by the "card empty" one of the code request that follows
        assertEquals("", text("trans_rz_yhkh"));
        assertEquals("", text("trans_rz_khh"));
        assertEquals(sent, server.data.getAsJsonArray("cardCodes").size());
    }
}
