/*
 * Checks, through the app's own screens and request classes, the pieces that rest on libraries:
 * saved state restored in a screen, paged lists, a bottom sheet, the square layout, the request
 * classes' Handler replies and the beans they fill, token and user persistence, LiteOrm lookups
 * and payment routing. Request tests share one Replies handler, send several requests each with
 * its own what code, and then await each code in turn. Replies are kept in a map, so their arrival
 * order does not matter. Tests that need no user call reset instead of signIn.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.belmemex.easemob3.impl.PersonalRequests;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.easemob3.impl.ServiceUserImpl;
import com.belmemex.sevenstarboss.alipay.AliPayPayRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ChooseCloudPointNumberBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CommentBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ContactUserHistoryBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.LastSystemMsg;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderStatisticsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.QueryBindAlipayList;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SystemNotification;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransBeanTest;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransCloudHistoryListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.RetrofitUtil;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.Lander;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.MiscRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BusinessAgreementActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CredentialsInfoActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RefundDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.StoreCommentActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.ScaleWHEqualLayout;
import com.google.gson.JsonObject;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.managements.pay.IPayCallBack;
import com.lovely3x.common.managements.pay.PaymentManager;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library replacements (UI, data, LiteOrm) and the project's own beans, through the app's code. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Collects the responses the request classes hand to their Handler, by message what. */
    private static class Replies extends Handler {
        /**
         * Replies keyed by what; a second reply with the same what replaces the first one.
         */
        final Map<Integer, Response> got = new HashMap<>();

        Replies() {
            // Bound to the main looper, so replies are handled on the thread where the waiting
            // checks run.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to Response; a message carrying any other object would throw
            // ClassCastException.
            got.put(msg.what, (Response) msg.obj);
        }

        Response await(final int what) {
            waitFor("reply " + what, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return got.containsKey(what);
                }
            });
            // Removing the entry lets the same what be awaited again for a later request.
            return got.remove(what);
        }
    }

    /** Base lifecycle: the saved image paths restored before the views are made show as thumbnails after. */
    @Test
    public void recreatedScreenRestoresPickedImages() {
        reset();
        CityBean area = new CityBean();
        area.setPid("19");
        area.setCid("1901");
        area.setDid("190101");
        Intent intent = new Intent().putExtra(CredentialsInfoActivity.STORE_AREA, area);
        intent.setClassName("com.belmemex.sevenstarboss.sevenstarbossverison", CredentialsInfoActivity.class.getName());
        Bundle saved = new Bundle();
        saved.putStringArrayList(CredentialsInfoActivity.EXTRA_IMGS_KEY, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        // The lifecycle is driven step by step instead of with setup so that the saved bundle
        // reaches both create and postCreate.
        CredentialsInfoActivity a = Robolectric.buildActivity(CredentialsInfoActivity.class, intent)
                .create(saved).start().postCreate(saved).resume().visible().get();
        idle();
        ViewGroup thumbs = (ViewGroup) a.findViewById(R.id.ll_activity_vrified_imgs_container);
        // Three saved paths give three thumbnails.
        assertEquals(3, thumbs.getChildCount());
        // The iv_activity_publish_vrified_img view is gone once the images are shown.
        assertEquals(View.GONE, a.findViewById(R.id.iv_activity_publish_vrified_img).getVisibility());
    }

    /** A PLE list screen: first page, then the next page appended when the user reaches the list's end. */
    @Test
    public void reviewListLoadsTheNextPage() {
        signIn(OWNER_PHONE);
        // Adds nine reviews so that the list has more than one page.
        for (int i = 1; i <= 9; i++) server().addReview(OWNER_PHONE, BUYER_PHONE, 5, "好评 " + i);
        StoreCommentActivity a = start(StoreCommentActivity.class);
        final ListView list = (ListView) a.findViewById(R.id.lv_comment);
        // The first page fills 10 rows, counted without the footer.
        waitFor("first page", rows(list, 10));
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        // The next page adds 2 rows, for 12 in all; row 11, the last one, is the review text 包装一般,
        // which is not one of the reviews added here.
        waitFor("next page", rows(list, 12));
        assertEquals("包装一般", ((CommentBean) list.getAdapter().getItem(11)).getDesc());
    }

    private static Callable<Boolean> rows(final ListView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only footer views are taken out; this list is counted as having no header.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == count;
            }
        };
    }

    /** The refund amount bottom sheet: "agree" opens it, "cancel" and a tap on the dimmed background close it. */
    @Test
    public void refundSheetOpensAndCloses() {
        reset();
        RefundDetailsActivity a = start(RefundDetailsActivity.class);
        View sheet = a.findViewById(R.id.touchmore);
        // The sheet starts hidden and only the agree button shows it.
        assertEquals(View.GONE, sheet.getVisibility());
        click(a, R.id.tv_activity_refund_details_agree_refund_application);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        click(a, R.id.dismiss);
        assertEquals(View.GONE, sheet.getVisibility());
        click(a, R.id.tv_activity_refund_details_agree_refund_application);
        // A tap on the dimmed background closes the sheet, just as cancel does.
        click(a, R.id.view_activity_friend_information_background);
        assertEquals(View.GONE, sheet.getVisibility());
    }

    /** The square layout (in no screen yet): measured and laid out empty, then its child kept inside its padding. */
    @Test
    public void squareLayoutKeepsItsChildInsideItsPadding() {
        ScaleWHEqualLayout square = new ScaleWHEqualLayout(RuntimeEnvironment.getApplication());
        square.setPadding(10, 10, 10, 10);
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        square.measure(spec, spec);
        square.layout(0, 0, 20, 20);
        // With no child, the measured width is just the padding: 10 + 10 = 20.
        assertEquals(20, square.getMeasuredWidth());
        View child = new View(square.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The child asks for 120 x 80, wider than it is tall.
                setMeasuredDimension(120, 80);
            }
        };
        square.addView(child);
        square.measure(spec, spec);
        square.layout(0, 0, square.getMeasuredWidth(), square.getMeasuredHeight());
        // The square takes the child's width plus padding, 120 + 20 = 140, as its height too. The
        // child is placed at the padding, 10,10, and ends at 130,130, so it is laid out 120 by
        // 120, not at the 80 height it asked for.
        assertEquals("140 10,10-130,130", square.getMeasuredHeight() + " " + child.getLeft() + "," + child.getTop() + "-" + child.getRight() + "," + child.getBottom());
    }

    /**
     * Request classes send their json parameter with the token; the Handler gets the parsed beans
     * (@JSONObject address, @JSONArray goods / month figures / renamed list); without a valid token the
     * server's code and message come back instead.
     */
    @Test
    public void requestsHandTheirHandlerParsedBeans() {
        signIn(OWNER_PHONE);
        Replies h = new Replies();
        new HomeRequest(h).getOrderDetails("D004", 1);
        new WealthRequest(h).cloudPointTransferHistory("1", 2);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to send the month as people number it.
        new HomeRequest(h).GetOrderStatisticsUrl(String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) + 1), 3);

        // what 1 carries the order-details bean with its nested address and goods list.
        OrderDetails order = (OrderDetails) h.await(1).obj;
        assertEquals("买家小王", order.getAddress().getName());
        assertEquals("饼干", order.getIndentshop().get(0).getShopname());
        assertEquals("3", order.getIndentshop().get(0).getNumber());
        TransCloudHistoryListBean history = (TransCloudHistoryListBean) h.await(2).obj;
        assertEquals(BUYER_PHONE, history.getCgList().get(0).getPhone());
        OrderStatisticsBean stats = (OrderStatisticsBean) h.await(3).obj;
        // The monthly figures hold one entry per day of the current month.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), stats.getMonthinfo().size());

        // Logging out drops the token, so the next request comes back with the server's code 10001
        // and its message.
        UserManager.getInstance().logoutSync();
        new HomeRequest(h).getOrderDetails("D004", 4);
        Response refused = h.await(4);
        assertFalse(refused.isSuccessful);
        assertEquals(10001, refused.errorCode);
        assertEquals("请先登录", refused.errorMsg);
    }

    /** An error reply reaches the screen: the server's message for an unknown order is shown. */
    @Test
    public void errorReplyIsShownOnTheScreen() {
        signIn(OWNER_PHONE);
        OrderItem item = new OrderItem();
        item.setIndentnum("X404");
        // X404 is an order number the server does not know, and its error message reaches the
        // screen as a toast.
        Intent intent = new Intent().putExtra(RefundDetailsActivity.ORDER_NUMBER, item);
        start(RefundDetailsActivity.class, intent);
        waitForToast("订单不存在");
    }

    /** The token and the signed-in user (a LiteOrm row) survive new TokenManager / UserManager / Lander instances. */
    @Test
    public void signedInUserSurvivesARestart() {
        signIn(OWNER_PHONE);
        String token = TokenManager.getInstance().getTokeValue();
        assertNotNull(token);
        // A new TokenManager reads the same token from storage.
        assertEquals(token, new TokenManager(CommonApplication.getInstance()).getTokeValue());
        UserManager restarted = new UserManager();
        // The new UserManager is given a Lander before it is asked about the signed-in user.
        restarted.setLander(new Lander());
        assertTrue(restarted.isSigned());
        UserInfo user = (UserInfo) restarted.getCurrentUser();
        assertEquals(Long.parseLong(OWNER_PHONE), user.getPhone());
        // The chat username is "cloud" followed by the phone number.
        assertEquals("cloud" + OWNER_PHONE, user.getEasemobUsername());
    }

    /** Chat users fetched from the server are kept with LiteOrm and found again by name (a where argument). */
    @Test
    public void chatUsersAreFoundInTheDatabaseByName() {
        signIn(OWNER_PHONE);
        // A null handler is passed because the Sync call returns its map directly.
        Map<String, ?> fetched = new PersonalRequests(null).getUsersByPhoneSync(Collections.singletonList(NEW_OWNER_PHONE));
        RelationMapManagerImpl.getInstance().saveServiceUsers(new ArrayList<>(((Map<String, ServiceUserImpl>) fetched).values()));
        // init after saving loads the cache from the database, so the name lookup below is served
        // from the saved rows.
        RelationMapManagerImpl.getInstance().init(CommonApplication.getInstance());
        ServiceUserImpl found = (ServiceUserImpl) RelationMapManagerImpl.getInstance().getUserByEaseMobNameFromCache("stat" + NEW_OWNER_PHONE);
        assertEquals("新商户", found.getNickName());
        // A name with no saved user gives null.
        assertNull(RelationMapManagerImpl.getInstance().getUserByEaseMobNameFromCache("stat13700000000"));
    }

    /** A payment goes to the PayAction registered for its method (Alipay); the result reaches the callback. */
    @Test
    public void alipayPaymentReachesTheRegisteredAction() {
        reset();
        BusinessAgreementActivity a = start(BusinessAgreementActivity.class);
        final List<IPayCallBack.PayResult> results = new ArrayList<>();
        IPayCallBack cb = new IPayCallBack() {
            @Override
            public void onPayResult(PayMethod payMethod, PayResult payResult) {
                results.add(payResult);
            }
        };
        PaymentManager pm = PaymentManager.getInstance();
        pm.registerPaymentCallBack(cb);
        try {
            // By default the Alipay answer is not paid, so the first request reports Fail, and the
            // order info it was sent carries C1001.
            assertTrue(pm.sendPaymentRequest(new AliPayPayRequest(a, "云点", "购买云点", "100.00", "C1001"), IPayCallBack.PayMethod.AliPay2));
            waitFor("unpaid result", hasResults(results, 1));
            assertEquals(IPayCallBack.PayResult.Fail, results.get(0));
            assertTrue(PayTask.getLastOrderInfo().contains("C1001"));
            // After the answer is set to paid, the second payment reports Successful.
            PayTask.setAnswer(PayTask.RESULT_PAID);
            pm.sendPaymentRequest(new AliPayPayRequest(a, "云点", "购买云点", "100.00", "C1002"), IPayCallBack.PayMethod.AliPay2);
            waitFor("paid result", hasResults(results, 2));
            assertEquals(IPayCallBack.PayResult.Successful, results.get(1));
            // WeChatPay has no registered action here, so sendPaymentRequest returns false.
            assertFalse(pm.sendPaymentRequest(new AliPayPayRequest(a, "云点", "购买云点", "100.00", "C1003"), IPayCallBack.PayMethod.WeChatPay));
        } finally {
            // The default answer and the callback are restored even when an assert fails, so later
            // tests start from the same state.
            PayTask.resetAnswer();
            pm.unregisterPaymentCallBack(cb);
        }
    }

    private static Callable<Boolean> hasResults(final List<?> results, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Uses at least n, so results that arrive beyond n do not stall the wait.
                return results.size() >= n;
            }
        };
    }

    /** The project's beans filled from the server's replies through the request classes (and the cloud-point rules through Retrofit). */
    @Test
    public void beansAreFilledFromServerReplies() throws Exception {
        signIn(OWNER_PHONE);
        Replies h = new Replies();
        // Sends what codes 1 to 9, skipping 4, so each reply can be awaited by its own code.
        new HomeRequest(h).GetStoreDetials(1);
        new HomeRequest(h).GetCommentInfo(2);
        new HomeRequest(h).GetPrvinceUrl(3);
        new WealthRequest(h).chooseCloudPointNumber(5);
        new WealthRequest(h).getBindAlipayList(6);
        new WealthRequest(h).contactUserHistory(7);
        new WealthRequest(h).cloudPointTransferText(8);
        new MiscRequest(h).getLastSystemMsgInfo(9);

        StoreDetailsBean store = (StoreDetailsBean) h.await(1).obj;
        assertEquals("星辰便利店", store.getStorename());
        assertEquals(501, store.getStoreId());
        assertEquals(2, store.getImglist().size());
        CommentBean grade = (CommentBean) h.await(2).obj;
        assertEquals(4.0f, grade.getGrade(), 0.01f);
        assertEquals("3", grade.getNumber());
        assertEquals("广东省", ((List<SetStoreInfoBean>) h.await(3).obj).get(0).getName());
        ChooseCloudPointNumberBean rules = (ChooseCloudPointNumberBean) h.await(5).obj;
        assertEquals("100", rules.getCloudList().get(0).getNum());
        assertEquals("云点可用于店铺推广和让利结算", rules.getRemark1());
        // Runs the same cloud-point rules call through Retrofit synchronously and compares the raw
        // JSON with the bean that the request class filled.
        JsonObject buyRules = RetrofitUtil.createHttpApiInstance().chooseCloudPointNumber(new HashMap<String, String>()).execute().body();
        assertEquals("100", buyRules.getAsJsonObject("data").getAsJsonArray("cloudList").get(0).getAsJsonObject().get("num").getAsString());
        assertEquals(rules.getRemark1(), buyRules.getAsJsonObject("data").get("remark1").getAsString());
        QueryBindAlipayList alipay = (QueryBindAlipayList) h.await(6).obj;
        assertEquals("张三", alipay.getName());
        assertEquals("买家小王", ((List<ContactUserHistoryBean>) h.await(7).obj).get(0).getNickname());
        assertEquals("云点转赠后立即到账", ((TransBeanTest) h.await(8).obj).getRemark1());
        LastSystemMsg last = (LastSystemMsg) h.await(9).obj;
        assertEquals(3, last.getNoreadcount());
        // A positive addtime shows the time field was filled from the reply.
        assertTrue(last.getAddtime() > 0);
        // Requests page 0 with 10 items under what 10, after the other replies have been taken.
        new MiscRequest(h).getSystemNotification(0, 10);
        List<SystemNotification> notices = (List<SystemNotification>) h.await(10).obj;
        assertEquals("平台升级通知", notices.get(0).getTitle());
        assertTrue(notices.get(0).getAddtime() > 0);
    }
}
