/*
 * Collects the payment password and hands it back to the caller. The content is a
 * PaymentPasswordInputMethodWrapper built in code, and its grid view calls onInputFinish once the
 * entry is complete. onInputFinish returns the password as EXTRA_PASSWORD with RESULT_OK and
 * closes. Tapping the background or the close icon closes without a result. Each time the screen
 * resumes it checks the user: one who is not signed in is sent to log in, and one without a
 * payment password is sent to set one first.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.PaymentPasswordInputMethodWrapper;
import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.activities.CommonActivity;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.loginandresgiter.bean.SimpleUser;

public class PaymentPasswordInputActivity extends BaseCommonActivity implements GridPasswordView.OnPasswordChangedListener {

    public final static String EXTRA_PASSWORD = "extra.password";

    private final static int REQUEST_CODE_SET_PAYMENT_PASSWORD = 18;


    @Override
    protected int getContentView() {
        // No layout id is given; the content view is built in getInflatedContentView instead.
        return 0;
    }

    @Override
    protected View getInflatedContentView() {
        // Kept in a field so onViewInitialized can reach its GridPasswordView.
        mPaymentPasswordInputMethod = new PaymentPasswordInputMethodWrapper(this);
        return mPaymentPasswordInputMethod;
    }

    @Override
    protected void onViewInitialized() {
        mPaymentPasswordInputMethod.getGridPasswordView().setOnPasswordChangedListener(this);
    }

    @Override
    protected void initViews() {
        // Hooks the wrapper's background, close and forgot-password views to the click methods
        // below.
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.v_view_payment_password_input_method_wrapper_background)
    public void onBackgroundClicked() {
        // Closing without setResult gives the caller no password; PaymentInfoActivity only pays on
        // RESULT_OK.
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_view_payment_password_input_method_wrapper_close)
    public void onCloseClicked() {
        finish();
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.tv_view_payment_password_input_method_wrapper_forgot_password)
    public void onForgotPasswordClicked() {
        launchActivity(ForgotPaymentPasswordActivity.class);
    }


    private PaymentPasswordInputMethodWrapper mPaymentPasswordInputMethod;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login or set-password screen. The
        // check therefore repeats until the user is signed in with a payment password, or the
        // screen closes.
        if (UserManager.getInstance().isSigned()) {
            // 登录状态
            if (UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
                // Only a SimpleUser is checked for the ispaypwd flag; other user types skip this
                // step.
                if (!((SimpleUser) UserManager.getInstance().getCurrentUser()).ispaypwd()) {
                    // 支付密码未设置.请设置支付密码
                    launchActivityForResult(AboutPaymentPasswordActivity.class, REQUEST_CODE_SET_PAYMENT_PASSWORD, "AboutPaymentPasswordActivity.value", 1);
                }
            }
        } else {
            // 未登录.跳转至登录界面
            launchLoginActivity();
        }

    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        Intent intent = new Intent();
        // psw is the complete entry from the grid, unhashed; PaymentInfoActivity hashes it before
        // sending.
        intent.putExtra(EXTRA_PASSWORD, psw);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        switch (requestCode) {
            // Any other answer, including backing out, also closes this screen, so no password is
            // taken before one is set. On 10001 the cached user is flagged, so the next onResume
            // does not reopen the set screen.
            case REQUEST_CODE_SET_PAYMENT_PASSWORD:
                if (resultCode != 10001) finish(); // AboutPaymentPasswordActivity answers 10001 once set
                else ((SimpleUser) UserManager.getInstance().getCurrentUser()).setIspaypwd(true);
                break;
        }
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(CommonActivity.Tint tint) {
        // The status bar colour is made transparent before the base class applies the tint.
        tint.mStatusBarColor = Color.TRANSPARENT;
        super.applyTranslationStatusBarAndNavigationBar(tint);
    }
}
