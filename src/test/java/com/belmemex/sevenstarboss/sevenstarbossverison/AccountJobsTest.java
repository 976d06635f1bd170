/*
 * Robolectric tests that drive the account screens through their real views. Each test first calls
 * reset or signIn from TestSupport, types into fields by id and clicks. It then waits for a
 * started activity or a toast. Robolectric records started intents instead of running them, so a
 * test hands an intent to start to follow the flow into the next screen. The local helpers handle
 * the launcher delay, delayed posts, reading visible text and accepting dialogs.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.common.GuideActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.AboutUsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.BookBackActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ForgotLoginPasswordActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.FristLoginActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.LoginActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ModifyLoginPasswordActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RegisterActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.SetActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.WhatIsInbitedActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.push.LoginConflictAlertActivity;
import com.lovely3x.common.managements.LocationManager;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start routing, guide, login, registration, password reset and change, logout, and the settings (clear cache, feedback, about). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The phone the registration tests sign up with.
     */
    private static final String NEW_PHONE = "13700000000";
    /**
     * Six characters, the shortest password that loginRules shows the login screen accepting.
     */
    private static final String NEW_PASSWORD = "abc123";

    /** Guide on first entry, then login when signed out, main screen when signed in. */
    @Test
    public void startRoutesByFirstEntryAndSignIn() {
        // The three launches depend on their order. The first sees a first entry and routes to the
        // guide, the second routes to login, and the third follows the sign-in to the main screen.
        reset();
        assertEquals(GuideActivity.class.getName(), launch());
        assertEquals(LoginActivity.class.getName(), launch());
        signIn(OWNER_PHONE);
        assertEquals(MainActivity.class.getName(), launch());
    }

    /** Log in with phone and password: token kept, signed in, main screen; location starts when granted. */
    @Test
    public void logInOpensMainScreen() {
        reset();
        // Granting location before the login screen starts lets it begin location updates, which
        // the assertion below checks through the shadow's listeners.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Stopped first, so the listener found later must have been registered while this login
        // screen started.
        LocationManager.getInstance().stop();
        LoginActivity a = start(LoginActivity.class);
        // This is the platform LocationManager, not the app's class of the same name imported
        // above.
        android.location.LocationManager lm = (android.location.LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        assertTrue("location started", shadowOf(lm).getLocationUpdateListeners().contains(LocationManager.getInstance()));
        setText(a, R.id.account, OWNER_PHONE);
        setText(a, R.id.password, PASSWORD);
        click(a, R.id.login);
        waitForStarted(a, MainActivity.class);
        assertTrue(UserManager.getInstance().isSigned());
    }

    /** Three guide pages; the last one's button opens login. */
    @Test
    public void guideLastPageOpensLogin() {
        GuideActivity g = start(GuideActivity.class);
        assertEquals(3, g.getViewPager().getAdapter().getCount());
        // Moves page by page without smooth scrolling, so the last page's button is in place at
        // once.
        g.getViewPager().setCurrentItem(1, false);
        g.getViewPager().setCurrentItem(2, false);
        click(g, R.id.tv_view_guide_last_entry);
        waitForStarted(g, LoginActivity.class);
    }

    /** Register with the SMS code and an invite code, then the login screen signs in by itself. */
    @Test
    public void registerThenAutoLogin() {
        StubServer s = reset();
        RegisterActivity r = start(RegisterActivity.class);
        setText(r, R.id.phone_numbers, NEW_PHONE);
        click(r, R.id.send_verify_code);
        // Waiting for the toast ensures the stub server has made the code before it is read back.
        waitForToast("验证码已发送");
        // The stub server keeps the sent code, so smsCode reads it back instead of an SMS
        // arriving.
        setText(r, R.id.verify_code, s.smsCode(NEW_PHONE));
        setText(r, R.id.login_password, NEW_PASSWORD);
        setText(r, R.id.sure_password, NEW_PASSWORD);
        setText(r, R.id.invite_code, "A1001");
        click(r, R.id.register);
        // The intent the register screen started is run as a new LoginActivity, whose account
        // field should already hold the new phone.
        LoginActivity l = start(LoginActivity.class, waitForStarted(r, LoginActivity.class));
        assertText(NEW_PHONE, l.getWindow().getDecorView(), R.id.account);
        // Advances the main looper clock 1.1 s so the login screen's delayed automatic sign-in
        // runs.
        later(1100);
        waitForStarted(l, MainActivity.class);
        assertTrue(UserManager.getInstance().isSigned());
    }

    /** The register screen's link opens the page about invite codes. */
    @Test
    public void inviteCodeLinkOpensExplanation() {
        reset();
        RegisterActivity r = start(RegisterActivity.class);
        click(r, R.id.unkonw_invite_code);
        WhatIsInbitedActivity w = start(WhatIsInbitedActivity.class, waitForStarted(r, WhatIsInbitedActivity.class));
        assertEquals("什么是邀请码", w.getTitle().toString());
        // shownText skips hidden views, so the explanation must actually be visible, not merely
        // present.
        assertTrue(shownText(w.getWindow().getDecorView()).contains("邀请码是您的推荐人提供的一串号码"));
    }

    /** Reset the login password by SMS; login opens prefilled and takes the new password. */
    @Test
    public void forgotPasswordResetsAndPrefillsLogin() {
        StubServer s = reset();
        ForgotLoginPasswordActivity f = start(ForgotLoginPasswordActivity.class);
        setText(f, R.id.phone_numbers, OWNER_PHONE);
        click(f, R.id.send_verify_code);
        waitForToast("验证码已发送");
        setText(f, R.id.verify_code, s.smsCode(OWNER_PHONE));
        setText(f, R.id.new_password, NEW_PASSWORD);
        setText(f, R.id.sure_password, NEW_PASSWORD);
        click(f, R.id.modify_password);
        waitForToast("密码设置成功");
        // Login is run from the reset screen's own intent so the prefilled phone can be checked.
        LoginActivity l = start(LoginActivity.class, waitForStarted(f, LoginActivity.class));
        assertText(OWNER_PHONE, l.getWindow().getDecorView(), R.id.account);
        // Only the password is typed; the account field keeps the prefilled phone.
        setText(l, R.id.password, NEW_PASSWORD);
        click(l, R.id.login);
        waitForStarted(l, MainActivity.class);
    }

    /** Settings → change the login password (old + new twice). */
    @Test
    public void changeLoginPassword() {
        signIn(OWNER_PHONE);
        SetActivity set = start(SetActivity.class);
        click(set, R.id.modify_password);
        ModifyLoginPasswordActivity m = start(ModifyLoginPasswordActivity.class,
                waitForStarted(set, ModifyLoginPasswordActivity.class));
        setText(m, R.id.et_modify_login_password_old, PASSWORD);
        setText(m, R.id.et_modify_login_password_new, NEW_PASSWORD);
        setText(m, R.id.et_modify_login_password_sure, NEW_PASSWORD);
        click(m, R.id.tv_modify_login_password_commit);
        waitForToast("登录密码修改成功");
        // isFinishing shows the screen closed itself after the success toast.
        assertTrue(m.isFinishing());
    }

    /** Settings → log out (confirm) → signed out, one login screen, though settings was opened and closed before. */
    @Test
    public void logOutOpensLogin() {
        signIn(OWNER_PHONE);
        // A settings screen is taken through its whole life first, so anything it leaves behind is
        // present when the next settings screen logs out.
        Robolectric.buildActivity(SetActivity.class).setup().pause().stop().destroy();
        SetActivity set = start(SetActivity.class);
        click(set, R.id.exit);
        confirm();
        waitForStarted(set, LoginActivity.class);
        // Lets pending answers come in before checking, so a late second login start would already
        // be queued.
        waitForAnswers();
        // getNextStartedActivity removes each intent it returns, so a second login start would
        // still be waiting here.
        assertNull("a second login screen", shadowOf(set).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isSigned());
    }

    /** A "logged in elsewhere" push signs the user out; the alert's button opens login. */
    @Test
    public void loginElsewherePushSignsOut() {
        signIn(OWNER_PHONE);
        SetActivity set = start(SetActivity.class);
        // messageType 0 with state "0" is the push the app handles as a login elsewhere, as the
        // assertions that follow show.
        assertTrue(JPushInterface.deliverMessage(RuntimeEnvironment.getApplication(), "",
                "{\"messageType\":0,\"state\":\"0\",\"text\":\"账号在其他设备登录\"}"));
        Intent alert = waitForStarted(set, LoginConflictAlertActivity.class);
        // The sign-out happens on delivery, before the alert screen is even run.
        assertFalse(UserManager.getInstance().isSigned());
        LoginConflictAlertActivity a = start(LoginConflictAlertActivity.class, alert);
        confirm();
        waitForStarted(a, LoginActivity.class);
    }

    /** Settings: clear the cache after confirming; the size label drops to nothing. */
    @Test
    public void clearCache() throws Exception {
        reset();
        FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp"));
        // 2048 bytes is 2 KB, the size the label is expected to show.
        out.write(new byte[2048]);
        out.close();
        SetActivity set = start(SetActivity.class);
        assertText("2KB", set.getWindow().getDecorView(), R.id.chesh_value);
        click(set, R.id.cach);
        confirm();
        assertText("0.0Byte", set.getWindow().getDecorView(), R.id.chesh_value);
    }

    /** Settings: feedback counts down from 200 and is sent; without a token the server refuses it. */
    @Test
    public void feedbackCounterAndSend() {
        reset();
        BookBackActivity b = start(BookBackActivity.class);
        assertText("200/200字", b.getWindow().getDecorView(), R.id.remaining);
        setText(b, R.id.et_back_book, "送货太慢了");
        // Five characters typed leave 195, so the counter counts characters, not bytes.
        assertText("195/200字", b.getWindow().getDecorView(), R.id.remaining);
        click(b, R.id.submit_book_buffer);
        // reset left nobody signed in, so the server refuses this first send.
        waitForToast("请先登录");
        signIn(OWNER_PHONE);
        // A fresh screen after signing in, so nothing from the refused attempt carries over.
        b = start(BookBackActivity.class);
        setText(b, R.id.et_back_book, "送货太慢了");
        click(b, R.id.submit_book_buffer);
        waitForToast("感谢您的反馈");
        assertTrue(b.isFinishing());
    }

    /** Settings: about shows the version; the update check reads the server's version file. */
    @Test
    public void aboutShowsVersionAndChecksUpdate() {
        reset();
        AboutUsActivity a = start(AboutUsActivity.class);
        assertText("当前版本：1.0", a.getWindow().getDecorView(), R.id.nowversion);
        click(a, R.id.check_for_updates);
        waitForToast("已是最新版本");
    }

    /** Login rules: the phone must have 11 digits (no dashes), the password 6+ characters; a wrong password is refused by the server. */
    @Test
    public void loginRules() {
        reset();
        LoginActivity l = start(LoginActivity.class);
        // Ten digits, one short of eleven.
        setText(l, R.id.account, "1380000000");
        setText(l, R.id.password, PASSWORD);
        click(l, R.id.login);
        waitForToast("请输入正确的手机号");
        // Clears recorded toasts so the next wait can't be met by the toast already shown.
        ShadowToast.reset();
        // Eleven characters but with dashes, so the right length alone doesn't pass.
        setText(l, R.id.account, "138-0000-00");
        click(l, R.id.login);
        waitForToast("请输入正确的手机号");
        setText(l, R.id.account, OWNER_PHONE);
        // Five characters, under the six-character minimum.
        setText(l, R.id.password, "12345");
        click(l, R.id.login);
        waitForToast("请输入正确的密码");
        // The right length but not the account's password, so this refusal comes from the server,
        // not the form check.
        setText(l, R.id.password, "654321");
        click(l, R.id.login);
        waitForToast("用户名或密码错误");
        assertFalse(UserManager.getInstance().isSigned());
    }

    /** Register rule: a wrong SMS code is refused and no account is made. */
    @Test
    public void registerWithWrongSmsCode() {
        StubServer s = reset();
        RegisterActivity r = start(RegisterActivity.class);
        setText(r, R.id.phone_numbers, NEW_PHONE);
        click(r, R.id.send_verify_code);
        waitForToast("验证码已发送");
        // Picks a six-digit code that is sure to differ from the real one.
        setText(r, R.id.verify_code, s.smsCode(NEW_PHONE).equals("000000") ? "111111" : "000000");
        setText(r, R.id.login_password, NEW_PASSWORD);
        setText(r, R.id.sure_password, NEW_PASSWORD);
        click(r, R.id.register);
        waitForToast("验证码错误");
        // No screen was started, so the user stays on the registration screen.
        assertTrue(shadowOf(r).getNextStartedActivity() == null);
    }

    /** Starts the launcher screen and returns the class of the screen it moves on to. */
    private String launch() {
        FristLoginActivity f = start(FristLoginActivity.class);
        // Runs posts due within 50 ms, enough for the launcher to choose its next screen in these
        // tests.
        later(50);
        Intent next = shadowOf(f).getNextStartedActivity();
        assertTrue("a screen was started", next != null);
        // Only the class name is returned, so callers compare it with Class.getName().
        return next.getComponent().getClassName();
    }

    /** Lets delayed posts on the main looper run (the screens post with a delay). */
    private static void later(long ms) {
        // idleFor advances the paused main looper's clock and runs everything due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the shown text views, joined. */
    private static String shownText(View v) {
        // isShown also checks ancestors, so a hidden view and everything under it add nothing.
        if (!v.isShown()) return "";
        // TextView subclasses such as Button and EditText count too, each followed by a newline.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shownText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Presses the positive button of the dialog on screen. */
    private static void confirm() {
        // The most recently shown dialog, which must still be on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("dialog shown", d != null && d.isShowing());
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted before the caller checks its results.
        idle();
    }
}
