/*
 * Tests MainActivity's home and message tabs, push handling through JPushInterface, and the
 * MoreActivity and ServiceBusinessActivity screens. MainActivity is always started through
 * startKept, which records its controller so that @After can pause, stop and destroy it. @Before
 * empties PushMessageProcesser's callback list by reflection, so that only the current test's home
 * tab receives pushes. Tabs are found by the fragment tag "main.tab." plus their index, and pushes
 * are checked through the next activity the application started or through view visibility.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belmemex.sevenstarboss.sevenstarbossverison.jpush.PushMessageProcesser;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MoreActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PostSetActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ServiceBusinessActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.SystemNotificationListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.push.LoginConflictAlertActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab extras, system notices, pushes, and the screens MoreActivity / ServiceBusinessActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void forgetOldHomeTabs() throws Exception {
        // home tabs of earlier tests' never-destroyed screens would still take the pushes first
        Field f = PushMessageProcesser.class.getDeclaredField("list_callback");
        // list_callback is private, so reflection is used; if the field were renamed, every test
        // would fail here with NoSuchFieldException.
        f.setAccessible(true);
        ((List<?>) f.get(PushMessageProcesser.getInstance())).clear();
    }

    @After
    public void destroyScreens() {
        // Runs each kept screen through pause, stop and destroy in lifecycle order; idle then lets
        // any work those steps post finish.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        idle();
    }

    /** The sign panel shows the streak and points; signing thanks the user and the home texts show it. */
    @Test
    public void signInForTheDay() {
        signIn(OWNER_PHONE);
        // startMain opens the screen on the tab given through EXTRA_TAB_INDEX.
        MainActivity main = startMain(MainActivity.TAB_HOME);
        final View home = tab(main, MainActivity.TAB_HOME).getView();
        home.findViewById(R.id.sign).performClick();
        // The panel's streak text arrives with the server's answer, so it is polled; before
        // signing it reads 2 days.
        waitFor("sign panel", textIs(home, R.id.tv_days, "已连续签到2天"));
        assertText("我的积分：350", home, R.id.tv_mine_integral);
        home.findViewById(R.id.tv_sgin).performClick();
        waitForToast("签到成功");
        // After signing, the streak moves from 2 to 3 days on the home texts as well.
        waitFor("home sign texts", textIs(home, R.id.tv_sgin_info, "已连续签到3天"));
        assertText("今日已签到", home, R.id.tv_today_sigin);
        assertText("已签到", home, R.id.sign);
    }

    /** Rule: one sign-in a day: the panel opened again shows the day signed, its button off, no more points. */
    @Test
    public void signingTwiceOnOneDayIsNotOffered() {
        signIn(OWNER_PHONE);
        MainActivity main = startMain(MainActivity.TAB_HOME);
        final View home = tab(main, MainActivity.TAB_HOME).getView();
        home.findViewById(R.id.sign).performClick();
        waitFor("sign panel", textIs(home, R.id.tv_days, "已连续签到2天"));
        home.findViewById(R.id.tv_sgin).performClick();
        waitForToast("签到成功");
        home.findViewById(R.id.sign).performClick();
        // Opening the panel again shows 3 days and a disabled button.
        waitFor("sign panel again", textIs(home, R.id.tv_days, "已连续签到3天"));
        assertFalse(home.findViewById(R.id.tv_sgin).isEnabled());
        assertText("已签到", home, R.id.tv_sgin);
        // Points go from 350 to 353, so the single sign-in earned 3 and nothing more was added.
        assertText("我的积分：353", home, R.id.tv_mine_integral);
    }

    /** The banner shows the server's images; tapping the second opens the viewer on it. */
    @Test
    public void bannerOpensTappedImage() {
        signIn(OWNER_PHONE);
        MainActivity main = startMain(MainActivity.TAB_HOME);
        View home = tab(main, MainActivity.TAB_HOME).getView();
        final ViewPager pages = ((ConvenientBanner) home.findViewById(R.id.cv_view_banner_list_item_banner)).getViewPager();
        waitFor("banner pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the adapter count and the child count to be 2, so that
                // getChildAt(1) is a real page.
                return pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() == 2;
            }
        });
        pages.getChildAt(1).performClick();
        idle();
        // Searches the whole decor view for a ViewPager other than the banner's, since the viewer
        // is laid over the screen.
        ViewPager viewer = imageViewer(main.getWindow().getDecorView(), pages);
        assertTrue("image viewer shown", viewer != null);
        assertEquals(2, viewer.getAdapter().getCount());
        // The viewer holds both images and opens on index 1, the page that was tapped.
        assertEquals(1, viewer.getCurrentItem());
    }

    /** Each push type lights its own home badge (1 review, 2 in-store, 3 delivery, 4 after-sale). */
    @Test
    public void eachPushTypeLightsItsOwnBadge() {
        signIn(OWNER_PHONE);
        MainActivity main = startMain(MainActivity.TAB_HOME);
        View home = tab(main, MainActivity.TAB_HOME).getView();
        // The badges are listed in push-type order, so badge i belongs to type i + 1.
        int[] badges = {R.id.view_fragment_home_store_comment, R.id.view_fragment_home_income_order,
                R.id.view_fragment_home_delivery_order, R.id.view_fragment_home_aftermarket};
        for (int type = 1; type <= 4; type++) {
            // The message JSON is built from the loop type, e.g. {"messageType":3,"state":"1"} for
            // type 3; deliverMessage must report it as handled.
            assertTrue(JPushInterface.deliverMessage(app(), "", "{\"messageType\":" + type + ",\"state\":\"1\"}"));
            idle();
            for (int i = 0; i < badges.length; i++) {
                // After push type t, badges 0 to t-1 are visible and the rest are gone, so each
                // push lights only its own badge and the earlier ones stay lit; after type 3,
                // badges 0, 1 and 2 show and badge 3 does not.
                assertEquals("badge " + i + " after push type " + type, i < type ? View.VISIBLE : View.GONE,
                        home.findViewById(badges[i]).getVisibility());
            }
        }
        // opening the list hides its badge
        home.findViewById(R.id.income_order).performClick();
        // Checked right after the click with no idle, so the badge is hidden at once.
        assertEquals(View.GONE, home.findViewById(R.id.view_fragment_home_income_order).getVisibility());
    }

    /** A login-conflict push signs the user out and opens the "logged in elsewhere" alert. */
    @Test
    public void loginConflictPushOpensAlert() {
        signIn(OWNER_PHONE);
        JPushInterface.deliverMessage(app(), "", "{\"messageType\":0,\"state\":\"0\"}");
        idle();
        // The alert is started from the application, not from an activity, so it is read from the
        // application's shadow.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginConflictAlertActivity.class.getName(), i.getComponent().getClassName());
        // The user is already signed out before the alert screen itself starts.
        assertFalse(UserManager.getInstance().isSigned());
        start(LoginConflictAlertActivity.class, i);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opening a pushed notification shows the main screen on the Message tab. */
    @Test
    public void openedNotificationShowsMessageTab() {
        signIn(OWNER_PHONE);
        assertTrue(JPushInterface.openNotification(app(), 7, "{\"messageType\":5,\"state\":\"1\"}"));
        idle();
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // startKept is used so this screen is destroyed after the test, like the others.
        MainActivity main = startKept(MainActivity.class, i);
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        assertTrue(tab(main, MainActivity.TAB_MESSAGE).isVisible());
    }

    /** The Message tab shows the last notice and the unread count; the list shows them all. */
    @Test
    public void readSystemNotifications() {
        signIn(OWNER_PHONE);
        final MainActivity main = startMain(MainActivity.TAB_MESSAGE);
        final View msg = tab(main, MainActivity.TAB_MESSAGE).getView();
        // The unread count comes from the server's last-notice answer, so it is polled.
        waitFor("unread count", textIs(msg, R.id.rp_view_system_notification_unread_msg_count, "3"));
        assertText("平台将于本周六凌晨进行系统升级，期间暂停服务两小时。", msg, R.id.tv_view_system_notification_last_msg_content);
        ListView list = (ListView) msg.findViewById(R.id.lv_fragment_message_message_list);
        View header = msg.findViewById(R.id.tv_view_system_notification_last_msg_content);
        while (header.getParent() != list) header = (View) header.getParent();
        // Position 0 is the header, and clicking it opens the notice list.
        list.performItemClick(header, 0, 0);
        Intent i = waitForStarted(main, SystemNotificationListActivity.class);
        final SystemNotificationListActivity notices = start(SystemNotificationListActivity.class, i);
        // Waits for 3 notice rows, not counting header or footer views.
        waitFor("notices", rows(notices, 3));
        assertText("平台升级通知", notices.findViewById(R.id.lv_activity_system_notification_list_list),
                R.id.tv_item_system_notification_title);
    }

    /** Rule: loading a page past the last keeps the rows and tells there is no more. */
    @Test
    public void noticePagePastTheLast() {
        signIn(OWNER_PHONE);
        final SystemNotificationListActivity notices = start(SystemNotificationListActivity.class);
        waitFor("notices", rows(notices, 3));
        final ListView list = (ListView) notices.findViewById(R.id.lv_activity_system_notification_list_list);
        // The last adapter position is the footer, so getView there returns the footer view.
        final View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        // Passing the footer's own id makes textIs read the footer itself.
        waitFor("no more", textIs(footer, footer.getId(), "没有更多了"));
        // The count without the footer stays at 3, so the page past the last added nothing.
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** MoreActivity: its entries reach the freight rules (PostSetActivity). */
    @Test
    public void moreReachesFreightRules() {
        signIn(OWNER_PHONE);
        MainActivity main = startMain(MainActivity.TAB_HOME);
        tab(main, MainActivity.TAB_HOME).getView().findViewById(R.id.more).performClick();
        MoreActivity more = start(MoreActivity.class, waitForStarted(main, MoreActivity.class));
        ListView entries = (ListView) more.findViewById(R.id.lv_activity_more_entries);
        // getChildAt(0) is the first entry on screen, which exists because setup made the screen
        // visible.
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        // Starting PostSetActivity from the captured intent checks that the entry leads there and
        // that the screen opens.
        start(PostSetActivity.class, waitForStarted(more, PostSetActivity.class));
    }

    /** ServiceBusinessActivity: the application is sent and the screen closes with thanks; a bad phone is refused. */
    @Test
    public void applyForServiceBusiness() {
        signIn(OWNER_PHONE);
        ServiceBusinessActivity a = start(ServiceBusinessActivity.class);
        setText(a, R.id.et_service_business_name, "张三");
        // "1380000" is too short to be a phone number, so submit is refused and the screen stays
        // open.
        setText(a, R.id.et_service_business_phone, "1380000");
        click(a, R.id.tv_service_business_submit);
        assertFalse(a.isFinishing());
        setText(a, R.id.et_service_business_phone, OWNER_PHONE);
        setText(a, R.id.et_service_business_remark, "洗车服务");
        click(a, R.id.tv_service_business_submit);
        // The success toast text comes from the app's string resources.
        waitForToast(a.getString(R.string.screens_service_business_success));
        assertTrue(a.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The extra picks the tab MainActivity shows first.
     */
    private MainActivity startMain(int tab) {
        Intent i = new Intent();
        i.putExtra(MainActivity.EXTRA_TAB_INDEX, tab);
        return startKept(MainActivity.class, i);
    }

    private <T extends Activity> T startKept(Class<T> cls, Intent intent) {
        // Sets the component explicitly so that an intent built empty, as in startMain, still
        // names the activity to build.
        intent.setClassName("com.belmemex.sevenstarboss.sevenstarbossverison", cls.getName());
        // setup runs create, start, postCreate, resume and visible in order.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    private static Fragment tab(MainActivity main, int index) {
        // Returns null if no fragment was added under that tag.
        return main.getSupportFragmentManager().findFragmentByTag("main.tab." + index);
    }

    private static Callable<Boolean> textIs(final View root, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the view's text through TestSupport's text, comparing on every poll.
                return expected.equals(text(root, id));
            }
        };
    }

    private static Callable<Boolean> rows(final Activity a, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView l = (ListView) a.findViewById(R.id.lv_activity_system_notification_list_list);
                // Counts data rows only, taking out both header and footer views.
                return l.getAdapter() != null && l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == count;
            }
        };
    }

    /** The image viewer: a ViewPager laid over the screen, other than the banner's. */
    private static ViewPager imageViewer(View v, ViewPager banner) {
        // Depth-first search in child order; the first ViewPager that is not the banner wins, and
        // null means none was found.
        if (v instanceof ViewPager && v != banner) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager found = imageViewer(((ViewGroup) v).getChildAt(i), banner);
                if (found != null) return found;
            }
        }
        return null;
    }
}
