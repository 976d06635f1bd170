/*
 * Robolectric tests drive the wealth tab of MainActivity and every screen it opens, signed in as
 * the owner. Each step clicks a view, collects the Intent that click started with waitForStarted,
 * and builds the next activity from it with start. Results are handed back by hand with
 * receiveResult, so the calling screen sees what a real return would bring. Data comes in from
 * requests, so the helpers poll with waitFor until it shows. The figures asserted are the seed
 * balances as changed by the operations of the same test. PayTask's answer is static and is set
 * back after each test.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BuyStarPointActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CloudPointTranferActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CloudPointTranferHistoryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.GetCashActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PaymentInfoActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PaymentPasswordInputActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PoketDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RechangeIntegralActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowBankCardActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wealth tab: balances, ledger, withdrawal, cloud points (Alipay payment, transfer, exchange), bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WealthJobsTest {

    @After
    public void payTaskBack() {
        // Without this reset, a RESULT_PAID answer set by one test would make a later test's
        // Alipay order succeed.
        PayTask.resetAnswer();
    }

    /** The wealth tab shows the balances of the owner. */
    @Test
    public void wealthTabShowsBalances() {
        signIn(OWNER_PHONE);
        // Starting with TAB_WEALTH selects the wealth tab. wealthTab then waits for loaded
        // figures, so the assertions read server values and not layout defaults.
        View tab = wealthTab(start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_WEALTH)));
        assertText("￥5047.00", tab, R.id.tv_fragment_wealth_getcash);
        assertText("1000云点", tab, R.id.tv_fragment_wealth_23);
        assertText("未生效云点：200", tab, R.id.tv_fragment_wealth_24);
        assertText("350积分", tab, R.id.tv_fragment_wealth_28);
        assertText("修改支付密码", tab, R.id.modify_payment_password);
    }

    /** The income/expense ledger of a month, picked by typing the month. */
    @Test
    public void ledgerOfMonthListsRows() {
        signIn(OWNER_PHONE);
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.income_cost_record).performClick();
        // The click only records an Intent on the main activity. waitForStarted fetches it and
        // start builds the ledger screen from it, the same two steps used for every screen below.
        PoketDetailsActivity a = start(PoketDetailsActivity.class, waitForStarted(main, PoketDetailsActivity.class));
        Calendar c = Calendar.getInstance();
        // The year and month typed are those of four days ago, so in the first days of a month
        // both fields name the previous month.
        c.add(Calendar.DAY_OF_MONTH, -4);
        setText(a, R.id.tv_year, String.valueOf(c.get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, hence the +1. March gives 2 + 1, padded by %02d to
        // "03".
        setText(a, R.id.tv_month, String.format("%02d", c.get(Calendar.MONTH) + 1));
        // This moves the main looper's clock three seconds ahead, so work the screen posted with a
        // delay runs before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        waitForRow((AdapterView<?>) a.findViewById(R.id.lv_details), "订单收入 D008");
        assertTrue(rowsText((AdapterView<?>) a.findViewById(R.id.lv_details)).contains("+27.00"));
        setText(a, R.id.tv_month, ""); // the arrows wait until the emptied month is refilled
        click(a, R.id.img_left);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // After the arrow is clicked on an emptied month, the field is expected to hold the
        // current month, not one month before the old value.
        assertText(String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), a.getWindow().getDecorView(), R.id.tv_month);
    }

    /** Withdraw 200 to the bound card after the fee notice and the pay password. */
    @Test
    public void withdrawCashToBankCard() {
        signIn(OWNER_PHONE);
        GetCashActivity cash = openCashWithCard();
        // The returned Intent is the keypad screen the withdrawal started, which enterPayPassword
        // runs and answers.
        Intent keypad = submitWithdrawal(cash, "200");
        enterPayPassword(cash, keypad, "123456");
        waitForToast("提现申请成功");
        assertTrue(cash.isFinishing());
        View tab = wealthTab(mainOnWealth());
        // 5047.00 less the 200 withdrawn leaves 4847.00, and the 200 moves to the amount under
        // review.
        assertText("￥4847.00", tab, R.id.tv_fragment_wealth_getcash);
        assertText("审核中金额：200.00元", tab, R.id.tv_fragment_wealth_17);
    }

    /** Withdrawal rules: minimum and multiple (checked on screen), balance and pay password (by the server). */
    @Test
    public void withdrawalRules() {
        signIn(OWNER_PHONE);
        GetCashActivity cash = openCashWithCard();
        submitWithdrawal(cash, "50");
        // 50 is under the minimum of 100. The rejection is seen only through the toast, so the
        // Intent returned here is ignored.
        assertTrue(ShadowToast.showedToast("提现金额不能少于100元且须为100的整数倍"));
        // Resetting the toast record stops the next check from passing on the toast left by the 50
        // case.
        ShadowToast.reset();
        // 150 clears the minimum but is not a multiple of 100, so the same message is expected.
        submitWithdrawal(cash, "150");
        assertTrue(ShadowToast.showedToast("提现金额不能少于100元且须为100的整数倍"));
        // 6000 meets both screen rules but is above the 5047 balance, so it reaches the keypad and
        // the server refuses it.
        enterPayPassword(cash, submitWithdrawal(cash, "6000"), "123456");
        waitForToast("可提现余额不足");
        // 654321 differs from the 123456 accepted elsewhere, so the server answers with a password
        // error.
        enterPayPassword(cash, submitWithdrawal(cash, "200"), "654321");
        waitForToast("支付密码错误");
        // Neither refusal closes the withdrawal screen.
        assertFalse(cash.isFinishing());
        // an amount past the int range is checked too, then left to the server
        assertEquals(PaymentPasswordInputActivity.class.getName(), submitWithdrawal(cash, "3000000000").getComponent().getClassName());
    }

    /** A cloud-point order paid with Alipay ends "not paid" through the SDK stand-in. */
    @Test
    public void buyCloudPointsWithAlipayEndsUnpaid() {
        signIn(OWNER_PHONE);
        PaymentInfoActivity pay = cloudPointOrder();
        payWithAlipay(pay);
        // With the default answer the payment fails, the payment screen stays open, and the cloud
        // points stay at 1000.
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertText("1000云点", wealthTab(mainOnWealth()), R.id.tv_fragment_wealth_23);
    }

    /** A cloud-point order is paid with Alipay only when the test sets the stand-in so. */
    @Test
    public void buyCloudPointsWithAlipayPaidWhenSdkSaysSo() {
        signIn(OWNER_PHONE);
        PaymentInfoActivity pay = cloudPointOrder();
        // The answer must be set before payWithAlipay, because the payment reads it when the order
        // is submitted.
        PayTask.setAnswer(PayTask.RESULT_PAID);
        payWithAlipay(pay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // getLastOrderInfo returns the order string passed to PayTask. The check shows it carried
        // an out_trade_no parameter.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no"));
    }

    /** Give 50 cloud points to a buyer. */
    @Test
    public void giveCloudPointsToUser() {
        signIn(OWNER_PHONE);
        CloudPointTranferActivity a = openTransfer();
        setText(a, R.id.et_input_phone_number, BUYER_PHONE);
        setText(a, R.id.et_input_cloud_number, "50");
        // Submitting starts the keypad, whose answer is then handed back to the transfer screen.
        click(a, R.id.submit_ok);
        enterPayPassword(a, waitForStarted(a, PaymentPasswordInputActivity.class), "123456");
        waitForToast("云点转出成功");
        assertTrue(a.isFinishing());
        // 1000 less the 50 given leaves 950.
        assertText("950云点", wealthTab(mainOnWealth()), R.id.tv_fragment_wealth_23);
    }

    /** A transfer to a phone nobody registered is refused. */
    @Test
    public void transferToUnknownPhoneRefused() {
        signIn(OWNER_PHONE);
        CloudPointTranferActivity a = openTransfer();
        setText(a, R.id.et_input_phone_number, "13700000009");
        setText(a, R.id.et_input_cloud_number, "50");
        click(a, R.id.submit_ok);
        // The refusal comes only after the password, so the keypad step is still run.
        enterPayPassword(a, waitForStarted(a, PaymentPasswordInputActivity.class), "123456");
        waitForToast("该用户不存在");
        assertFalse(a.isFinishing());
    }

    /** The transfer history lists the seed transfer. */
    @Test
    public void transferHistoryListed() throws Exception {
        signIn(OWNER_PHONE);
        CloudPointTranferActivity a = openTransfer();
        click(a, R.id.cloud_point_transfer_history);
        CloudPointTranferHistoryActivity h = start(CloudPointTranferHistoryActivity.class,
                waitForStarted(a, CloudPointTranferHistoryActivity.class));
        // The history list is found by a depth-first search of the window, not by id.
        waitForRow(firstAdapterView(h), BUYER_PHONE);
        assertTrue(rowsText(firstAdapterView(h)).contains("转出20云点"));
        UserManager.getInstance().logoutSync(); // a pull whose request fails still ends
        final PullToRefreshListView pull = (PullToRefreshListView) h.findViewById(R.id.lv_club_card_spending_history);
        // This puts the list into its refreshing state without a scroll, so isRefreshing is true
        // before the listener, read by reflection, starts the load.
        pull.setRefreshing(false);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) field(pull, "mOnRefreshListener2")).onPullDownToRefresh(pull);
        // The state has to hold while the request is pending. Otherwise the wait below would prove
        // nothing.
        assertTrue(pull.isRefreshing());
        // The user was logged out above, so the request fails. The wait passes once that failure
        // still ends the refresh.
        waitFor("pull ended", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !pull.isRefreshing();
            }
        });
    }

    /** Exchange: 20 cloud points for 200 points; 15 is not a multiple of 10. */
    @Test
    public void exchangePointsForCloudPoints() {
        signIn(OWNER_PHONE);
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.intgral_rechange).performClick();
        RechangeIntegralActivity a = start(RechangeIntegralActivity.class, waitForStarted(main, RechangeIntegralActivity.class));
        setText(a, R.id.et_exchange_number, "15");
        click(a, R.id.sure_rechange);
        // 15 is rejected on screen before any request, since it is not a multiple of 10.
        assertTrue(ShadowToast.showedToast("请输入10的倍数"));
        setText(a, R.id.et_exchange_number, "20");
        click(a, R.id.sure_rechange);
        waitForToast("兑换成功");
        // The exchange screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        View tab = wealthTab(mainOnWealth());
        // 20 cloud points cost 200 points: 350 − 200 = 150 points, and 1000 + 20 = 1020 cloud
        // points.
        assertText("150积分", tab, R.id.tv_fragment_wealth_28);
        assertText("1020云点", tab, R.id.tv_fragment_wealth_23);
    }

    /** The bank-card list shows the bound card. */
    @Test
    public void bankCardsListed() {
        signIn(OWNER_PHONE);
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.bank_card).performClick();
        ShowBankCardActivity a = start(ShowBankCardActivity.class, waitForStarted(main, ShowBankCardActivity.class));
        // The wait for the bank's row is this test's only check.
        waitForRow((AdapterView<?>) a.findViewById(R.id.lv_show_bank_card), "中国工商银行");
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity mainOnWealth() {
        // A fresh MainActivity is started on each call, so balances are fetched again after the
        // operations that came before.
        MainActivity main = start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_WEALTH));
        wealthTab(main);
        return main;
    }

    /**
     * The wealth tab's view, once its balances and the user's answer on the pay password have loaded (the label's
     * default already reads "modify": the answer shows as the tab's flag, or as the label "set").
     */
    static View wealthTab(MainActivity main) {
        // The tab's fragment is looked up by the tag "main.tab." followed by the tab index.
        final Fragment f = main.getSupportFragmentManager().findFragmentByTag("main.tab." + MainActivity.TAB_WEALTH);
        waitFor("wealth figures and pay-password state", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The cash figure starting with "￥" shows the balances have loaded. The label
                // alone cannot show the password answer, because its default already reads
                // "modify". So the private field setpayment, read by reflection, or the label
                // changed to "set" stands for that answer.
                return f.getView() != null && text(f.getView(), R.id.tv_fragment_wealth_getcash).startsWith("￥")
                        && ((Boolean) field(f, "setpayment") || text(f.getView(), R.id.modify_payment_password).equals("设置支付密码"));
            }
        });
        return f.getView();
    }

    /** Opens the withdrawal screen from the wealth tab and picks the bound card from the card list. */
    private static GetCashActivity openCashWithCard() {
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.get_cash).performClick();
        GetCashActivity cash = start(GetCashActivity.class, waitForStarted(main, GetCashActivity.class));
        // The bank-info click opens the card list for a result.
        click(cash, R.id.tv_bank_info);
        Intent list = waitForStarted(cash, ShowBankCardActivity.class);
        ShowBankCardActivity cards = start(ShowBankCardActivity.class, list);
        AdapterView<?> lv = (AdapterView<?>) cards.findViewById(R.id.lv_show_bank_card);
        waitForRow(lv, "中国工商银行");
        // A row view is built fresh from the adapter and clicked at position 0 with id 0, which
        // selects the first card.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The original Intent is passed back as the request, so the withdrawal screen matches the
        // card list's result code and data to its own request.
        shadowOf(cash).receiveResult(list, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // The label then shows the bank name with a shortened card number.
        assertEquals("中国工商银行（62220…）", text(cash.getWindow().getDecorView(), R.id.tv_bank_info));
        return cash;
    }

    /** Types the amount, submits, goes on past the fee notice; the keypad intent if one was started. */
    private static Intent submitWithdrawal(GetCashActivity cash, String amount) {
        setText(cash, R.id.input_cash_monry, amount);
        click(cash, R.id.submit);
        // The latest dialog is the fee notice. It is cast to the support AlertDialog to reach its
        // positive button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets posted work run, so an activity started after the notice is already
        // recorded.
        idle();
        // getNextStartedActivity takes the Intent off Robolectric's queue and returns null when
        // nothing was started, as in the 50 and 150 cases.
        return shadowOf(cash).getNextStartedActivity();
    }

    /** Types the password on the keypad screen the caller started, and hands its answer back. */
    private static void enterPayPassword(Activity caller, Intent keypadIntent, String password) {
        // This check fails early when the caller started some screen other than the keypad.
        assertEquals(PaymentPasswordInputActivity.class.getName(), keypadIntent.getComponent().getClassName());
        // The keypad runs from a copy, so the original Intent can still be matched in
        // receiveResult.
        PaymentPasswordInputActivity k = start(PaymentPasswordInputActivity.class, new Intent(keypadIntent));
        typeOnKeypad(k, password);
        // After the digits typed, the keypad must have finished with its answer.
        assertTrue(k.isFinishing());
        shadowOf(caller).receiveResult(keypadIntent, shadowOf(k).getResultCode(), shadowOf(k).getResultIntent());
        idle();
    }

    /**
     * Each entry sits at the index of its digit, so KEYS[0] is the zero key and KEYS[9] the nine
     * key.
     */
    static final int[] KEYS = {R.id.tv_view_numeric_password_input_method_zero, R.id.tv_view_numeric_password_input_method_one,
            R.id.tv_view_numeric_password_input_method_two, R.id.tv_view_numeric_password_input_method_three,
            R.id.tv_view_numeric_password_input_method_four, R.id.tv_view_numeric_password_input_method_five,
            R.id.tv_view_numeric_password_input_method_six, R.id.tv_view_numeric_password_input_method_seven,
            R.id.tv_view_numeric_password_input_method_eight, R.id.tv_view_numeric_password_input_method_nine};

    private static void typeOnKeypad(Activity keypad, String digits) {
        // ch − '0' turns a digit character into its index: "123456" clicks keys one to six in
        // order. A character that is not a digit falls outside the array and throws.
        for (char ch : digits.toCharArray()) click(keypad, KEYS[ch - '0']);
    }

    /** From the wealth tab's ledgers: buy the first cloud-point package, on to the payment screen. */
    private static PaymentInfoActivity cloudPointOrder() {
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.user_record).performClick();
        PoketDetailsActivity ledger = start(PoketDetailsActivity.class, waitForStarted(main, PoketDetailsActivity.class));
        click(ledger, R.id.buy_star_point);
        final BuyStarPointActivity buy = start(BuyStarPointActivity.class, waitForStarted(ledger, BuyStarPointActivity.class));
        waitFor("packages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first package's label changes to "100云点" only once the packages have loaded.
                return text(buy.getWindow().getDecorView(), R.id.tv_buy_cloud_point_number0).equals("100云点");
            }
        });
        // is_show0 selects the first package. The payment screen must then show 100.00.
        click(buy, R.id.is_show0);
        click(buy, R.id.sure_submit);
        PaymentInfoActivity pay = start(PaymentInfoActivity.class, waitForStarted(buy, PaymentInfoActivity.class));
        assertText("¥ 100.00", pay.getWindow().getDecorView(), R.id.tv_activity_payment_info_amount);
        return pay;
    }

    private static void payWithAlipay(PaymentInfoActivity pay) {
        AdapterView<?> methods = (AdapterView<?>) pay.findViewById(R.id.ehlv_activity_payment_info_payment_method_list);
        // Child 0 is clicked when the list has laid out its rows. Otherwise a row view is built
        // from the adapter at position 0. Either way, the first payment method is the one chosen.
        View row = methods.getChildCount() > 0 ? methods.getChildAt(0) : methods.getAdapter().getView(0, null, methods);
        row.performClick();
        // Idling lets the selection take effect before submit.
        idle();
        click(pay, R.id.tv_submit);
    }

    private static CloudPointTranferActivity openTransfer() {
        MainActivity main = mainOnWealth();
        wealthTab(main).findViewById(R.id.cloud_point_transfer).performClick();
        return start(CloudPointTranferActivity.class, waitForStarted(main, CloudPointTranferActivity.class));
    }

    private static AdapterView<?> firstAdapterView(Activity a) {
        return findAdapterView((ViewGroup) a.getWindow().getDecorView());
    }

    private static AdapterView<?> findAdapterView(ViewGroup g) {
        // The search is depth-first in child order and returns the first AdapterView met below g.
        // g itself is not checked, and null means none was found.
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof AdapterView) return (AdapterView<?>) v;
            if (v instanceof ViewGroup) {
                AdapterView<?> found = findAdapterView((ViewGroup) v);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All texts of all rows the list's adapter holds. */
    static String rowsText(AdapterView<?> list) {
        StringBuilder b = new StringBuilder();
        Adapter ad = list.getAdapter();
        // A new view is built for every position with no view to reuse, so rows not laid out still
        // count. A missing adapter yields an empty string.
        for (int i = 0; ad != null && i < ad.getCount(); i++) collect(ad.getView(i, null, list), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Each TextView's text is added with a '|' after it, in tree order. Texts from separate
        // rows and fields are therefore kept apart.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    static void waitForRow(final AdapterView<?> list, final String text) {
        waitFor("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match is on a substring of all rows' text together, so a part of one row
                // such as "D008" is enough.
                return rowsText(list).contains(text);
            }
        });
    }
}
