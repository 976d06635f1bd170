/*
 * Robolectric tests that walk the bank-card, payment-password, club-card, car-wash, Alipay and
 * associated-user screens against the stub server. Each test signs a seed account in and opens
 * screens the way the app's own buttons start them. It catches each started intent with
 * waitForStarted and builds the screen with start. Tests type into fields, then wait for the
 * toast, text or list row the server's answer produces. Results of finished screens are handed
 * back to their callers by hand through receiveResult. SMS codes are read back from the server's
 * records, and the server's data is changed mid-test where a case needs it. Row, tab and keypad
 * helpers come from WealthJobsTest.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.AboutPaymentPasswordActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.AddBankCardActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BankCardInfoActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BindAlipayActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseBankActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseProvinceCityAreaActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClearCarQueryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClearCarQueryDayActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CloudPointTranferActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClubCardActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClubCardSpendingHistory;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ContacUserHistoryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ForgotPaymentPasswordActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ModifyPaymentPasswordSufferActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PaymentPasswordInputActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.QueryAlipayListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowBankCardActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.WheelMain;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static com.belmemex.sevenstarboss.sevenstarbossverison.WealthJobsTest.rowsText;
import static com.belmemex.sevenstarboss.sevenstarbossverison.WealthJobsTest.waitForRow;
import static com.belmemex.sevenstarboss.sevenstarbossverison.WealthJobsTest.wealthTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards, payment password, club card, car wash, Alipay account, associated users. */
@RunWith(RobolectricTestRunner.class)
public class WealthAccountJobsTest {

    /** Edit the bound card with a fresh SMS code; a card not real-name proven can be deleted. */
    @Test
    public void editThenDeleteBankCard() {
        signIn(OWNER_PHONE);
        // The seed account's card list starts with the first bank name; waiting for that row
        // proves the list loaded.
        ShowBankCardActivity list = openCardList("中国工商银行");
        BankCardInfoActivity info = openCardInfo(list);
        // The seed card is real-name proven, so its delete button starts hidden.
        assertEquals(View.GONE, info.findViewById(R.id.delect).getVisibility());
        setText(info, R.id.et_bank, "招商银行");
        click(info, R.id.tv_get_verify);
        waitForToast("验证码已发送");
        // The code is read from the server's record of the SMS sent to the owner's phone, as the
        // phone would show it.
        setText(info, R.id.et_code_number, server().smsCode(OWNER_PHONE));
        click(info, R.id.edit);
        waitForToast("银行卡修改成功");
        // The edit screen must have finished; delivering its result lets the list reload and show
        // the new bank name.
        backTo(list, info);
        waitForRow((AdapterView<?>) list.findViewById(R.id.lv_show_bank_card), "招商银行");

        // The server marks the owner's cards unproven, and a new list and card screen are opened
        // so the delete button is now shown.
        server().unproveBankCards(OWNER_PHONE);
        list = openCardList("招商银行");
        info = openCardInfo(list);
        click(info, R.id.delect);
        waitForToast("银行卡删除成功");
        backTo(list, info);
        waitForNoCard(list);
        // waitForNoCard only waited for the card count, so the adapter's emptiness is checked
        // separately.
        assertEquals(0, ((AdapterView<?>) list.findViewById(R.id.lv_show_bank_card)).getAdapter().getCount());
    }

    /** Bind a card (bank branch and city picked from lists); a wrong SMS code is refused. */
    @Test
    public void bindBankCard() {
        signIn(OWNER_PHONE);
        // The seed card is made unproven and deleted first, so the owner has no card when the add
        // screen opens.
        server().unproveBankCards(OWNER_PHONE);
        ShowBankCardActivity list = openCardList("中国工商银行");
        BankCardInfoActivity old = openCardInfo(list);
        click(old, R.id.delect);
        waitForToast("银行卡删除成功");
        backTo(list, old);
        waitForNoCard(list);
        click(list, R.id.add_new_bank_card);
        AddBankCardActivity add = start(AddBankCardActivity.class, waitForStarted(list, AddBankCardActivity.class));
        // The name field is filled from the shop's data after a request, so it is polled instead
        // of read at once.
        waitFor("name from the shop", () -> "张三".equals(text(add.getWindow().getDecorView(), R.id.et_bank_card_name)));
        click(add, R.id.tv_bank_card_choose_bankname);
        pick(add, ChooseBankActivity.class, "中国建设银行");
        click(add, R.id.tv_bank_card_choose_provence);
        // The province and then the city are tapped in the same chooser list, which changes its
        // rows between the two taps.
        pick(add, ChooseProvinceCityAreaActivity.class, "广东省", "深圳市");
        assertText("深圳市", add.getWindow().getDecorView(), R.id.tv_bank_card_choose_city);
        setText(add, R.id.et_bank_card_number, "6217000010001234567");
        setText(add, R.id.et_bank, "中国建设银行");
        setText(add, R.id.et_mobile, OWNER_PHONE);
        click(add, R.id.tv_get_verify);
        waitForToast("验证码已发送");
        String code = server().smsCode(OWNER_PHONE);
        // Types a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        setText(add, R.id.et_code_number, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.submit_ok);
        waitForToast("验证码错误");
        // A refused code keeps the add screen open, so the real code can be typed and submitted on
        // the same screen.
        assertFalse(add.isFinishing());
        setText(add, R.id.et_code_number, code);
        click(add, R.id.submit_ok);
        waitForToast("绑定银行卡成功");
        backTo(list, add);
        waitForRow((AdapterView<?>) list.findViewById(R.id.lv_show_bank_card), "中国建设银行");
    }

    /** A user with no pay password sets one from the wealth tab (not an empty one); the label turns to "modify". */
    @Test
    public void setPaymentPassword() {
        // NEW_OWNER_PHONE is the seed account without a pay password, so the tab's label reads as
        // "set" and not "modify".
        signIn(NEW_OWNER_PHONE);
        MainActivity main = mainOnWealth();
        View tab = wealthTab(main);
        assertText("设置支付密码", tab, R.id.modify_payment_password); // wealthTab waited for the user's answer
        tab.findViewById(R.id.modify_payment_password).performClick();
        Intent i = waitForStarted(main, AboutPaymentPasswordActivity.class);
        // A copy is started so the recorded intent i, needed by receiveResult below, is left
        // unchanged.
        AboutPaymentPasswordActivity a = start(AboutPaymentPasswordActivity.class, new Intent(i));
        fillCodeAndPasswords(a, NEW_OWNER_PHONE, "");
        // An empty password is refused first; resetting the toasts makes the next wait see only
        // toasts shown after it.
        waitForToast("密码不能为空");
        ShadowToast.reset();
        fillCodeAndPasswords(a, NEW_OWNER_PHONE, "246810");
        waitForToast("支付密码设置成功");
        // The new screen's result is delivered to the main screen by hand, and idle lets the tab
        // update its label.
        shadowOf(main).receiveResult(i, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
        assertText("修改支付密码", tab, R.id.modify_payment_password);
    }

    /** Change the pay password with the old one; the new one then pays a transfer. */
    @Test
    public void changePaymentPassword() {
        // The seed owner already has a pay password, the shared PASSWORD value, so the same tab
        // button opens the modify screen, and the old password typed is that value.
        signIn(OWNER_PHONE);
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.modify_payment_password).performClick();
        ModifyPaymentPasswordSufferActivity a = start(ModifyPaymentPasswordSufferActivity.class,
                waitForStarted(main, ModifyPaymentPasswordSufferActivity.class));
        setText(a, R.id.et_modify_payment_password_old, "123456");
        setText(a, R.id.et_modify_payment_password_new, "654321");
        setText(a, R.id.et_modify_payment_password_sure, "654321");
        click(a, R.id.tv_modify_payment_password_commit);
        waitForToast("支付密码修改成功");
        assertTrue(a.isFinishing());
        // A whole transfer is paid with the new password, proving the change reached the server.
        transferWith("654321", "云点转出成功");
    }

    /** "Forgot" on the keypad resets the pay password by SMS code; the new one pays the transfer. */
    @Test
    public void resetForgottenPaymentPassword() {
        signIn(OWNER_PHONE);
        // Submitting the transfer opens the keypad, whose "forgot" link leads to the reset screen.
        CloudPointTranferActivity t = fillTransfer();
        Intent keypadIntent = waitForStarted(t, PaymentPasswordInputActivity.class);
        PaymentPasswordInputActivity k = start(PaymentPasswordInputActivity.class, new Intent(keypadIntent));
        click(k, R.id.tv_view_payment_password_input_method_wrapper_forgot_password);
        ForgotPaymentPasswordActivity f = start(ForgotPaymentPasswordActivity.class, waitForStarted(k, ForgotPaymentPasswordActivity.class));
        // The reset screen finishes on success, which returns the test to the keypad that is still
        // open.
        fillCodeAndPasswords(f, OWNER_PHONE, "135790");
        waitForToast("支付密码设置成功");
        assertTrue(f.isFinishing());
        typeOnKeypad(k, "135790");
        // The keypad's result, holding the typed password, goes to the transfer screen, which then
        // pays.
        shadowOf(t).receiveResult(keypadIntent, shadowOf(k).getResultCode(), shadowOf(k).getResultIntent());
        waitForToast("云点转出成功");
    }

    /** With no pay password the keypad asks to set one first, and closes if the user does not. */
    @Test
    public void keypadWithoutPayPasswordAsksToSetIt() {
        signIn(NEW_OWNER_PHONE);
        CloudPointTranferActivity t = fillTransfer();
        // The account without a pay password makes the keypad start the set-password screen
        // straight away.
        PaymentPasswordInputActivity k = start(PaymentPasswordInputActivity.class, new Intent(waitForStarted(t, PaymentPasswordInputActivity.class)));
        Intent set = waitForStarted(k, AboutPaymentPasswordActivity.class);
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1, set.getIntExtra("AboutPaymentPasswordActivity.value", 0));
        assertFalse(k.isFinishing());
        // Cancelling the set-password screen closes the keypad, as the final check shows.
        shadowOf(k).receiveResult(set, Activity.RESULT_CANCELED, null);
        assertTrue(k.isFinishing());
    }

    /** Spending of one card holder from a day picked on the date picker's wheels to today. */
    @Test
    public void clubCardSpendingByPhoneAndDates() throws Exception {
        signIn(OWNER_PHONE);
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.club_card_spending_history).performClick();
        ClubCardSpendingHistory a = start(ClubCardSpendingHistory.class, waitForStarted(main, ClubCardSpendingHistory.class));
        setText(a, R.id.et_search, BUYER_PHONE);
        click(a, R.id.tv_house_time);
        // The date picker is read from a private field, since it is built only after the date text
        // is tapped.
        WheelMain wheel = (WheelMain) field(a, "wheelMainDate");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -3);
        List<NumberPicker> wheels = pickers(wheel.getView(), new ArrayList<NumberPicker>());
        // Wheels in layout order are year, month and day. Calendar months count from 0, so
        // January's 0 is set as wheel value 1.
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        wheel.getView().findViewById(R.id.tv_ensure).performClick();
        // The %tF pattern formats the date as year-month-day with zero padding, the form the date
        // field shows.
        String picked = String.format(Locale.US, "%tF", c);
        assertText(picked, a.getWindow().getDecorView(), R.id.tv_house_time);
        // mUid stays 0 until the shop's id has loaded, and the list request needs that id.
        waitFor("store id", () -> (Integer) field(a, "mUid") != 0); // the list asks with the shop's id
        final PullToRefreshListView lv = (PullToRefreshListView) a.findViewById(R.id.lv_club_card_spending_history);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) field(lv, "mOnRefreshListener2")).onPullDownToRefresh(lv);
        waitFor("total", () -> "42.0".equals(text(a.getWindow().getDecorView(), R.id.tv_culb_card_totalmoney)));
        waitForRow(lv.getRefreshableView(), "已支付");
        // split gives one piece more than the number of "paid" labels, unless the text ends with a
        // label, so 3 pieces expect two paid rows. The whole row text is the failure message.
        assertEquals(rowsText(lv.getRefreshableView()), 3, rowsText(lv.getRefreshableView()).split("已支付").length);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) field(lv, "mOnRefreshListener2")).onPullUpToRefresh(lv);
        // Pulling up asks for the next page, and the server must have seen exactly one request
        // with nowpage=2.
        waitFor("page 2 asked for", () -> server().requests("/cardcontroller/getConsume.do", "nowpage", "2") == 1);
    }

    /** Collect a club-card payment with the code sent to the holder's phone. */
    @Test
    public void collectClubCardPayment() {
        signIn(OWNER_PHONE);
        MainActivity main = start(MainActivity.class);
        homeTab(main).findViewById(R.id.club_card_gathering).performClick();
        ClubCardActivity a = start(ClubCardActivity.class, waitForStarted(main, ClubCardActivity.class));
        // Before the phone is typed, waits until the app's requests and their answers on the main
        // looper are done.
        waitForAnswers(); // the shop's details, which the collection needs, have loaded
        setText(a, R.id.et_club_card_phone, BUYER_PHONE);
        click(a, R.id.tv_club_card_send_code);
        waitForToast("收款码已发送至会员手机");
        // The payment code goes to the buyer's phone, so it is read from the server under
        // BUYER_PHONE.
        setText(a, R.id.et_club_card_code, server().smsCode(BUYER_PHONE));
        setText(a, R.id.et_club_card_money, "20");
        click(a, R.id.tv_club_card_collect);
        waitForToast("收款成功");
    }

    /** Car-wash counts per day of a month, then the washes of one day. */
    @Test
    public void carWashRecordsByMonthAndDay() throws Exception {
        signIn(OWNER_PHONE);
        MainActivity main = start(MainActivity.class);
        homeTab(main).findViewById(R.id.tv_clear_car_history).performClick();
        ClearCarQueryActivity m = start(ClearCarQueryActivity.class, waitForStarted(main, ClearCarQueryActivity.class));
        Calendar c = Calendar.getInstance();
        // Two days back keeps the day inside the seed data's range; the year and month are typed
        // as the screen shows them, the month zero-padded.
        c.add(Calendar.DAY_OF_MONTH, -2);
        setText(m, R.id.tv_year, String.valueOf(c.get(Calendar.YEAR)));
        setText(m, R.id.tv_month, String.format(Locale.US, "%02d", c.get(Calendar.MONTH) + 1));
        // Moves the looper's clock on 3 s so work the screen delays after typing runs.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        String day = String.format(Locale.US, "%tF", c);
        AdapterView<?> months = listOf(m, R.id.lv_clear_car_query_mouth);
        waitForRow(months, day);
        int row = 0;
        // Finds the row whose bean carries that date, skipping items of other types. waitForRow
        // above ensures it exists, so the scan stops before the end.
        while (!(months.getAdapter().getItem(row) instanceof ClearCarHomeListBean)
                || !day.equals(((ClearCarHomeListBean) months.getAdapter().getItem(row)).getRq())) row++;
        // A null view is passed since the item-click listener here needs only the position.
        months.performItemClick(null, row, 0);
        ClearCarQueryDayActivity d = start(ClearCarQueryDayActivity.class, waitForStarted(m, ClearCarQueryDayActivity.class));
        AdapterView<?> washes = listOf(d, R.id.lv_clear_car_query_day);
        waitForRow(washes, "13900000001");
        assertTrue(rowsText(washes).contains("13900000002"));
        // a year typed alone reloads the month's days; an emptied month leaves the arrows idle
        setText(m, R.id.tv_year, String.valueOf(c.get(Calendar.YEAR) - 1));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor("a year back", () -> !rowsText(months).contains(day));
        // With the month emptied, the left arrow must leave it empty and not compute a previous
        // month.
        setText(m, R.id.tv_month, "");
        click(m, R.id.img_left);
        assertText("", m.getWindow().getDecorView(), R.id.tv_month);
        // a pull whose request fails (signed out meanwhile) still ends
        UserManager.getInstance().logoutSync();
        PullToRefreshListView pull = (PullToRefreshListView) d.findViewById(R.id.lv_clear_car_query_day);
        // The argument is doScroll, so this puts the list into its refreshing state without
        // scrolling, as a drag would leave it.
        pull.setRefreshing(false);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) field(pull, "mOnRefreshListener2")).onPullDownToRefresh(pull);
        assertTrue(pull.isRefreshing());
        // The refresh must end even though its request failed.
        waitFor("pull ended", () -> !pull.isRefreshing());
    }

    /** Card rule: the card page opened without a card answers a delete with the server's refusal. */
    @Test
    public void cardPageWithoutCard() {
        signIn(OWNER_PHONE);
        // Started with a bare intent, so the screen has no card, and the delete request is refused
        // by the server.
        BankCardInfoActivity info = start(BankCardInfoActivity.class);
        click(info, R.id.delect);
        waitForToast("银行卡不存在");
        assertFalse(info.isFinishing());
    }

    /** The bound Alipay account is shown, and binding another (with the pay password) replaces it. */
    @Test
    public void viewAndBindAlipay() {
        signIn(OWNER_PHONE);
        MainActivity main = start(MainActivity.class);
        homeTab(main).findViewById(R.id.bind_alipay).performClick();
        QueryAlipayListActivity q = start(QueryAlipayListActivity.class, waitForStarted(main, QueryAlipayListActivity.class));
        // The query screen shows the owner's bound account; its text is polled until the request
        // answers.
        waitFor("account", () -> OWNER_PHONE.equals(text(q.getWindow().getDecorView(), R.id.tv_alipay)));
        assertText("张三", q.getWindow().getDecorView(), R.id.tv_name);
        click(q, R.id.tv_edit);
        BindAlipayActivity b = start(BindAlipayActivity.class, waitForStarted(q, BindAlipayActivity.class));
        setText(b, R.id.et_bind_alipay_account, "shop@example.com");
        setText(b, R.id.et_bind_alipay_name, "李四");
        setText(b, R.id.et_bind_alipay_pay_password, "123456");
        click(b, R.id.tv_bind_alipay_commit);
        waitForToast("支付宝绑定成功");
        // After a successful bind, the bind screen starts a fresh query screen, which must show
        // the new account.
        QueryAlipayListActivity again = start(QueryAlipayListActivity.class, waitForStarted(b, QueryAlipayListActivity.class));
        waitFor("new account", () -> "shop@example.com".equals(text(again.getWindow().getDecorView(), R.id.tv_alipay)));
    }

    /** The associated users, reached from the home tab. */
    @Test
    public void associatedUsersListed() {
        signIn(OWNER_PHONE);
        MainActivity main = start(MainActivity.class);
        homeTab(main).findViewById(R.id.tv_contact_user).performClick();
        ContacUserHistoryActivity a = start(ContacUserHistoryActivity.class, waitForStarted(main, ContacUserHistoryActivity.class));
        AdapterView<?> lv = (AdapterView<?>) a.findViewById(R.id.lv_contact_user);
        // The buyer rows come from the server's seed data, and a second buyer is checked by phone
        // number.
        waitForRow(lv, "买家小王");
        assertTrue(rowsText(lv).contains("13900000002"));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity mainOnWealth() {
        // The main screen opens on the wealth tab, and wealthTab waits until that tab is ready.
        MainActivity main = start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_WEALTH));
        wealthTab(main);
        return main;
    }

    /** The list of a screen, also when it sits in a pull-to-refresh frame. */
    private static AdapterView<?> listOf(Activity a, int id) {
        View v = a.findViewById(id);
        // A pull-to-refresh frame wraps the real ListView, so the inner list is returned.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (AdapterView<?>) v;
    }

    private static View homeTab(MainActivity main) {
        // Tab fragments are found by the tag "main.tab." plus the tab index, and the assertion
        // requires the tab's view to exist.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("main.tab." + MainActivity.TAB_HOME);
        assertTrue(f != null && f.getView() != null);
        return f.getView();
    }

    private static ShowBankCardActivity openCardList(String bank) {
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.bank_card).performClick();
        ShowBankCardActivity a = start(ShowBankCardActivity.class, waitForStarted(main, ShowBankCardActivity.class));
        // Waits for the given bank's row so callers can tap rows of a loaded list.
        waitForRow((AdapterView<?>) a.findViewById(R.id.lv_show_bank_card), bank);
        return a;
    }

    /** The list's reload answered with no card (the list empties at once, the card count with the answer). */
    private static void waitForNoCard(ShowBankCardActivity list) {
        // The card count is a private field, read by reflection on each round.
        waitFor("no card", () -> (Integer) field(list, "mSize") == 0);
    }

    /** Taps "edit" on the first card row. */
    private static BankCardInfoActivity openCardInfo(ShowBankCardActivity list) {
        ListView lv = (ListView) list.findViewById(R.id.lv_show_bank_card);
        // Builds the first row from the adapter with no view to recycle; the edit button's
        // listener comes with that row.
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.tv_edit).performClick();
        return start(BankCardInfoActivity.class, waitForStarted(list, BankCardInfoActivity.class));
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void backTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Follows the chooser the caller started and taps the rows with these texts, one list after another. */
    private static void pick(Activity caller, Class<? extends Activity> chooser, String... rows) {
        // The caller's intent is copied before start, so receiveResult below still gets the intent
        // as the caller sent it.
        Intent i = waitForStarted(caller, chooser);
        Activity c = start(chooser, new Intent(i));
        AdapterView<?> lv = (AdapterView<?>) c.findViewById(R.id.lv_common);
        for (final String row : rows) {
            // Each row is waited for, then found by index and clicked in the same list, so a
            // province tap can load the cities in place.
            waitForRow(lv, row);
            int at = 0;
            while (!rowText(lv, at).contains(row)) at++;
            lv.performItemClick(null, at, 0);
            idle();
        }
        // The chooser must have finished after the last tap before its result is handed back.
        assertTrue(c.isFinishing());
        shadowOf(caller).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    private static String rowText(AdapterView<?> lv, int at) {
        StringBuilder b = new StringBuilder();
        View v = lv.getAdapter().getView(at, null, lv);
        collectTexts(v, b);
        return b.toString();
    }

    private static void collectTexts(View v, StringBuilder b) {
        // The bar separator keeps the texts of adjacent views apart, so one row's text cannot
        // match across two views.
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Phone, SMS code (as the phone receives it) and the new password twice, then "complete". */
    private static void fillCodeAndPasswords(Activity a, String phone, String password) {
        // The set and forgot screens share these view ids, so one helper fills both; the password
        // goes into both fields.
        setText(a, R.id.et_phonenumber, phone);
        click(a, R.id.tv_get_verify);
        waitForToast("验证码已发送");
        setText(a, R.id.et_verify, server().smsCode(phone));
        setText(a, R.id.et_password, password);
        setText(a, R.id.et_new_password, password);
        click(a, R.id.complete);
    }

    /** Opens the transfer screen from the wealth tab and submits 10 cloud points to a buyer. */
    private static CloudPointTranferActivity fillTransfer() {
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.cloud_point_transfer).performClick();
        CloudPointTranferActivity t = start(CloudPointTranferActivity.class, waitForStarted(main, CloudPointTranferActivity.class));
        setText(t, R.id.et_input_phone_number, BUYER_PHONE);
        setText(t, R.id.et_input_cloud_number, "10");
        // Submitting opens the keypad for the pay password, which callers wait for.
        click(t, R.id.submit_ok);
        return t;
    }

    private static void transferWith(String password, String toast) {
        CloudPointTranferActivity t = fillTransfer();
        Intent keypadIntent = waitForStarted(t, PaymentPasswordInputActivity.class);
        PaymentPasswordInputActivity k = start(PaymentPasswordInputActivity.class, new Intent(keypadIntent));
        typeOnKeypad(k, password);
        shadowOf(t).receiveResult(keypadIntent, shadowOf(k).getResultCode(), shadowOf(k).getResultIntent());
        waitForToast(toast);
    }

    private static void typeOnKeypad(Activity keypad, String digits) {
        // ch - '0' turns a digit character into the index into KEYS, so "654321" clicks KEYS[6],
        // KEYS[5] and so on. Only digits are valid.
        for (char ch : digits.toCharArray()) click(keypad, WealthJobsTest.KEYS[ch - '0']);
    }

    private static List<NumberPicker> pickers(View v, List<NumberPicker> into) {
        // Collects depth-first in layout order and does not descend into a NumberPicker's own
        // children.
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }
}
