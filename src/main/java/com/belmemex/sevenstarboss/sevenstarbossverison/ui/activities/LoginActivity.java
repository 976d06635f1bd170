/*
 * Login screen that fills in the account and password from launch extras or the current user. It
 * can log in by itself after a delay; otherwise it checks the typed values before handing them to
 * the base class's login. Setup runs in onViewInitialized and again from onNewIntent with the new
 * intent, so extras from a relaunch replace the earlier ones. Location updates start once coarse
 * location is granted, checked both at setup and after a permission result. onDestroy stops them
 * and removes any pending auto-login.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.lovely3x.common.managements.LocationManager;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.loginandresgiter.bean.SimpleUser;
import com.lovely3x.loginandresgiter.login.SimpleLoginActivity;

/**
 * 登录界面
 * 1:自动登录
 * 2:网络登录
 */
public class LoginActivity extends SimpleLoginActivity {
    /**
     * 自动登录延迟的毫秒数
     */
    private static final long AUTO_LOGIN_DELAY = 1000;

    /**
     * 登录账号
     */
    public static final String EXTRA_LOGIN_ACCT = "extra.login.acct";

    /**
     * 密码
     */
    public static final String EXTRA_LOGIN_PASSWORD = "extra.login.password";

    /**
     * 是否自动登录
     */
    public static final String EXTRA_AUTO_LOGIN = "extra.auto.login";

    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.password)
    TextView password;

    /**
     * Posted with a delay by initDefaultValues, and taken off the handler again in onDestroy.
     */
    private Runnable AUTO_LOGIN_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            // Skips the login when getWindow() returns null.
            if (getWindow() != null) {
                onLoginClicked();
            }
        }
    };

    @Override
    protected void launchMainActivity() {
        launchActivity(MainActivity.class, null, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state rather than grantResults, so location starts whenever
        // coarse location is granted, whatever was requested.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {// 开始定位
            LocationManager.getInstance().start();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that initDefaultValues reads the extras of the new intent, not
        // the original one.
        setIntent(intent);
        onViewInitialized();
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        permissionChecker();
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {// 开始定位
            LocationManager.getInstance().start();
        }
        initDefaultValues();
    }

    /**
     * 初始化默认的值
     */
    protected void initDefaultValues() {

        String acct = null;

        // The account extra takes precedence over the stored user; the stored phone is used only
        // when the current user is a SimpleUser.
        if (getIntent().hasExtra(EXTRA_LOGIN_ACCT)) {
            acct = getIntent().getStringExtra(EXTRA_LOGIN_ACCT);
        } else if (UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
            acct = String.valueOf(((SimpleUser) UserManager.getInstance().getCurrentUser()).getPhone());
        }

        // Nothing is filled in unless the account passes isMobilePhone; the password and
        // auto-login steps are nested, so each one needs the step before it.
        if (!TextUtils.isEmpty(acct) && CommonUtils.isMobilePhone(acct)) {
            account.setText(acct);
            if (getIntent().hasExtra(EXTRA_LOGIN_PASSWORD)) {
                String pwd = getIntent().getStringExtra(EXTRA_LOGIN_PASSWORD);
                if (CommonUtils.isCorrectPassword(pwd)) {
                    password.setText(pwd);

                    // Auto-login needs a valid account, a password that passes isCorrectPassword,
                    // and EXTRA_AUTO_LOGIN set to true.
                    if (getIntent().hasExtra(EXTRA_AUTO_LOGIN) && getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, false)) {
                        // Fires after AUTO_LOGIN_DELAY, 1000 ms, on the activity handler; a new
                        // intent replaces a login still pending.
                        getHandler().removeCallbacks(AUTO_LOGIN_RUNNABLE);
                        getHandler().postDelayed(AUTO_LOGIN_RUNNABLE, AUTO_LOGIN_DELAY);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager.getInstance().stop();
        // Removing the runnable keeps a pending auto-login from calling onLoginClicked after the
        // activity is destroyed.
        getHandler().removeCallbacks(AUTO_LOGIN_RUNNABLE);
    }

    /**
     * 登录按钮被点击
     */
    private void onLoginClicked() {
        String phone = account.getText().toString().trim();
        String pwd = password.getText().toString().trim();

        // The trimmed phone must be exactly 11 digits.
        if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            showToast(getString(R.string.Please_enter_a_valid_phone_number));
            return;
        }

        // After trimming, the password needs at least 6 characters: "abc12" (5) is rejected and
        // "abc123" (6) passes.
        if (pwd.equals("") || pwd.length() <= 5) {
            showToast(getString(R.string.Please_enter_a_valid_password));
            return;
        }
        UserInfo iUser = new UserInfo();
        // Eleven digits stay far below Long.MAX_VALUE, which has 19 digits, so the number fits in
        // a long.
        iUser.setPhone(Long.parseLong(phone));
        iUser.setPassword(pwd);
        login(iUser);
    }

    @OnClick({R.id.login, R.id.regitser, R.id.forgot_password_})
    void OnClicked(View view){
        // One handler serves three buttons, told apart by view id; only login stays on this
        // screen, and the other two open another activity.
        switch (view.getId()){
            case R.id.login:
                onLoginClicked();
                break;
             case R.id.regitser:
                 launchActivity(RegisterActivity.class);
                 break;
            case R.id.forgot_password_:
                launchActivity(ForgotLoginPasswordActivity.class);
                break;
        }
    }
}
