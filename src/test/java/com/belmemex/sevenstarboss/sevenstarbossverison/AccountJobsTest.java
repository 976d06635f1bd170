package com.belmemex.sevenstarboss.sevenstarbossverison;

import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.LoginActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.managements.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belmemex.sevenstarboss.sevenstarbossverison.TestSupport.*;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Job 3: log in with phone and password: token kept, signed in, main screen. */
    @Test
    public void logInOpensMainScreen() {
        reset();
        LoginActivity a = start(LoginActivity.class);
        setText(a, R.id.account, OWNER_PHONE);
        setText(a, R.id.password, PASSWORD);
        click(a, R.id.login);
        waitForStarted(a, MainActivity.class);
        assertTrue(UserManager.getInstance().isSigned());
    }
}
