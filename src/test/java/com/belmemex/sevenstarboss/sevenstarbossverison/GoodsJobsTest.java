/*
 * Drives the goods screens end to end under Robolectric. Each test signs in as the owner, starts a
 * screen, acts through taps and typed text, then waits for the toasts and list rows that the
 * server's answers produce. Screens that open other screens are chained by hand: waitForStarted
 * captures the started intent, start builds the child screen from it, and receiveResult hands the
 * child's result code and intent back to the parent for that same request. The helpers read a list
 * by asking its adapter to build each row view, so assertions see the bound text and listeners
 * without a laid-out list.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.AddGoodsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseGoodsCategoryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.GoodsManagerActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShelvesGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /** A 1x1 PNG, the picture the user picks from the album. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Add a category from the sheet, rename it by long press, delete it by long press. */
    @Test
    public void manageCategories() {
        // The owner signs in first so the screens' requests carry a token; LibraryTest shows that
        // a request without one is refused with an error code.
        signIn(OWNER_PHONE);
        // managerWithGoods returns only once the first goods row reads 矿泉水, so the category list
        // below is already filled when it is read.
        GoodsManagerActivity a = managerWithGoods("矿泉水");
        ListView types = (ListView) a.findViewById(R.id.lv_class);
        // tv_add_type opens the sheet whose et_name and commit are used next; the new category is
        // expected after the two that already exist.
        click(a, R.id.tv_add_type);
        setText(a, R.id.et_name, "水果");
        click(a, R.id.commit);
        waitForToast("添加分类成功");
        // rows gives a List whose toString is the bracketed comma list, so one string compare
        // checks both the order and the count, e.g. "[饮料, 零食, 水果]".
        assertEquals("[饮料, 零食, 水果]", rows(types, R.id.tv_class).toString());

        // Position 2 is the category just added; longPress calls the list's long-click listener
        // directly, so no touch events are needed to open the rename sheet.
        longPress(types, 2);
        setText(a, R.id.et_name, "鲜果");
        click(a, R.id.commit);
        waitForToast("分类修改成功");
        assertEquals("[饮料, 零食, 鲜果]", rows(types, R.id.tv_class).toString());

        // The second long press opens the sheet again; its dismiss button then raises a
        // confirmation dialog, and the dialog's positive button confirms the delete.
        longPress(types, 2);
        click(a, R.id.dismiss);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // The removal is polled for rather than asserted at once, because the row can leave the
        // list after the toast has already shown.
        waitForRows(types, R.id.tv_class, "[饮料, 零食]");
    }

    /** The first category's goods are shown; tapping another category shows its goods on sale. */
    @Test
    public void browseGoodsOfCategory() {
        signIn(OWNER_PHONE);
        GoodsManagerActivity a = managerWithGoods("矿泉水");
        ListView goods = (ListView) a.findViewById(R.id.lv_goods);
        // The first category is selected when the screen opens, so its goods are listed without a
        // tap.
        assertEquals("[矿泉水, 可乐]", rows(goods, R.id.tv_name).toString());
        // The sales and stock line is read from the row view built for position 0.
        assertEquals("已售35 库存200", text(row(goods, 0), R.id.sell_number));
        ListView types = (ListView) a.findViewById(R.id.lv_class);
        // Position 1 and id 1 select the second category; its goods arrive later, so waitForRows
        // polls instead of asserting.
        types.performItemClick(row(types, 1), 1, 1);
        waitForRows(goods, R.id.tv_name, "[薯片, 饼干]");
    }

    /** Add goods with a picked picture and a category from the picker; the manager reloads. */
    @Test
    public void addGoods() throws Exception {
        signIn(OWNER_PHONE);
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        click(m, R.id.tv_add_goods);
        // The intent is kept so that receiveResult can answer the same request the manager made.
        Intent addIntent = waitForStarted(m, AddGoodsActivity.class);
        AddGoodsActivity a = start(AddGoodsActivity.class, addIntent);
        pickPicture(a);
        pickCategory(a, 0);
        // Picker row 0 is 饮料, and the label on the add screen shows that choice.
        assertText("饮料", a.getWindow().getDecorView(), R.id.category);
        setText(a, R.id.good_name, "橙汁");
        setText(a, R.id.good_price, "5.5");
        setText(a, R.id.good_number, "40");
        click(a, R.id.public_goods);
        waitForToast("商品添加成功");
        // The add screen finishes itself after the success toast, and only then are its result
        // code and intent ready to pass on.
        waitForFinished(a);
        // receiveResult delivers the add screen's result to the manager's onActivityResult, which
        // is what leads the manager to list 橙汁.
        shadowOf(m).receiveResult(addIntent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        waitForRows((ListView) m.findViewById(R.id.lv_goods), R.id.tv_name, "[矿泉水, 可乐, 橙汁]");
    }

    /** Edit goods from its row; the manager's list shows the change when the edit screen closes. */
    @Test
    public void editGoods() {
        signIn(OWNER_PHONE);
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        ListView goods = (ListView) m.findViewById(R.id.lv_goods);
        // The edit icon's listener is set by the adapter when it builds the row, so a click on a
        // freshly built row reaches the app's code.
        row(goods, 1).findViewById(R.id.img_edit).performClick();
        Intent editIntent = waitForStarted(m, AddGoodsActivity.class);
        AddGoodsActivity a = start(AddGoodsActivity.class, editIntent);
        // Row 1 is 可乐, and its price fills the form with two decimals; after saving "4", the list
        // shows ￥4.00.
        assertText("3.50", a.getWindow().getDecorView(), R.id.good_price);
        pickCategory(a, 0);
        setText(a, R.id.good_price, "4");
        click(a, R.id.public_goods);
        waitForToast("商品修改成功");
        waitForFinished(a);
        shadowOf(m).receiveResult(editIntent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // Only row 1's price changes; row 0 stays at ￥2.00, which shows the edit went to the goods
        // it was opened for.
        waitForRows(goods, R.id.tv_money, "[￥2.00, ￥4.00]");
    }

    /** Take goods off the shelf: its row goes away. */
    @Test
    public void takeGoodsOffShelf() {
        signIn(OWNER_PHONE);
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        ListView goods = (ListView) m.findViewById(R.id.lv_goods);
        // Row 0 (矿泉水) is taken off the shelf; the on-sale list is asserted right after the toast,
        // with no polling.
        row(goods, 0).findViewById(R.id.img_shelves).performClick();
        waitForToast("商品已下架");
        assertEquals("[可乐]", rows(goods, R.id.tv_name).toString());
        // offShelfWith opens a new off-shelf screen and waits for 矿泉水 to come first, so the goods
        // just taken down are listed ahead of 巧克力.
        assertEquals("[矿泉水, 巧克力]", rows(offShelfWith("矿泉水"), R.id.tv_goods_name).toString());
    }

    /**
     * The off-shelf list, paged past its last page, keeps its rows and says there is no more. A page that
     * failed while the phone was offline is asked for again by the next load-more.
     */
    @Test
    public void listOffShelfGoodsAndPagePastTheEnd() {
        signIn(OWNER_PHONE);
        ShelvesGoodsActivity s = start(ShelvesGoodsActivity.class);
        // The off-shelf screen uses the common library's paged list, so its views are found
        // through the lovely3x ids and not the app's own R.
        final ListView list = offShelfList(s);
        waitForRows(list, R.id.tv_goods_name, "[巧克力]");
        // The shadow lets the test replace the active network; the real info is kept in online so
        // it can be put back.
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which is how the screen's
        // load-more sees the phone as offline.
        net.setActiveNetworkInfo(null);
        // The footer's text view acts as the load-more button.
        s.findViewById(com.lovely3x.common.R.id.lovely3x_load_more_text).performClick();
        // Lets the offline attempt settle before the network is restored.
        waitForAnswers();
        net.setActiveNetworkInfo(online);
        s.findViewById(com.lovely3x.common.R.id.lovely3x_load_more_text).performClick();
        // After the second tap the footer reads "没有更多了" and the existing row is kept.
        waitForNoMore(s);
        assertEquals("[巧克力]", rows(list, R.id.tv_goods_name).toString());
        // Exactly one request with nowpage 1 reached the server: the offline attempt never got
        // there, and the retry asked for that same page once instead of moving past it.
        assertEquals(1, server().requests("/shopcontroller/shopunshelvelist.action", "nowpage", "1"));
    }

    /** Put off-shelf goods back on sale: the row leaves the off-shelf list, the goods are on sale. */
    @Test
    public void putOffShelfGoodsBackOnSale() {
        signIn(OWNER_PHONE);
        ListView list = offShelfWith("巧克力");
        // img_shelve puts the goods back on sale; the row leaves at once, so the size is checked
        // without polling.
        row(list, 0).findViewById(R.id.img_shelve).performClick();
        waitForToast("上架成功");
        assertEquals(0, rows(list, R.id.tv_goods_name).size());
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        ListView types = (ListView) m.findViewById(R.id.lv_class);
        types.performItemClick(row(types, 1), 1, 1);
        // The second category now lists 巧克力 after its own two goods.
        waitForRows((ListView) m.findViewById(R.id.lv_goods), R.id.tv_name, "[薯片, 饼干, 巧克力]");
    }

    /** Edit off-shelf goods: saved, put back on sale, and the off-shelf list reloads empty. */
    @Test
    public void editOffShelfGoodsAndPutBackOnSale() {
        signIn(OWNER_PHONE);
        ShelvesGoodsActivity s = start(ShelvesGoodsActivity.class);
        ListView list = offShelfList(s);
        waitForRows(list, R.id.tv_goods_name, "[巧克力]");
        // The off-shelf row's edit icon opens the same AddGoodsActivity that adding and editing
        // use.
        row(list, 0).findViewById(R.id.img_edit).performClick();
        Intent editIntent = waitForStarted(s, AddGoodsActivity.class);
        AddGoodsActivity a = start(AddGoodsActivity.class, editIntent);
        pickCategory(a, 1);
        setText(a, R.id.good_name, "黑巧克力");
        click(a, R.id.public_goods);
        // Saving off-shelf goods gives its own toast, different from the one for editing goods
        // that are on sale.
        waitForToast("商品已添加到店铺");
        waitForFinished(a);
        shadowOf(s).receiveResult(editIntent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // "[]" is what rows gives for an empty list, so this waits for the off-shelf list to
        // reload empty.
        waitForRows(list, R.id.tv_goods_name, "[]");
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        ListView types = (ListView) m.findViewById(R.id.lv_class);
        types.performItemClick(row(types, 1), 1, 1);
        // The renamed goods show up in category 1, the category picked in the editor.
        waitForRows((ListView) m.findViewById(R.id.lv_goods), R.id.tv_name, "[薯片, 饼干, 黑巧克力]");
    }

    /** Delete off-shelf goods: the row goes away and stays away after a reload. */
    @Test
    public void deleteOffShelfGoods() {
        signIn(OWNER_PHONE);
        ListView list = offShelfWith("巧克力");
        row(list, 0).findViewById(R.id.img_delect).performClick();
        waitForToast("删除成功");
        assertEquals(0, rows(list, R.id.tv_goods_name).size());
        ShelvesGoodsActivity again = start(ShelvesGoodsActivity.class);
        waitForNoMore(again);
        assertEquals(0, rows(offShelfList(again), R.id.tv_goods_name).size());
    }

    /**
     * A save that fails after the new picture was uploaded takes the progress circle away: an edit the server refuses
     * (price 0), and off-shelf goods that were put back on sale while being edited.
     */
    @Test
    public void failedSaveAfterPictureUploadEndsProgress() throws Exception {
        signIn(OWNER_PHONE);
        GoodsManagerActivity m = managerWithGoods("矿泉水");
        // Opens the editor for row 1, as in editGoods, but this time a new picture is picked
        // first.
        row((ListView) m.findViewById(R.id.lv_goods), 1).findViewById(R.id.img_edit).performClick();
        AddGoodsActivity a = start(AddGoodsActivity.class, waitForStarted(m, AddGoodsActivity.class));
        pickPicture(a);
        pickCategory(a, 0);
        // "0" is not empty, so it gets past the screen's own empty check; the refusal comes from
        // the server's reply, after the picture was uploaded.
        setText(a, R.id.good_price, "0");
        click(a, R.id.public_goods);
        waitForToast("商品价格必须大于0");
        // The progress indicator must be gone after the refusal, not left spinning.
        assertFalse(progressShown(a));

        ShelvesGoodsActivity s = start(ShelvesGoodsActivity.class);
        ListView list = offShelfList(s);
        waitForRows(list, R.id.tv_goods_name, "[巧克力]");
        // The order matters here: the edit intent is captured first, the goods are put back on
        // sale from the list, and only then is the editor started. The save therefore meets goods
        // that are already on sale, and the server answers 商品已在售.
        row(list, 0).findViewById(R.id.img_edit).performClick();
        Intent editIntent = waitForStarted(s, AddGoodsActivity.class);
        row(list, 0).findViewById(R.id.img_shelve).performClick();
        waitForToast("上架成功");
        AddGoodsActivity b = start(AddGoodsActivity.class, editIntent);
        pickPicture(b);
        pickCategory(b, 1);
        click(b, R.id.public_goods);
        waitForToast("商品已在售");
        assertFalse(progressShown(b));
    }

    /** Rules: goods are refused with an empty name or an empty price; a category name left empty is refused. */
    @Test
    public void emptyNamePriceAndCategoryNameRefused() {
        signIn(OWNER_PHONE);
        // Started without an intent, the screen is in plain add mode.
        AddGoodsActivity a = start(AddGoodsActivity.class);
        pickCategory(a, 0);
        setText(a, R.id.good_price, "5");
        setText(a, R.id.good_number, "1");
        click(a, R.id.public_goods);
        // The missing name is caught before any request is sent, so the toast can be read at once
        // with no wait.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.good_name, "橙汁");
        // A single space counts as an empty price, so the check looks at trimmed text.
        setText(a, R.id.good_price, " ");
        // Resetting makes sure the next assert sees a new toast, not the one left from the
        // previous submit.
        ShadowToast.reset();
        click(a, R.id.public_goods);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // A refused form keeps the screen open.
        assertFalse(a.isFinishing());

        GoodsManagerActivity m = managerWithGoods("矿泉水");
        click(m, R.id.tv_add_type);
        // A name made only of spaces is refused, and the category count stays at 2.
        setText(m, R.id.et_name, "  ");
        click(m, R.id.commit);
        waitForToast("请输入分类名称");
        assertEquals(2, rows((ListView) m.findViewById(R.id.lv_class), R.id.tv_class).size());
    }

    // ---- helpers ----

    private static GoodsManagerActivity managerWithGoods(String firstGoods) {
        // Polls until row 0's name equals firstGoods; an empty list keeps the wait going, so the
        // caller gets a manager whose goods are loaded.
        GoodsManagerActivity a = start(GoodsManagerActivity.class);
        final ListView goods = (ListView) a.findViewById(R.id.lv_goods);
        // The parameter is copied into a final local so the anonymous Callable can capture it.
        final String first = firstGoods;
        waitFor("goods " + first, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> r = rows(goods, R.id.tv_name);
                return !r.isEmpty() && first.equals(r.get(0));
            }
        });
        return a;
    }

    /**
     * The off-shelf screen's list comes from the common paged-list layout.
     */
    private static ListView offShelfList(Activity s) {
        return (ListView) s.findViewById(com.lovely3x.common.R.id.lovely3x_list);
    }

    private static ListView offShelfWith(String first) {
        // Only the list is returned; the screen itself is not kept by the caller.
        final ListView list = offShelfList(start(ShelvesGoodsActivity.class));
        waitFor("off-shelf " + first, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> r = rows(list, R.id.tv_goods_name);
                return !r.isEmpty() && first.equals(r.get(0));
            }
        });
        return list;
    }

    /** The row view the list's adapter makes for a position (with the app's binding and listeners). */
    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter build a new view on every call, so each
        // call returns a separate view bound to the current data. These views are not the ones on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<String>();
        ListAdapter ad = list.getAdapter();
        // Header and footer views are taken out of the adapter count; for example, 2 goods plus
        // the paged footer gives 3 - 1 - 0 = 2 rows. A list with no adapter yet yields an empty
        // list.
        int n = ad == null ? 0 : ad.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
        // Positions are shifted by the header count, so the first entry is the first data row.
        for (int i = 0; i < n; i++) out.add(text(row(list, list.getHeaderViewsCount() + i), textId));
        return out;
    }

    private static void waitForRows(final ListView list, final int textId, final String expected) {
        waitFor("rows " + expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(rows(list, textId).toString());
            }
        });
    }

    private static void longPress(ListView list, int position) {
        // The position is passed as both position and id; a list without a long-click listener
        // would throw a NullPointerException here.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        idle();
    }

    /** Waits for the paged list's footer to say there is no more. */
    private static void waitForNoMore(Activity s) {
        final TextView footer = (TextView) s.findViewById(com.lovely3x.common.R.id.lovely3x_load_more_text);
        waitFor("no more", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer text must match "没有更多了" exactly.
                return "没有更多了".equals(footer.getText().toString());
            }
        });
    }

    private static void waitForFinished(final Activity a) {
        waitFor("finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing turns true once the screen has called finish.
                return a.isFinishing();
            }
        });
    }

    /** Taps the picture, chooses the album, and answers the album with a PNG file written in the cache dir. */
    private static void pickPicture(AddGoodsActivity a) throws Exception {
        click(a, R.id.img_good_pic);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog is the album; a null view is enough for the dialog's item
        // listener.
        choice.getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Checks that the album request is an ACTION_PICK before answering it.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real file is written to the cache dir because the answer carries its file Uri, as an
        // album pick would.
        File png = new File(a.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(png);
        out.write(Base64.decode(PNG, Base64.DEFAULT));
        out.close();
        // RESULT_OK plus the Uri data goes to the pick request through receiveResult; idle then
        // lets the screen act on it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Taps the category, picks the row in ChooseGoodsCategoryActivity and hands its answer back. */
    private static void pickCategory(AddGoodsActivity a, int position) {
        click(a, R.id.ll_category);
        Intent i = waitForStarted(a, ChooseGoodsCategoryActivity.class);
        ChooseGoodsCategoryActivity c = start(ChooseGoodsCategoryActivity.class, i);
        final ListView list = (ListView) c.findViewById(R.id.lv_common);
        waitFor("categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the picker has loaded at least one category, so that the row at the
                // given position exists.
                return list.getAdapter().getCount() > 0;
            }
        });
        // Clicking the row sets the picker's result, which is then handed to the add screen's
        // category request.
        list.performItemClick(row(list, position), position, position);
        idle();
        shadowOf(a).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }
}
