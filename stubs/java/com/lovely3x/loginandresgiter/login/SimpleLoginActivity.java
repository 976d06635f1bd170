/* Replacement of the com.lovely3x login library (not served): the login screen base. login(user) signs in
 * through the UserManager (on a worker thread) with a progress dialog; success opens launchMainActivity(),
 * failure shows the code's text. permissionChecker() asks for the permissions the app needs. */
package com.lovely3x.loginandresgiter.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserLoginStateChangedListener;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.requests.BaseCodeTable;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleLoginActivity extends BaseCommonActivity {

    private static final int REQUEST_PERMISSIONS = 0x31;

    private boolean mLoggingIn;

    private final UserLoginStateChangedListener mLoginListener = new UserLoginStateChangedListener() {
        @Override
        public boolean onUserLoginFailure(IUser user, int errorCode) {
            finishLogin();
            BaseCodeTable table = BaseCodeTable.getInstance();
            String text = table == null ? null : table.getCodeDescription(errorCode);
            showToast(text != null ? text : String.valueOf(errorCode));
            return false;
        }

        @Override
        public void onUserLoginSuccessful(IUser user) {
            finishLogin();
            launchMainActivity();
        }

        @Override
        public void onUserLogoutFailure(IUser user, int errorCode) {
        }

        @Override
        public void onUserLogoutSuccessful(IUser user) {
        }
    };

    /** opens the app's main screen after a successful login */
    protected abstract void launchMainActivity();

    @Override
    protected void onViewInitialized() {
    }

    /** signs user in; the result opens the main screen or shows the error */
    public void login(IUser user) {
        if (mLoggingIn) return;
        mLoggingIn = true;
        showProgressCircle(false);
        UserManager.getInstance().addUserStateChangedListener(mLoginListener);
        UserManager.getInstance().login(user);
    }

    private void finishLogin() {
        mLoggingIn = false;
        UserManager.getInstance().removeUserStateChangedListener(mLoginListener);
        dismissProgressCircle();
    }

    /** asks for location, storage and phone-state permissions not granted yet */
    protected void permissionChecker() {
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    protected void onDestroy() {
        UserManager.getInstance().removeUserStateChangedListener(mLoginListener);
        super.onDestroy();
    }
}
