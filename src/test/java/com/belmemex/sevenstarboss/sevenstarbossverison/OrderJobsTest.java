/*
 * Drives the shop owner's order screens end to end under Robolectric, with the answers coming from
 * the server that server() returns. Each test signs in, starts a list or details activity, waits
 * for the answers, then reads rows, taps buttons and checks toasts, started intents, result codes
 * and what the server was asked. The private helpers poll with waitFor and only then hand back the
 * fragment, list or activity they found, so every step runs after the answer it depends on. A tap
 * that starts a screen is not followed by Robolectric, so tests take the started intent, start
 * that screen themselves and pass any result back with receiveResult.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.DeliveryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.OrderStatisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RefundDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ViewLogisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.AfterMarketOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.ClosedOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.CompletedOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.OrderDetailsWithCanceledActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.OrderDetailsWithCompletedActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.InboundOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingDeliverOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingPaymentOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingProcessOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.delivery.DeliveryOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.toshop.ToShopOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AfterMarketOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.ClosedOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.CompletedOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.OrderDetailsWithAfterMarketActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.LightWeightListView;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.CommonUtils;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner gives each test a fresh main looper and shadow activities, which is what
 * makes shadowOf, ShadowToast and ShadowDialog work in the tests below.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** The parcel-tracking address is read once, when the app first loads its URL constants: start the stand-in first. */
    @BeforeClass
    public static void startServer() {
        server();
    }

    // ------------------------------------------------------------------ helpers

    /** The fragment of the given class once it shows its view. */
    private static <F extends Fragment> F fragment(final FragmentActivity a, final Class<F> cls) {
        // The anonymous Callable can only write to a final array slot, so the match is passed out
        // through found[0].
        final Object[] found = new Object[1];
        waitFor(cls.getSimpleName() + " shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment manager's list may hold null slots for removed fragments, hence the
                // null check.
                for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                    // The class must match exactly, so a subclass of cls never counts. A fragment
                    // without a view is skipped, because its list does not exist yet.
                    if (f != null && f.getClass() == cls && f.getView() != null) {
                        found[0] = f;
                        return true;
                    }
                }
                return false;
            }
        });
        // waitFor only returns once call() returned true, so found[0] is set here and the cast
        // cannot fail.
        return cls.cast(found[0]);
    }

    /** The list, laid out as on screen, once it holds exactly these orders (in any order). */
    private static ListView waitForRows(final AbsOrderListFragment<?> f, final String... orders) {
        // The rows must hold exactly these order numbers: an extra or missing order keeps the wait
        // going. Passing no numbers at all waits for an empty list, as the accept and ship tests
        // do after the order leaves its tab.
        waitFor("rows " + java.util.Arrays.toString(orders), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> got = orderNums(f);
                return got.size() == orders.length && got.containsAll(java.util.Arrays.asList(orders));
            }
        });
        // The list is measured and laid out only after the wait, because rows that arrive later
        // are not children until the next layout.
        ListView lv = f.getListView();
        // lay the list out as the screen would, so its rows are real children
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // The layout is 20000 px tall so that every row of these short lists becomes a child;
        // row() fails on any row that would be scrolled off.
        lv.layout(0, 0, 1080, 20000);
        return lv;
    }

    /**
     * Reads order numbers from the fragment's adapter rather than from views, so it works before
     * any layout. It gives an empty list while the adapter is not yet set.
     */
    private static List<String> orderNums(AbsOrderListFragment<?> f) {
        List<String> out = new ArrayList<String>();
        if (f.getAdapter() == null) return out;
        // Each adapter item is cast to OrderItem; a header or other item type would throw here.
        for (int i = 0; i < f.getAdapter().getCount(); i++) out.add(((OrderItem) f.getAdapter().getItem(i)).getIndentnum());
        return out;
    }

    /** The shown row of an order. */
    private static View row(ListView lv, String indentnum) {
        // The search runs over adapter positions, then maps the match to a child view by
        // subtracting the first visible position. For example, at position 3 with first visible 0,
        // this is child 3.
        for (int i = 0; i < lv.getCount(); i++) {
            if (indentnum.equals(((OrderItem) lv.getItemAtPosition(i)).getIndentnum())) {
                View v = lv.getChildAt(i - lv.getFirstVisiblePosition());
                assertTrue("row " + indentnum + " shown", v != null);
                return v;
            }
        }
        // Reached only when no position holds this order number, unlike the assertion above, which
        // covers a known order whose row is not laid out.
        throw new AssertionError("no row " + indentnum);
    }

    private static String state(ListView lv, String indentnum) {
        // The state is read from the row's state text view, so this checks what the adapter
        // rendered, not the item's state field.
        return text(row(lv, indentnum), R.id.tv_view_list_adapter_order_list_item_order_state);
    }

    private static void clickRow(ListView lv, String indentnum) {
        View v = row(lv, indentnum);
        // The position comes back from the view, so any header count the list adds is already
        // included in pos.
        int pos = lv.getPositionForView(v);
        // performItemClick runs the list's item click listener just as a tap would. The idle()
        // that follows lets the listener's posted work and any startActivity run.
        lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
        idle();
    }

    private static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        // A button that is hidden (GONE or INVISIBLE) counts as missing, so the tests also prove
        // that the adapter showed the button for that order's state.
        assertTrue("view " + id + " shown", v != null && v.getVisibility() == View.VISIBLE);
        v.performClick();
        idle();
    }

    /** Waits until the details screen has filled its bottom bar from the server's answer. */
    private static <T extends Activity> T details(Class<T> cls, Intent i) {
        // The intent carries the order number under the "extra.order.id" key, and this is also how
        // the wait below is named.
        final T a = start(cls, i);
        waitFor("details of " + i.getStringExtra("extra.order.id"), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Before the answer the order-id view does not hold the full-width colon; once the
                // details arrive it reads like "订单编号：D003", which is why the colon is the sign of
                // loaded data.
                return text(a.findViewById(android.R.id.content), R.id.order_id_contain_colon).contains("：");
            }
        });
        return a;
    }

    private static void waitFinished(final Activity a) {
        waitFor(a.getClass().getSimpleName() + " finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing becomes true once the activity calls finish(), which the details and
                // delivery screens do after a successful action.
                return a.isFinishing();
            }
        });
    }

    private static long parse(String time) throws Exception {
        // Dates in the details carry no zone, so they are read in the default zone with
        // Locale.CHINA; trim() removes spaces left after the label is cut off.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
    }

    // ------------------------------------------------------------------ lists

    /** In-store orders, All tab then the tabs by state; a tab tap turns the pager to its list. */
    @Test
    public void inStoreOrdersListedByState() {
        // Every test signs in first; the order lists and details ask the server for this owner's
        // orders.
        signIn(OWNER_PHONE);
        ToShopOrderListActivity a = start(ToShopOrderListActivity.class);
        ListView all = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.AllOrderListFragment.class),
                "T001", "T002", "T003", "T004", "T005");
        assertEquals("待付款", state(all, "T001"));
        assertEquals("已付款", state(all, "T002"));
        assertEquals("已发货", state(all, "T003"));
        ScrollIndicatorView tabs = (ScrollIndicatorView) a.findViewById(R.id.siv_activity_to_shop_order_list_indicator);
        // Tab index 2 is the tab labelled "待接单"; the click below must turn the pager to page 2 as
        // well.
        assertEquals("待接单", ((TextView) tabs.getItemView(2)).getText().toString());
        tabs.getItemView(2).performClick();
        idle();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_activity_to_shop_order_list_order_pager)).getCurrentItem());
        // The tab with index 2 lists only T002, the order that is paid and waiting to be accepted.
        ListView toProcess = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingProcessOrderListFragment.class), "T002");
        assertEquals("已付款", state(toProcess, "T002"));
        tabs.getItemView(3).performClick();
        // The wait for the tab 3 list also runs the looper, so the turn has started before
        // finishPageTurn completes it.
        waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.InboundOrderListFragment.class), "T003");
        // Only after the turn ends does the pager drop the pages far from page 3, so the All page
        // is rebuilt when its tab is tapped again.
        finishPageTurn((ViewPager) a.findViewById(R.id.vp_activity_to_shop_order_list_order_pager));
        // Orders are added after the first load. When the All page is rebuilt it holds 13 orders,
        // the five shown before plus the last argument, 8, which is more than the first page of
        // 10.
        server().placeOrders(OWNER_PHONE, BUYER_PHONE, 0, 8);
        tabs.getItemView(0).performClick();
        loadMoreOnRebuiltPage(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.AllOrderListFragment.class), 13);
    }

    /**
     * Ends the pager's page turn as the screen's frames would (Robolectric draws none): the first frame after the
     * turn's time finishes the scroll, the next one lets the pager drop the pages far from the new one.
     */
    private static void finishPageTurn(ViewPager pager) {
        // Advancing the main looper's clock by one second takes it past the scroll's duration, so
        // the next computeScroll sees the scroller finished.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        // The first computeScroll settles the pager on the new page; the second lets it remove the
        // pages outside its off-screen limit. A single call leaves the old pages in place.
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** Back on a page whose list the pager rebuilt: the first 10 orders, then its load-more footer brings the rest. */
    private static void loadMoreOnRebuiltPage(final AbsOrderListFragment<?> f, final int total) {
        waitFor("first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rebuilt page's first load brings exactly 10 orders, which shows that the
                // page size is 10 whatever the total.
                return orderNums(f).size() == 10;
            }
        });
        // Without this wait, the second page-0 answer could arrive after load-more and reset the
        // list to 10 orders.
        waitForAnswers(); // both page-0 loads (new view, page shown) answered
        assertEquals(10, orderNums(f).size());
        ListView lv = f.getListView();
        // Exactly one footer view is expected, and it is the load-more one clicked below.
        assertEquals("load-more footer", 1, lv.getFooterViewsCount());
        // The footer is the last position, count - 1. Its view is taken fresh from the adapter and
        // clicked, which works without the list being laid out.
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
        // With total 13 and a page size of 10, the footer's load brings the remaining 3 orders.
        waitFor(total + " orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orderNums(f).size() == total;
            }
        });
    }

    /** Delivery orders in five tabs; the to-ship tab lists the paid, accepted order. */
    @Test
    public void deliveryOrdersListedByState() {
        signIn(OWNER_PHONE);
        DeliveryOrderListActivity a = start(DeliveryOrderListActivity.class);
        ListView all = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.AllOrderListFragment.class),
                "D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009");
        assertEquals("已付款", state(all, "D003"));
        assertEquals("用户退款", state(all, "D005"));
        ScrollIndicatorView tabs = (ScrollIndicatorView) a.findViewById(R.id.siv_activity_delivery_order_list_indicator);
        // The indicator's adapter counts the tabs, so a sixth or a missing tab fails here before
        // any tab is tapped.
        assertEquals(5, tabs.getIndicatorAdapter().getCount());
        tabs.getItemView(3).performClick();
        idle();
        // Tab 3 is the to-ship tab, and D003 is the only paid, accepted delivery order.
        ListView toShip = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingDeliverOrderListFragment.class), "D003");
        assertEquals("已付款", state(toShip, "D003"));
        tabs.getItemView(4).performClick();
        // Tab 4 is the shipped tab; only D004 is shipped before any test ships D003.
        waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.InboundOrderListFragment.class), "D004");
        finishPageTurn((ViewPager) a.findViewById(R.id.vp_activity_delivery_order_list_order_pager));
        // 9 listed orders plus the last argument, 4, give the 13 loaded through load-more below.
        server().placeOrders(OWNER_PHONE, BUYER_PHONE, 1, 4);
        tabs.getItemView(0).performClick();
        loadMoreOnRebuiltPage(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.AllOrderListFragment.class), 13);
    }

    /** A row opens its details: buyer, goods sum with freight, order number and delivery address. */
    @Test
    public void orderDetailsOpenFromRow() {
        signIn(OWNER_PHONE);
        DeliveryOrderListActivity a = start(DeliveryOrderListActivity.class);
        a.findViewById(R.id.siv_activity_delivery_order_list_indicator);
        ((ScrollIndicatorView) a.findViewById(R.id.siv_activity_delivery_order_list_indicator)).getItemView(3).performClick();
        ListView toShip = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingDeliverOrderListFragment.class), "D003");
        // Tapping the row, not a button in it, starts the to-ship details screen; its intent comes
        // back from waitForStarted.
        clickRow(toShip, "D003");
        Intent i = waitForStarted(a, WaitingDeliverOrderDetailsActivity.class);
        WaitingDeliverOrderDetailsActivity d = details(WaitingDeliverOrderDetailsActivity.class, i);
        View root = d.findViewById(android.R.id.content);
        assertEquals("订单编号：D003", text(root, R.id.order_id_contain_colon));
        assertEquals("买家小李", text(root, R.id.user_name));
        // The sum shown is 22.00, which includes the freight of 8 named in the brackets.
        assertEquals("￥22.00（含运费￥8）", text(root, R.id.monry_and_post_money));
        assertEquals("13900000002", text(root, R.id.default_shipment_phone));
        // The top status bar's title shows the waiting-to-ship state, which matches the screen
        // chosen by the row's state.
        assertEquals("等待发货", text(root, R.id.tv_view_order_details_top_order_status_bar_with_common_title));
    }

    /**
     * The details' goods rows stack in their list, each below the one before and as wide as the list, also
     * when a row is taller (as a long goods name wrapped over lines makes it) and the list sits off its parent's left.
     */
    @Test
    public void detailsGoodsRowsStackInTheirList() {
        signIn(OWNER_PHONE);
        // Order type 2 with T002 opens the to-process details, whose goods list holds two rows.
        LightWeightListView list = (LightWeightListView) details(WaitingProcessOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "T002").putExtra("extra.order.type", 2)).findViewById(R.id.lwl_activity_abs_order_details_goods_list);
        assertEquals(2, list.getChildCount());
        // A minimum height of 300 makes the first row taller than its content, much as a long
        // wrapped goods name would.
        list.getChildAt(0).setMinimumHeight(300);
        // The width is exactly 320 and the height unspecified, so the list sizes itself to its
        // rows plus dividers.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The list is placed at left 16 in its parent, yet its children's coordinates stay
        // relative to the list, so they must still span 0 to 320.
        list.layout(16, 0, 336, list.getMeasuredHeight());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("first row's edges", "0-320", first.getLeft() + "-" + first.getRight());
        // Each row starts one divider height below the previous row's bottom, even when the
        // previous row is taller.
        assertEquals("second row's top", first.getBottom() + list.getDividerHeight(), second.getTop());
        // The last row ends at the measured height, so the measuring and layout passes agree on
        // the total.
        assertEquals(list.getMeasuredHeight(), second.getBottom());
    }

    // ------------------------------------------------------------------ accept / reject / ship / track

    /** Accepting a paid in-store order from the to-process tab; it moves on to "to receive". */
    @Test
    public void acceptPaidOrder() {
        signIn(OWNER_PHONE);
        // EXTRA_INDEX opens the list straight on page 2, the to-process tab, without a tab tap.
        ToShopOrderListActivity a = start(ToShopOrderListActivity.class, new Intent().putExtra(ToShopOrderListActivity.EXTRA_INDEX, 2));
        com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingProcessOrderListFragment f =
                fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingProcessOrderListFragment.class);
        // The accept button sits inside T002's row. clickIn asserts that it is shown before
        // clicking, so the row's layout for a paid order is checked too.
        clickIn(row(waitForRows(f, "T002"), "T002"), R.id.agree_order);
        waitForToast("接单成功");
        // Once the order is accepted it leaves the to-process tab, so this waits for that list to
        // be empty.
        waitForRows(f);
        ((ScrollIndicatorView) a.findViewById(R.id.siv_activity_to_shop_order_list_indicator)).getItemView(3).performClick();
        // Tab 3 now lists T002 next to T003, which was already there, showing that the accept
        // moved the order.
        waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.InboundOrderListFragment.class), "T002", "T003");
    }

    /** Rejecting a paid order from its details closes it (it shows among the closed orders). */
    @Test
    public void rejectOrderFromDetails() {
        signIn(OWNER_PHONE);
        // The details are opened with intent extras alone, as a list row would open them; type 2
        // selects the to-process screen for D002.
        WaitingProcessOrderDetailsActivity d = details(WaitingProcessOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "D002").putExtra("extra.order.type", 2));
        assertEquals("买家已付款", text(d.findViewById(android.R.id.content), R.id.tv_view_order_details_top_order_status_bar_with_common_title));
        click(d, R.id.reject_order);
        waitForToast("已拒绝该订单");
        waitFinished(d);
        // RESULT_OK tells the caller's list to reload after the reject.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        ClosedOrderListActivity c = start(ClosedOrderListActivity.class);
        // The closed list now holds D002 besides the two orders it holds at start, T005 and D009.
        waitForRows(fragment(c, ClosedOrderListFragment.class), "T005", "D009", "D002");
    }

    /** Shipping by express from the to-ship list row, then without logistics from the details. */
    @Test
    public void shipOrderByExpressOrWithoutLogistics() {
        signIn(OWNER_PHONE);
        // Opening on page 3, the to-ship tab, where D003's row has its ship button.
        DeliveryOrderListActivity a = start(DeliveryOrderListActivity.class, new Intent().putExtra(DeliveryOrderListActivity.EXTRA_INDEX, 3));
        com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingDeliverOrderListFragment f =
                fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingDeliverOrderListFragment.class);
        clickIn(row(waitForRows(f, "D003"), "D003"), R.id.tv_view_list_adapter_waiting_deliver_with_delivery_operation_bar_deliver);
        Intent i = waitForStarted(a, DeliveryActivity.class);
        // The delivery screen is started by hand from the intent the row's button sent.
        DeliveryActivity d = start(DeliveryActivity.class, i);
        chooseExpress(d);
        // Express needs both a company and a waybill number; expressWithoutWaybillRefused shows
        // the commit is refused when one is left out.
        setText(d, R.id.tv_activity_delivery_logscics_name, "顺丰速运");
        setText(d, R.id.tv_activity_delivery_waybill_number, "SF2000000009");
        click(d, R.id.tv_activity_delivery_commit);
        waitForToast("发货成功");
        waitFinished(d);
        // The list gets the delivery screen's result by hand, which makes the to-ship tab reload
        // and drop D003.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        waitForRows(f);
        // the shipped tab now lists it with its waybill, which opens the tracking screen
        ((ScrollIndicatorView) a.findViewById(R.id.siv_activity_delivery_order_list_indicator)).getItemView(4).performClick();
        ListView shipped = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.InboundOrderListFragment.class), "D003", "D004");
        clickIn(row(shipped, "D003"), R.id.view_logistics);
        // The tracking screen is opened with the waybill number in "extra.order.id", not the order
        // number.
        assertEquals("SF2000000009", waitForStarted(a, ViewLogisticsActivity.class).getStringExtra("extra.order.id"));
    }

    private static void chooseExpress(DeliveryActivity d) {
        // Tapping the method bar opens a dialog listing the shipping methods, which ShadowDialog
        // returns as the latest dialog.
        click(d, R.id.ll_activity_delivery_deliver_method_bar);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicking the choice and then idle() lets the dialog's listener set the method text
        // checked below.
        dialog.findViewById(R.id.lianxi_transport).performClick();
        idle();
        assertEquals("联系物流", text(d.findViewById(android.R.id.content), R.id.tv_activity_delivery_deliver_method));
    }

    /** Shipping without logistics: from the to-ship details the Ship button, "无需物流", confirm. */
    @Test
    public void shipWithoutLogisticsFromDetails() {
        signIn(OWNER_PHONE);
        WaitingDeliverOrderDetailsActivity w = details(WaitingDeliverOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "D003").putExtra("extra.order.type", 3));
        click(w, R.id.tv_view_list_adapter_waiting_deliver_with_order_details_operation_bar_ship);
        Intent i = waitForStarted(w, DeliveryActivity.class);
        DeliveryActivity d = start(DeliveryActivity.class, i);
        click(d, R.id.ll_activity_delivery_deliver_method_bar);
        // This choice ships without a waybill, so no company or number is filled before commit.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.not_goods_transport).performClick();
        idle();
        click(d, R.id.tv_activity_delivery_commit);
        waitForToast("发货成功");
        waitFinished(d);
        InboundOrderDetailsActivity s = details(InboundOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "D003").putExtra("extra.order.type", 4));
        assertEquals("等待买家收货", text(s.findViewById(android.R.id.content), R.id.tv_view_order_details_top_order_status_bar_with_common_title));
        // With no logistics there is nothing to track, so the track view is GONE.
        assertEquals(View.GONE, s.findViewById(R.id.see_tanspost).getVisibility());
    }

    /**
     * Tracking a shipped order from its row in the shipped tab (the row's view reused from one shipped
     * without logistics): status, company, waybill and the events.
     */
    @Test
    public void trackShipment() {
        signIn(OWNER_PHONE);
        // D003 is shipped first without logistics, so its row in the shipped tab has no tracking
        // button.
        DeliveryActivity ship = start(DeliveryActivity.class, new Intent().putExtra(DeliveryActivity.ORDER_NUMBER, "D003"));
        click(ship, R.id.ll_activity_delivery_deliver_method_bar);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.not_goods_transport).performClick();
        // Unlike the other delivery tests, no idle() runs between the dialog choice and commit;
        // waitForToast then waits for the answer.
        click(ship, R.id.tv_activity_delivery_commit);
        waitForToast("发货成功");
        DeliveryOrderListActivity a = start(DeliveryOrderListActivity.class, new Intent().putExtra(DeliveryOrderListActivity.EXTRA_INDEX, 4));
        ListView lv = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.InboundOrderListFragment.class), "D003", "D004");
        View noWaybill = row(lv, "D003");
        assertEquals(View.GONE, noWaybill.findViewById(R.id.view_logistics).getVisibility());
        // D004's row is built into D003's recycled view. The tracking button must come back as
        // visible, so a button hidden for one order does not stay hidden on reuse.
        clickIn(lv.getAdapter().getView(lv.getPositionForView(row(lv, "D004")), noWaybill, lv), R.id.view_logistics);
        final ViewLogisticsActivity v = start(ViewLogisticsActivity.class, waitForStarted(a, ViewLogisticsActivity.class));
        final View root = v.findViewById(android.R.id.content);
        waitFor("tracking shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The waybill view stays empty until the tracking answer arrives, so a non-empty
                // text means the screen has filled.
                return text(root, R.id.tv_activity_view_logistics_15).length() > 0;
            }
        });
        assertEquals("SF1000000001", text(root, R.id.tv_activity_view_logistics_15));
        assertEquals("顺丰速运", text(root, R.id.tv_activity_view_logistics_12));
        assertEquals("派件", text(root, R.id.tv_activity_view_logistics_9));
        // Three tracking events are in the list's adapter, counted from the adapter so no layout
        // is needed.
        assertEquals(3, ((ListView) v.findViewById(R.id.lv_activity_view_logistics_details)).getAdapter().getCount());
    }

    /** "Contact buyer" on an unpaid order's row opens the chat with that buyer's account. */
    @Test
    public void contactBuyerOpensChat() {
        signIn(OWNER_PHONE);
        // Page 1 is the unpaid tab, where T001's row shows the contact-buyer button.
        ToShopOrderListActivity a = start(ToShopOrderListActivity.class, new Intent().putExtra(ToShopOrderListActivity.EXTRA_INDEX, 1));
        ListView unpaid = waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingPaymentOrderListFragment.class), "T001");
        clickIn(row(unpaid, "T001"), R.id.tv_view_list_adapter_waiting_payment_with_to_shop_operation_bar_contact_buyer);
        Intent i = waitForStarted(a, ChatActivity.class);
        ChatActivity chat = start(ChatActivity.class, i);
        assertFalse(chat.isFinishing());
        // The chat is opened with the buyer's id, which is "stat" followed by the buyer's phone
        // number.
        assertEquals("stat" + BUYER_PHONE, chat.getIntent().getStringExtra("userId"));
    }

    // ------------------------------------------------------------------ after-sales

    /**
     * The after-sale list; a refund request's row opens its details, where the full amount (goods
     * with freight) is refunded; back on the list, only the after-sale orders are asked for again.
     */
    @Test
    public void afterSaleListAndApproveRefund() {
        signIn(OWNER_PHONE);
        AfterMarketOrderListActivity a = start(AfterMarketOrderListActivity.class);
        final AfterMarketOrderListFragment f = fragment(a, AfterMarketOrderListFragment.class);
        // The after-sale list holds D005, D006 and D007; D005's row is tapped as a whole to open
        // its details.
        clickRow(waitForRows(f, "D005", "D006", "D007"), "D005");
        Intent i = waitForStarted(a, OrderDetailsWithAfterMarketActivity.class);
        OrderDetailsWithAfterMarketActivity d = details(OrderDetailsWithAfterMarketActivity.class, i);
        click(d, R.id.agree_refund_application);
        // 14 is the full amount of D005, goods with freight; refundAbovePaidRefused shows that
        // 14.01 is refused.
        setText(d, R.id.et_money, "14");
        click(d, R.id.commit);
        waitForToast("退款成功");
        waitFinished(d);
        // The details' own result code and intent are passed back so the list handles them as it
        // would on screen.
        shadowOf(a).receiveResult(i, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        waitFor("D005 refunded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < f.getAdapter().getCount(); i++) {
                    OrderItem o = (OrderItem) f.getAdapter().getItem(i);
                    // The list updates D005 in place to state 9 rather than removing it, so the
                    // wait reads the adapter item's state.
                    if ("D005".equals(o.getIndentnum())) return o.getIndent_state() == 9;
                }
                return false;
            }
        });
        // Counting requests with indentstate 21 proves that the refund reloaded only the
        // after-sale list and asked for no closed-order list.
        assertEquals("closed-order lists asked for", 0, server().requests("/indentcontroller/indentlist.action", "indentstate", "21"));
    }

    /** Rejecting a refund of a shipped order from its details puts the order back as shipped. */
    @Test
    public void rejectRefund() {
        signIn(OWNER_PHONE);
        OrderDetailsWithAfterMarketActivity d = details(OrderDetailsWithAfterMarketActivity.class,
                new Intent().putExtra("extra.order.id", "D006").putExtra("extra.order.type", 7));
        click(d, R.id.reject_refund_application);
        waitFinished(d);
        // The reject finishes with result code 10001, not RESULT_OK.
        assertEquals(10001, shadowOf(d).getResultCode());
        AfterMarketOrderListActivity a = start(AfterMarketOrderListActivity.class);
        // D006 has left the after-sale list because the order is back in the shipped state.
        waitForRows(fragment(a, AfterMarketOrderListFragment.class), "D005", "D007");
    }

    /** A finished refund's row opens the refund details: status, amounts, reason. */
    @Test
    public void refundDetails() {
        signIn(OWNER_PHONE);
        AfterMarketOrderListActivity a = start(AfterMarketOrderListActivity.class);
        ListView lv = waitForRows(fragment(a, AfterMarketOrderListFragment.class), "D005", "D006", "D007");
        // A finished refund's row has a refund-details button rather than the accept and reject
        // buttons.
        clickIn(row(lv, "D007"), R.id.tv_view_list_adapter_completed_refund_order_operation_bar_refund_details);
        final RefundDetailsActivity r = start(RefundDetailsActivity.class, waitForStarted(a, RefundDetailsActivity.class));
        final View root = r.findViewById(android.R.id.content);
        waitFor("refund shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Until the answer arrives, the order-number view does not read D007, so this
                // waits for the refund data.
                return "D007".equals(text(root, R.id.tv_activity_refund_details_order_number));
            }
        });
        assertEquals("退款成功", text(root, R.id.tv_activity_refund_details_5));
        // The same amount appears twice: as sent, 18, and formatted with two decimals, 18.00.
        assertEquals("18", text(root, R.id.tv_activity_refund_details_transaction_amount2));
        assertEquals("18.00", text(root, R.id.tv_activity_refund_details_transaction_amount));
        assertEquals("拍错了", text(root, R.id.tv_activity_refund_details_reason));
    }

    // ------------------------------------------------------------------ completed / closed / delete

    /** Delete a completed order from its row, in an order list hosted through SingleFragmentActivity. */
    @Test
    public void completedOrdersListedAndDeleted() {
        signIn(OWNER_PHONE);
        CompletedOrderListActivity a = start(CompletedOrderListActivity.class);
        CompletedOrderListFragment f = fragment(a, CompletedOrderListFragment.class);
        // The fragment's view is attached, and the container view exists, showing that the list is
        // hosted in the single-fragment layout.
        assertTrue(f.getView().getParent() != null && a.findViewById(R.id.fl_activity_single_fragment_container) != null);
        ListView lv = waitForRows(f, "T004", "D008");
        // The completed row's delete view has the id delete_order; the closed row's uses
        // delect_order.
        clickIn(row(lv, "D008"), R.id.delete_order);
        waitForToast("删除成功");
        waitForRows(f, "T004");
        // Reloading from the server with reloadData(false) proves the delete reached the server,
        // not just the adapter.
        f.reloadData(false);
        waitForRows(f, "T004");
    }

    /** Delete a closed order from its row. */
    @Test
    public void closedOrdersListedAndDeleted() {
        signIn(OWNER_PHONE);
        ClosedOrderListActivity a = start(ClosedOrderListActivity.class);
        ClosedOrderListFragment f = fragment(a, ClosedOrderListFragment.class);
        ListView lv = waitForRows(f, "T005", "D009");
        // The closed row's delete view has the id delect_order.
        clickIn(row(lv, "T005"), R.id.delect_order);
        waitForToast("删除成功");
        waitForRows(f, "D009");
        // The reload must still lack T005, so the delete was stored on the server.
        f.reloadData(false);
        waitForRows(f, "D009");
    }

    /** A closed order's details delete it; back on the list the row is gone after the reload. */
    @Test
    public void deleteOrderFromDetails() {
        signIn(OWNER_PHONE);
        ClosedOrderListActivity a = start(ClosedOrderListActivity.class);
        ClosedOrderListFragment f = fragment(a, ClosedOrderListFragment.class);
        clickRow(waitForRows(f, "T005", "D009"), "D009");
        Intent i = waitForStarted(a, OrderDetailsWithCanceledActivity.class);
        OrderDetailsWithCanceledActivity d = details(OrderDetailsWithCanceledActivity.class, i);
        // The delete on the details screen finishes it and sets a result that the list uses to
        // reload.
        click(d, R.id.delect_order);
        waitForToast("删除成功");
        waitFinished(d);
        // Without this hand-back the list would keep D009, since it only reloads on the result.
        shadowOf(a).receiveResult(i, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        waitForRows(f, "T005");
    }

    /** Statistics of the current month, then a year back (no orders there). */
    @Test
    public void orderStatisticsByYearAndMonth() {
        signIn(OWNER_PHONE);
        OrderStatisticsActivity s = start(OrderStatisticsActivity.class);
        final View root = s.findViewById(android.R.id.content);
        Calendar c = Calendar.getInstance();
        // The expected year comes from the device clock, so the test holds in any year.
        final int year = c.get(Calendar.YEAR);
        waitFor("month figures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The order-count view is empty until the month's figures arrive.
                return !text(root, R.id.tv_activity_order_statistics_13).isEmpty();
            }
        });
        // The year strip starts on the current year.
        assertEquals(String.valueOf(year), text(root, R.id.tv_activity_order_statistics_year));
        // the month strip's month is this month: its figures are the ones of "this month"
        assertEquals("本月订单收入:" + text(root, R.id.tv_activity_order_statistics_11) + "元，共" + text(root, R.id.tv_activity_order_statistics_13) + "笔订单",
                text(root, R.id.tv_activity_order_statistics_month_amount));
        // This icon steps the year back by one, and the year text changes at once, before any
        // answer.
        click(s, R.id.iv_activity_order_statistics_26);
        assertEquals(String.valueOf(year - 1), text(root, R.id.tv_activity_order_statistics_year));
        waitFor("last year's figures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A year with no orders reads 0.00 income, and this prefix is what is checked.
                return text(root, R.id.tv_activity_order_statistics_29).startsWith("订单收入:0.00");
            }
        });
    }

    /**
     * Statistics on a narrow phone: the month's chart zooms its days and amounts to fit its box, down to the smallest
     * scale of 10 px a unit; laid out to its content's height, it is as tall as the amounts drawn. Dragged left then
     * back right by more, it stops at its left edge.
     */
    @Test(timeout = 60000)
    @Config(qualifiers = "w240dp-h400dp")
    public void statisticsChartFitsItsBoxAndScrollsWithinIt() throws Exception {
        signIn(OWNER_PHONE);
        View chart = start(OrderStatisticsActivity.class).findViewById(R.id.psc_activity_order_statistics_chart);
        // Waits for the figures so the chart has set its points and scales before its private
        // fields are read.
        waitForAnswers();
        // A day and amount range 0 to max holds max + 1 units, hence the +1.
        int days = (Integer) field(chart, "maxPointX") + 1, amounts = (Integer) field(chart, "maxPointY") + 1;
        // The scale is width divided by days, clamped to between 10 and 100. For example, 480 px
        // across 31 days gives 15; 200 px across 31 days gives 6, raised to 10.
        assertEquals("x scale", Math.max(10, Math.min(100, chart.getWidth() / days)), field(chart, "scaleInPixOfX"));
        int scaleY = (Integer) field(chart, "scaleInPixOfY");
        assertEquals("y scale", Math.max(10, Math.min(100, chart.getHeight() / amounts)), scaleY);
        chart.measure(View.MeasureSpec.makeMeasureSpec(chart.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With an unspecified height, the chart measures to exactly scaleY times the number of
        // amount units.
        assertEquals(scaleY * amounts, chart.getMeasuredHeight());
        // Dragging from 150 to 110 pulls the content 40 px left, so scrollX becomes 40.
        drag(chart, 150, 110);
        assertEquals(40, chart.getScrollX());
        // Dragging 100 px to the right from scrollX 40 would give -60, which the chart holds at 0,
        // its left edge.
        drag(chart, 110, 210);
        assertEquals(0, chart.getScrollX());
    }

    private static void drag(View v, float fromX, float toX) {
        // All three events share the down time t, and the move and up come at 50 and 60 ms, so the
        // drag is a quick scroll, not a long press. The y stays at 100, so only horizontal motion
        // is made.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, toX, 100, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, toX, 100, 0));
    }

    // ------------------------------------------------------------------ rules

    /** Refund rule: an amount above what the buyer paid is refused and the request stays open. */
    @Test
    public void refundAbovePaidRefused() {
        signIn(OWNER_PHONE);
        AfterMarketOrderListActivity a = start(AfterMarketOrderListActivity.class);
        AfterMarketOrderListFragment f = fragment(a, AfterMarketOrderListFragment.class);
        // The refund entry field opens right in the list activity, so the fields are set through
        // a, not a details screen.
        clickIn(row(waitForRows(f, "D005", "D006", "D007"), "D005"), R.id.agree_refund_application);
        // A lone decimal point is refused as empty before any request, so the latest toast can be
        // read at once.
        setText(a, R.id.et_money, "."); // a lone point is no amount
        click(a, R.id.commit);
        assertEquals("退款金额不能为空", ShadowToast.getTextOfLatestToast());
        // 14.01 is one cent above the 14 that D005 costs, which the server refuses.
        setText(a, R.id.et_money, "14.01");
        click(a, R.id.commit);
        waitForToast("退款金额不能大于订单金额");
        // Reopening the details as type 6 shows that the refused refund left D005 open, with the
        // accept button still shown.
        OrderDetailsWithAfterMarketActivity d = details(OrderDetailsWithAfterMarketActivity.class,
                new Intent().putExtra("extra.order.id", "D005").putExtra("extra.order.type", 6));
        assertEquals(View.VISIBLE, d.findViewById(R.id.agree_refund_application).getVisibility());
        click(d, R.id.agree_refund_application);
        // The details screen checks the amount the same way the list does.
        setText(d, R.id.et_money, ".");
        click(d, R.id.commit);
        assertEquals("退款金额不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Details rule: the chat icon of details that failed to load opens nothing (no buyer known). */
    @Test
    public void chatIconBeforeDetailsLoaded() {
        signIn(OWNER_PHONE);
        WaitingDeliverOrderDetailsActivity d = start(WaitingDeliverOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "D999").putExtra("extra.order.type", 3));
        // Waits until the server has answered that D999 does not exist, so the screen knows no
        // buyer.
        waitForAnswers(); // the server knows no such order
        click(d, R.id.img_chat);
        // No activity was started, so the chat icon did nothing without a buyer.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    /** Paging rule: a load-more that failed (signed out meanwhile) is asked for again by the next one. */
    @Test
    public void failedLoadMoreAskedAgain() {
        signIn(OWNER_PHONE);
        // Orders are added before the list opens, so the All tab has 13 orders and a load-more
        // footer after the first 10.
        server().placeOrders(OWNER_PHONE, BUYER_PHONE, 0, 8);
        ToShopOrderListActivity a = start(ToShopOrderListActivity.class);
        final AbsOrderListFragment<?> f = fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.AllOrderListFragment.class);
        waitFor("first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orderNums(f).size() == 10;
            }
        });
        // Both first-page loads must be answered, or one could overwrite the page after the
        // load-more.
        waitForAnswers();
        // Signed out, the footer's load-more request fails.
        UserManager.getInstance().logoutSync();
        ListView lv = f.getListView();
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
        waitForAnswers();
        // Signs the owner back in directly through UserManager with the phone and password.
        UserInfo owner = new UserInfo();
        owner.setPhone(Long.parseLong(OWNER_PHONE));
        owner.setPassword(PASSWORD);
        UserManager.getInstance().loginSync(owner);
        // The second click asks for the same page again; getting all 13 shows the failed page was
        // not skipped.
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
        waitFor("13 orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orderNums(f).size() == 13;
            }
        });
    }

    /** Shipping rule: express without a waybill number is refused before any request. */
    @Test
    public void expressWithoutWaybillRefused() {
        signIn(OWNER_PHONE);
        // D003 is shipped from a delivery screen opened with its order number, not from a list.
        DeliveryActivity d = start(DeliveryActivity.class, new Intent().putExtra(DeliveryActivity.ORDER_NUMBER, "D003"));
        chooseExpress(d);
        // The company is filled in but the waybill is left empty.
        setText(d, R.id.tv_activity_delivery_logscics_name, "顺丰速运");
        click(d, R.id.tv_activity_delivery_commit);
        waitForToast("请完善信息");
        // The screen stays open, as the refusal happened before any request.
        assertFalse(d.isFinishing());
    }

    /** State rule: accepting an order that was already rejected is answered by the server's error. */
    @Test
    public void actionInWrongStateShowsServerError() {
        signIn(OWNER_PHONE);
        // The to-process details of T002 are loaded first, while the order is still paid.
        WaitingProcessOrderDetailsActivity d = details(WaitingProcessOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "T002").putExtra("extra.order.type", 2));
        ToShopOrderListActivity a = start(ToShopOrderListActivity.class, new Intent().putExtra(ToShopOrderListActivity.EXTRA_INDEX, 2));
        // T002 is rejected from the list, so the details shown above are now stale.
        clickIn(row(waitForRows(fragment(a, com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingProcessOrderListFragment.class), "T002"), "T002"), R.id.reject_order);
        waitForToast("已拒绝该订单");
        click(d, R.id.agree_order);
        // The accept from the stale details reaches the server, whose error is shown as a toast.
        waitForToast("订单状态已改变，不能接单");
        assertFalse(d.isFinishing());
    }

    /** Countdowns: an unpaid order closes 30 minutes after it was made; a shipped one is confirmed 7 days after shipping. */
    @Test
    public void countdownsOnUnpaidAndShippedOrders() throws Exception {
        signIn(OWNER_PHONE);
        View unpaid = details(WaitingPaymentOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "T001").putExtra("extra.order.type", 1)).findViewById(android.R.id.content);
        // The label "创建时间：" is cut off, leaving the date to parse.
        long made = parse(text(unpaid, R.id.order_creation_date_contain_colon).substring("创建时间：".length()));
        // An unpaid order closes 30 × 60000 = 1,800,000 ms, 30 minutes, after it was made.
        assertEquals(CommonUtils.formatTime(made + 30 * 60000L) + "后订单自动关闭",
                text(unpaid, R.id.tv_view_order_details_top_order_status_bar_with_common_desc));
        View shipped = details(InboundOrderDetailsActivity.class,
                new Intent().putExtra("extra.order.id", "D004").putExtra("extra.order.type", 4)).findViewById(android.R.id.content);
        // The label "发货时间：" is cut off, leaving the shipping date.
        long sent = parse(text(shipped, R.id.orders_time_send_goods_colon).substring("发货时间：".length()));
        // A shipped order is confirmed 7 × 86400000 = 604,800,000 ms, 7 days, after shipping.
        assertEquals(CommonUtils.formatTime(sent + 7 * 86400000L) + "后自动确认收货",
                text(shipped, R.id.tv_view_order_details_top_order_status_bar_with_common_desc));
    }
}
