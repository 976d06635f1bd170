/*
 * Robolectric tests that drive the shop owner's screens: the two-step shop application, the shop
 * details, showcase and chat-avatar photos, the shop QR code, freight rules and reviews. Each test
 * signs in as one of two accounts, one with an open shop and one without, and then works the
 * screens through the statically imported support helpers. A screen is started from the intent
 * that the previous screen asked for, because under Robolectric a started activity is only
 * recorded. Server replies arrive later on the main looper, so results are polled with waitFor.
 * The private helpers at the bottom wrap the recurring steps: the image choice and gallery result,
 * delete confirmation, multi-level list pickers, passing results back, and reading rows out of
 * list adapters.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BusinessAgreementActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseBusinessAreaActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseCategoryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CredentialsInfoActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MoreActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PostSetActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ScanCreateQrCode;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShopApplicationActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowShopApplicationActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.StoreCommentActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.StoreManagerActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.gaode.LocationSourceActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.HomeFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.StarBar;
import com.lovely3x.common.managements.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner sends framework calls to shadows, so dialogs, toasts, started activities
 * and activity results can be inspected and triggered from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** Both application forms through the pickers and the image choice; refused without a name or the agreement. */
    @Test
    public void applyToOpenShop() throws Exception {
        // The new-owner account has no open shop, so the home tab's open-shop entry is expected to
        // lead to the first application form.
        signIn(NEW_OWNER_PHONE);
        // A location fix is set up before the form starts;
        // credentialImagesAndSubmitWithoutLocation shows that a submit with no known location is
        // refused.
        giveLocation();
        ShopApplicationActivity s = start(ShopApplicationActivity.class, openStoreFromHome());
        pickImage(s, R.id.img_head_phone);
        setText(s, R.id.et_phone, "13800000001");
        // The category picker is walked two levels deep and the area picker three, so the area row
        // reads province, city and district, as asserted next.
        pick(s, R.id.rl_business_category, ChooseCategoryActivity.class, 2);
        pick(s, R.id.rl_area, ChooseBusinessAreaActivity.class, 3);
        assertText("广东省  深圳市  南山区", s.getWindow().getDecorView(), R.id.tv_area);
        // Tapping the location row only records an intent, so the location screen is started by
        // hand from that intent.
        LocationSourceActivity l = start(LocationSourceActivity.class, next(s, R.id.tv_location, LocationSourceActivity.class));
        setText(l, R.id.et_location_source_address, "科技园北路 1 号");
        click(l, R.id.tv_location_source_confirm);
        // The confirmed address only reaches the form once the location screen's result is
        // delivered by hand.
        returnResult(s, l);
        click(s, R.id.next);
        // The store name is still empty, so this first tap on next must be refused locally with
        // the incomplete-information toast.
        assertTrue(ShadowToast.showedToast(s.getString(R.string.please_complete_information)));
        setText(s, R.id.store_name, "新商户小店");
        click(s, R.id.next);
        // The second form is started only after the server accepts the first form, which the
        // success toast on the next line confirms.
        Intent form2 = waitForStarted(s, CredentialsInfoActivity.class);
        assertTrue(ShadowToast.showedToast(s.getString(R.string.application_send_succeed)));

        CredentialsInfoActivity c = start(CredentialsInfoActivity.class, form2);
        setText(c, R.id.corporate_name, "李四");
        setText(c, R.id.id_card, "440301199001010022");
        setText(c, R.id.business_license, "深圳市新商户小店");
        setText(c, R.id.register_number, "440301000000002");
        // Three picks reach the image limit, which is why the add button is expected to be gone.
        for (int i = 0; i < 3; i++) pickImage(c, R.id.iv_activity_publish_vrified_img);
        assertEquals(View.GONE, c.findViewById(R.id.iv_activity_publish_vrified_img).getVisibility());
        // The toast log is cleared because form 1 already showed the same incomplete-information
        // text, and that earlier toast would otherwise satisfy the next assertion.
        ShadowToast.reset();
        click(c, R.id.submit);
        assertTrue(ShadowToast.showedToast(c.getString(R.string.please_complete_information)));
        // Only after rb is tapped does the same submit go through.
        click(c, R.id.rb);
        click(c, R.id.submit);
        waitForToast(c.getString(R.string.submit_success_we_will_virify));
        // A successful submit closes the form.
        assertTrue(c.isFinishing());

        // The same home entry now opens the read-only screen for a shop under review, titled
        // application_loading instead of store_details.
        ShowShopApplicationActivity show = start(ShowShopApplicationActivity.class, openStoreFromHome());
        waitForText(show, R.id.store_name, "新商户小店");
        assertEquals(s.getString(R.string.application_loading), show.getTitle().toString());
        assertText("440301000000002", show.getWindow().getDecorView(), R.id.register_number);
    }

    /** The owner of an open shop sees its details from the home tab; a licence image shown in a reused cell previews itself. */
    @Test
    public void showShopDetails() throws Exception {
        signIn(OWNER_PHONE);
        ShowShopApplicationActivity show = start(ShowShopApplicationActivity.class, openStoreFromHome());
        waitForText(show, R.id.store_name, "星辰便利店");
        View root = show.getWindow().getDecorView();
        assertEquals(show.getString(R.string.store_details), show.getTitle().toString());
        assertText("广东省  深圳市  南山区", root, R.id.tv_area);
        assertText("张三", root, R.id.corporate_name);
        // The grid's adapter is queried directly, because the test needs the cells it builds
        // rather than views laid out on screen.
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) show.findViewById(R.id.ehv_view_list_item);
        assertEquals(2, grid.getAdapter().getCount());
        // The cell built for position 0 is passed back as the recycled view for position 1. The
        // tap must then open the viewer at page 1, which shows the click follows the latest
        // binding and not the first one.
        View cell = grid.getAdapter().getView(0, null, grid);
        grid.getAdapter().getView(1, cell, grid).findViewById(R.id.iv_view_dynamic_img_item).performClick();
        assertEquals(1, viewerPage(show));
    }

    /**
     * Form 2: after an earlier image is deleted, a tapped image previews itself; with no location known the
     * submit says so and leaves the screen usable.
     */
    @Test
    public void credentialImagesAndSubmitWithoutLocation() throws Exception {
        signIn(NEW_OWNER_PHONE);
        // The location manager's singleton field is cleared by reflection, so the app has no known
        // location when the form is submitted.
        Field known = LocationManager.class.getDeclaredField("mCurrent");
        known.setAccessible(true);
        known.set(LocationManager.getInstance(), null);
        Intent i = new Intent();
        // An empty CityBean under STORE_AREA lets the second form start without going through the
        // first.
        i.putExtra(CredentialsInfoActivity.STORE_AREA, (android.os.Parcelable) new com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean());
        CredentialsInfoActivity c = start(CredentialsInfoActivity.class, i);
        for (int n = 0; n < 3; n++) pickImage(c, R.id.iv_activity_publish_vrified_img);
        ViewGroup shown = (ViewGroup) c.findViewById(R.id.ll_activity_vrified_imgs_container);
        // After the first of three images is deleted, the former second image sits at index 0.
        // Tapping it must open the viewer at page 0, which shows the stored index moved with the
        // shift.
        deleteImage(shown, 0);
        ((ViewGroup) shown.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, viewerPage(c));
        setText(c, R.id.corporate_name, "李四");
        setText(c, R.id.id_card, "440301199001010022");
        setText(c, R.id.business_license, "深圳市新商户小店");
        setText(c, R.id.register_number, "440301000000002");
        click(c, R.id.rb);
        click(c, R.id.submit);
        // The refusal text is matched literally because it does not come from a resource here.
        waitForToast("定位失败,请重新定位");
        // The progress indicator must be gone after the refusal, so the screen can still be used.
        assertFalse(progressShown(c));
    }

    /** The business agreement opened from form 2. */
    @Test
    public void readBusinessAgreement() {
        signIn(NEW_OWNER_PHONE);
        Intent i = new Intent();
        i.putExtra(CredentialsInfoActivity.STORE_AREA, (android.os.Parcelable) new com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean());
        CredentialsInfoActivity c = start(CredentialsInfoActivity.class, i);
        // The agreement link is tapped and the screen it records is started by hand.
        BusinessAgreementActivity b = start(BusinessAgreementActivity.class, next(c, R.id.Business_Agreement, BusinessAgreementActivity.class));
        assertEquals(b.getString(R.string.busness_agreenment), b.getTitle().toString());
        // The agreement body is matched by a fragment of its text anywhere in the view tree, not
        // by a view id.
        assertTrue(findText(b.getWindow().getDecorView(), "商家应保证所提交的资质信息真实有效"));
    }

    /** A new chat avatar and one more showcase photo are uploaded and saved. */
    @Test
    public void setChatAvatarAndShowcase() throws Exception {
        signIn(OWNER_PHONE);
        StoreManagerActivity m = start(StoreManagerActivity.class);
        // The save button shows the modify text only once the shop's data has loaded, so this wait
        // marks the screen as ready.
        waitForText(m, R.id.tv_save, m.getString(R.string.modify));
        ViewGroup shown = (ViewGroup) m.findViewById(R.id.ll_activity_vrified_imgs_container);
        // The starting count comes from the photos the server already holds, so the assertions are
        // relative to it.
        int before = shown.getChildCount();
        // Picking a chat avatar must not change the showcase container; only the showcase pick
        // adds a child.
        pickImage(m, R.id.chat_head_img);
        pickImage(m, R.id.iv_activity_publish_vrified_img);
        assertEquals(before + 1, shown.getChildCount());
        click(m, R.id.tv_save);
        waitForToast(m.getString(R.string.data_submit_success));
        assertTrue(m.isFinishing());

        // A fresh screen shows the saved count, which proves the new photo was stored on the
        // server and not just kept in the view.
        StoreManagerActivity again = start(StoreManagerActivity.class);
        waitForText(again, R.id.tv_save, m.getString(R.string.modify));
        assertEquals(before + 1, ((ViewGroup) again.findViewById(R.id.ll_activity_vrified_imgs_container)).getChildCount());
    }

    /**
     * Showcase photos: deleting a picked photo frees its place; after an earlier photo is deleted a tapped one
     * previews itself; a screen restored with a picked photo shows each photo once when the server's arrive.
     */
    @Test
    public void showcasePhotosAfterDeleteAndRestore() throws Exception {
        signIn(OWNER_PHONE);
        StoreManagerActivity m = start(StoreManagerActivity.class);
        waitForText(m, R.id.tv_save, m.getString(R.string.modify));
        ViewGroup shown = (ViewGroup) m.findViewById(R.id.ll_activity_vrified_imgs_container);
        // With two server photos, one more pick reaches the limit, so the add button hides. Its
        // visibility then tracks whether there is room.
        View add = m.findViewById(R.id.iv_activity_publish_vrified_img);
        pickImage(m, R.id.iv_activity_publish_vrified_img);
        assertEquals(View.GONE, add.getVisibility());
        // Index 2 is the photo just picked, after the server's two. Deleting it frees the place
        // and brings the add button back.
        deleteImage(shown, 2);
        assertEquals(View.VISIBLE, add.getVisibility());
        pickImage(m, R.id.iv_activity_publish_vrified_img);
        deleteImage(shown, 0);
        ((ViewGroup) shown.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, viewerPage(m));

        Bundle saved = new Bundle();
        // The saved state carries one picked path under EXTRA_IMGS_KEY, as if the screen had been
        // torn down with a photo already chosen.
        saved.putStringArrayList(StoreManagerActivity.EXTRA_IMGS_KEY, new ArrayList<String>(Arrays.asList(new File(m.getCacheDir(), "kept.png").getPath())));
        Intent i = new Intent().setClassName("com.belmemex.sevenstarboss.sevenstarbossverison", StoreManagerActivity.class.getName());
        // The bundle is passed to both create and postCreate, the way a recreated activity
        // receives its saved state.
        StoreManagerActivity again = Robolectric.buildActivity(StoreManagerActivity.class, i).create(saved).start().postCreate(saved).resume().visible().get();
        waitForText(again, R.id.tv_save, m.getString(R.string.modify));
        // Three children means the server's two photos plus the one kept path, with none repeated
        // when the server's list arrives.
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.ll_activity_vrified_imgs_container)).getChildCount());
    }

    /** The open shop's QR code with its name; hidden while the shop is not open. */
    @Test
    public void shopQrCodeOnlyForOpenShop() throws Exception {
        signIn(OWNER_PHONE);
        ScanCreateQrCode q = start(ScanCreateQrCode.class);
        waitForText(q, R.id.scan_storename, "星辰便利店");
        final android.widget.ImageView qr = (android.widget.ImageView) q.findViewById(R.id.iv_scan_show);
        // The QR image is loaded after the screen opens, so the test waits until a drawable is
        // set.
        waitFor("QR image from the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return qr.getDrawable() != null;
            }
        });

        // The test switches accounts and sends an application for a shop under review, so the QR
        // screen now has a shop that is not open.
        signIn(NEW_OWNER_PHONE);
        applyDirectly();
        ScanCreateQrCode pending = start(ScanCreateQrCode.class);
        waitForToast("请先开店");
        // For a shop that is not open, both the name and the image stay empty.
        assertText("", pending.getWindow().getDecorView(), R.id.scan_storename);
        assertNull(((android.widget.ImageView) pending.findViewById(R.id.iv_scan_show)).getDrawable());
    }

    /** Freight rules from "more": list, add, edit, delete; a rule without an amount is refused. */
    @Test
    public void setFreightRules() {
        signIn(OWNER_PHONE);
        MoreActivity more = start(MoreActivity.class);
        ListView entries = (ListView) more.findViewById(R.id.lv_activity_more_entries);
        // The first entry of the "more" list opens the freight settings; the click passes no view
        // because only the position is used.
        entries.performItemClick(null, 0, 0);
        final PostSetActivity p = start(PostSetActivity.class, waitForStarted(more, PostSetActivity.class));
        final ListView rows = (ListView) p.findViewById(R.id.lv_post_money);
        waitForRows(rows, 2);
        // The free-shipping line shows the threshold of the existing rules.
        assertText("满99.0元包邮", p.getWindow().getDecorView(), R.id.et_free);

        click(p, R.id.add_post);
        setText(p, R.id.et_arae, "150");
        // The amount is cleared on purpose; the refusal comes before any request, so the toast is
        // checked at once without waiting.
        setText(p, R.id.et_post_money, "");
        click(p, R.id.commit);
        assertTrue(ShadowToast.showedToast(p.getString(R.string.please_complete_information)));
        setText(p, R.id.et_post_money, "5");
        click(p, R.id.commit);
        waitForToast(p.getString(R.string.post_money_set_success));
        waitForRows(rows, 3);
        // The new 150 threshold becomes the free-shipping line, formatted as "满150.0元包邮".
        waitForText(p, R.id.et_free, "满150.0元包邮");

        // Tapping the new third row loads it into the editor, so the threshold field shows 150
        // again.
        rows.performItemClick(null, 2, 2);
        assertText("150", p.getWindow().getDecorView(), R.id.et_arae);
        setText(p, R.id.et_post_money, "6");
        click(p, R.id.commit);
        waitForToast(p.getString(R.string.modify_post_money_success));
        // The edit is confirmed by the row's fee text, because the row count stays at three.
        waitFor("edited row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowsOf(rows).getCount() == 3 && rowText(rows, 2).contains("运费6");
            }
        });

        // row() builds a fresh view for position 2. Its delete button is bound to that rule, so
        // tapping it deletes the rule even though it is not the view on screen.
        row(rows, 2).findViewById(R.id.delete).performClick();
        waitForToast(p.getString(R.string.delect_success));
        waitForRows(rows, 2);
    }

    /** The shop's rating on the read-only StarBar, the number of reviewers and the reviews. */
    @Test
    public void readReviewsAndRating() {
        signIn(OWNER_PHONE);
        StoreCommentActivity c = start(StoreCommentActivity.class);
        // The score text is awaited first because the rating and reviews arrive from the server.
        waitForText(c, R.id.all_comment_sorce, "4.0分");
        StarBar bar = (StarBar) c.findViewById(R.id.sb_star_bar);
        assertEquals(4.0f, bar.getStarMark(), 0.001f);
        // The bar must not be clickable, so the owner cannot change the shown rating.
        assertFalse(bar.isClickable());
        assertText("3人评价", c.getWindow().getDecorView(), R.id.join_pnumber);
        ListView list = (ListView) c.findViewById(R.id.lv_comment);
        waitForRows(list, 3);
        assertTrue(findText(row(list, 0), "送货很快，东西新鲜"));
    }

    // ---------------------------------------------------------------------------------------------

    /** The home tab's "open shop" entry, once the home screen has the user's shop status. */
    private Intent openStoreFromHome() {
        // Opens the main screen and returns the intent that the open-shop entry records, which can
        // then be started under any class.
        MainActivity main = start(MainActivity.class);
        final HomeFragment home = homeOf(main);
        waitFor("home user info", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The home tab's bean field is read by reflection; it is set only once the user's
                // shop status has arrived, and before that the entry cannot choose a screen.
                return field(home, "bean") != null;
            }
        });
        home.getView().findViewById(R.id.open_store).performClick();
        // Posted work is run first so the click's effects, including the recorded start, have
        // happened before the intent is taken.
        idle();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertNotNull("open shop started a screen", i);
        return i;
    }

    private static HomeFragment homeOf(MainActivity main) {
        // Returns the first HomeFragment among the main screen's fragments and fails the test if
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** A fix the device's location service hands out, with GPS on and the permission granted. */
    private static void giveLocation() {
        // Grants both location permissions, turns GPS on and plants a last-known fix with the
        // shadow location service.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        // These coordinates are the same longitude and latitude that applyDirectly sends with its
        // application.
        fix.setLongitude(113.95);
        fix.setLatitude(22.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the view, picks "from album" in the image choice and hands back a small PNG from the app's cache. */
    private static void pickImage(Activity a, int viewId) throws Exception {
        // The image choice opens as a list AlertDialog, and position 1 is tapped in it.
        click(a, viewId);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("image choice shown", d instanceof AlertDialog && d.isShowing());
        ListView items = ((AlertDialog) d).getListView();
        items.performItemClick(null, 1, 1);
        idle();
        // Opening the gallery only records an intent for a result, and that recorded intent is
        // what the reply must be matched to.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("gallery opened", pick);
        // A new 8 by 8 PNG is written per call, with nanoTime in its name, so repeated picks never
        // share a file.
        File png = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The file URI is sent back as a successful result to the same request, as the gallery
        // would send it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Taps the delete mark on the image at the index and confirms. */
    private static void deleteImage(ViewGroup shown, int index) {
        ((ViewGroup) shown.getChildAt(index)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete mark is the second child of each image cell; after the positive button is
        // tapped, posted work is run so the container has changed before the caller looks at it.
        idle();
    }

    /** The page the screen's image viewer opened at. */
    private static int viewerPage(Activity a) throws Exception {
        // Reads the screen's mImageViewer field by reflection and returns the page it is showing.
        return ((ViewPager) field(a, "mImageViewer")).getCurrentItem();
    }

    /** Taps the view and returns the intent of the screen it starts. */
    private static Intent next(Activity a, int viewId, Class<? extends Activity> cls) {
        click(a, viewId);
        // Waits until the tap has recorded a start of the given class and returns that intent.
        return waitForStarted(a, cls);
    }

    /** Opens a list picker from the form and picks the first row on each of its levels. */
    private static void pick(Activity form, int viewId, Class<? extends Activity> cls, int levels) {
        // The picker is started by hand from the intent the form recorded.
        Activity picker = start(cls, next(form, viewId, cls));
        final ListView list = (ListView) picker.findViewById(R.id.lv_common);
        for (int level = 0; level < levels; level++) {
            waitFor("rows", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getCount() > 0;
                }
            });
            // The first item is kept so the next level can be detected by its first item changing.
            final Object first = list.getAdapter().getItem(0);
            list.performItemClick(null, 0, 0);
            idle();
            if (level < levels - 1) {
                waitFor("next level", new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // The same list is refilled for each level, so a changed first item,
                        // compared by identity, marks the next level as loaded.
                        return list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != first;
                    }
                });
            }
        }
        // After the last level the picker finishes by itself, and its result is then delivered to
        // the form.
        assertTrue(picker.isFinishing());
        returnResult(form, picker);
    }

    /** Delivers the result a finished screen set back to the screen that started it. */
    private static void returnResult(Activity to, Activity from) {
        ShadowActivity sf = shadowOf(from);
        // The finished screen's own intent stands for the request, with the result code and data
        // it set.
        shadowOf(to).receiveResult(from.getIntent(), sf.getResultCode(), sf.getResultIntent());
        idle();
    }

    /** Sends the shop application as form 2 does, so that the shop is waiting for review. */
    private static void applyDirectly() {
        // A one-element array lets the anonymous Handler set a flag that the waiting loop can
        // read.
        final boolean[] done = new boolean[1];
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any reply counts as done; the message is not inspected, so success is not
                // checked here.
                done[0] = true;
            }
        };
        ArrayList<String> imgs = new ArrayList<String>();
        // The fields mirror the two application forms, with no images attached; the call returns
        // at once and the reply comes through the handler.
        new HomeRequest(h).AddStore("", "待审小店", "13800000001", "201", "19", "1901", "190101", "科技园", "李四",
                "440301199001010022", "440301000000002", "待审小店", "113.95", "22.55", imgs, 1);
        waitFor("application sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    private static void waitForText(final Activity a, final int id, final String text) {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the whole text of the view with the given string, not just a part of
                // it.
                return text.equals(((TextView) a.findViewById(id)).getText().toString());
            }
        });
    }

    private static void waitForRows(final ListView list, final int n) {
        waitFor(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter may not be set yet while data is loading, so a missing one counts as
                // not ready.
                return rowsOf(list) != null && rowsOf(list).getCount() == n;
            }
        });
    }

    /** the list's own adapter, without the header and footer rows a pull-to-refresh list adds */
    private static android.widget.ListAdapter rowsOf(ListView list) {
        android.widget.ListAdapter a = list.getAdapter();
        // A pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, which is unwrapped
        // so counts and positions cover only data rows.
        return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int position) {
        // Passing no recycled view makes the adapter build a new row view each time.
        return rowsOf(list).getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        // Reads the row's tv_money text, which the freight test checks for the fee.
        return ((TextView) row(list, position).findViewById(R.id.tv_money)).getText().toString();
    }

    private static boolean findText(View v, String part) {
        // Searches the view tree depth first and returns true at the first text view whose text
        // contains the fragment.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (findText(g.getChildAt(i), part)) return true;
        }
        return false;
    }
}
