/*
 * Robolectric tests of the Message tab and the chat screen using the chat client. A second
 * EMClient, logged in as a buyer, sends text to the owner's chat id, and the tests wait until the
 * owner's list shows the row. Every screen started through startKept is recorded so destroyScreens
 * can take each one through pause, stop and destroy. openChatFromRow builds on messageTab to
 * capture the intent a row click starts, which a test then runs itself.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.LoginActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The conversations in the Message tab and the chat with a customer. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static final String BUYER2_PHONE = "13900000002";
    /**
     * The owner's chat id is "cloud" plus the phone, while buyers log in as "stat" plus theirs.
     */
    private static final String OWNER_CHAT = "cloud" + OWNER_PHONE;

    /**
     * Controllers of the screens a test started, destroyed in order after it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set only by openChatFromRow, so only tests that call it may read it.
     */
    private EMClient buyer;

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // Runs what the destruction posted so it doesn't run during the next test.
        idle();
    }

    /** A buyer's message shows in the Message tab as a row with its sender, text and unread count. */
    @Test
    public void buyerMessageReachesMessageTab() {
        ListView list = messageTab();
        buyer(BUYER_PHONE).chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", OWNER_CHAT));
        buyer(BUYER_PHONE).chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", OWNER_CHAT));
        waitFor("conversation row", rowCount(list, 1));
        waitForAnswers(); // the list reloads once a message, the last reload counts both
        View row = row(list, 0);
        assertText("买家小王", row, R.id.tv_view_conversation_list_item_name);
        assertText("在吗", row, R.id.tv_view_conversation_list_item_last_msg_content);
        assertText("2", row, R.id.rp_view_conversation_list_item_unread_msg_count);
    }

    /** The newest conversation comes first; deleting one through the row menu removes it for good. */
    @Test
    public void listConversationsAndDeleteOne() {
        SwipeMenuListView list = messageTab();
        buyer(BUYER_PHONE).chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", OWNER_CHAT));
        waitFor("first row", rowCount(list, 1));
        // Lets the clock move so the second message gets a later time; see sleepAMoment.
        sleepAMoment();
        buyer(BUYER2_PHONE).chatManager().sendMessage(EMMessage.createTxtSendMessage("发货了吗", OWNER_CHAT));
        waitFor("second row", rowCount(list, 2));
        waitForAnswers(); // no reload from before the deletion left to answer
        // The second buyer's conversation is the newest, so it sorts first.
        assertText("买家小李", row(list, 0), R.id.tv_view_conversation_list_item_name);
        // Position 1 counts the list header, so this opens the menu of the first data row, the
        // second buyer's.
        list.smoothOpenMenu(1);
        // The row menu shows a list dialog, and clicking its first item deletes the conversation.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertText("买家小王", row(list, 0), R.id.tv_view_conversation_list_item_name);
        // The conversation is gone from the chat client too, not only from the list.
        assertNull(EMClient.getInstance().chatManager().getConversation("stat" + BUYER2_PHONE));
    }

    /** From the conversation row the chat opens; a text sent there reaches the buyer's side. */
    @Test
    public void chatWithCustomer() {
        ChatActivity chat = startKept(ChatActivity.class, openChatFromRow());
        setText(chat, R.id.ease_et_sendmessage, "在的，请问需要什么");
        click(chat, R.id.ease_btn_send);
        // Read on the buyer's client, so this proves delivery, not only the owner's local copy.
        EMConversation got = buyer.chatManager().getConversation(OWNER_CHAT);
        EMMessage last = got.getLastMessage();
        assertEquals(OWNER_CHAT, last.getFrom());
        assertEquals("在的，请问需要什么", ((EMTextMessageBody) last.getBody()).getMessage());
        // The input field is emptied after a send.
        assertText("", chat.getWindow().getDecorView(), R.id.ease_et_sendmessage);
    }

    /** With nobody signed in the chat sends nothing and opens the login screen. */
    @Test
    public void sendingRefusedWhileSignedOut() {
        // The intent is captured while signed in; signing out afterward lets the chat open in the
        // signed-out state.
        Intent open = openChatFromRow();
        UserManager.getInstance().logoutSync();
        idle();
        ChatActivity chat = startKept(ChatActivity.class, open);
        setText(chat, R.id.ease_et_sendmessage, "在的");
        click(chat, R.id.ease_btn_send);
        waitForStarted(chat, LoginActivity.class);
        // Only the buyer's opening message is in the conversation, so nothing was sent.
        assertEquals(1, buyer.chatManager().getConversation(OWNER_CHAT).getAllMsgCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The owner signed in (chat service emptied first) on the Message tab; returns its list. */
    private SwipeMenuListView messageTab() {
        // Empties the chat service so conversations from earlier tests add no rows.
        EMClient.resetChatService();
        signIn(OWNER_PHONE);
        Intent i = new Intent();
        i.putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_MESSAGE);
        MainActivity main = startKept(MainActivity.class, i);
        // Finds the tab's fragment by the tag the main screen gives it, "main.tab." plus the
        // index.
        return (SwipeMenuListView) main.getSupportFragmentManager().findFragmentByTag("main.tab." + MainActivity.TAB_MESSAGE)
                .getView().findViewById(R.id.lv_fragment_message_message_list);
    }

    /** The buyer writes first; the owner taps the row in the Message tab: the chat screen's intent. */
    private Intent openChatFromRow() {
        ListView list = messageTab();
        buyer = buyer(BUYER_PHONE);
        buyer.chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", OWNER_CHAT));
        waitFor("conversation row", rowCount(list, 1));
        // Header count plus 0 makes the click land on the first data row.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        // The main screen is the last one messageTab started.
        MainActivity main = (MainActivity) started.get(started.size() - 1).get();
        return waitForStarted(main, ChatActivity.class);
    }

    private static EMClient buyer(String phone) {
        EMClient b = EMClient.newClient();
        // Buyers use "stat" plus their phone as both the user name and the password.
        b.login("stat" + phone, "stat" + phone, null);
        return b;
    }

    private <T extends android.app.Activity> T startKept(Class<T> cls, Intent intent) {
        // Points the intent at the class being built, in the app's package.
        intent.setClassName("com.belmemex.sevenstarboss.sevenstarbossverison", cls.getName());
        // setup runs create, start, post-create, resume and visible in order.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    private static Callable<Boolean> rowCount(final ListView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null adapter means the list isn't filled yet. Header and footer rows are left
                // out of the count.
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        };
    }

    /** The view of data row {@code index} (after the header). */
    private static View row(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** Message times are in milliseconds; two sends in one millisecond would not sort. */
    private static void sleepAMoment() {
        try {
            // Five milliseconds gives the next message a later millisecond time.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
