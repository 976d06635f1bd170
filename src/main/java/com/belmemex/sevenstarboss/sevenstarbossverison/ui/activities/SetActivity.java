/*
 * Settings screen that shows the cache size, clears the cache after a confirm dialog, opens the
 * password, feedback and about screens, and either signs out or goes to login. It listens to
 * UserManager for both login-state and user changes. Signing out does not finish here: the exit
 * dialog shows a progress circle and calls logout, and the result arrives later through
 * onUserLogoutSuccessful or onUserLogoutFailure. Either result opens LoginActivity. The exit label
 * is reset on every user change to show exit or login text.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.utils.DataCleanManager;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserChangedListener;
import com.lovely3x.common.managements.user.UserLoginStateChangedListener;
import com.lovely3x.common.managements.user.UserManager;

public class SetActivity extends TitleActivity implements UserLoginStateChangedListener, UserChangedListener {
    /**
     * Cache size text read once during setup; null if the lookup threw.
     */
    String cacheSize;
    /**
     * Cache size read again after clearing; it keeps its earlier value, or null the first time, if
     * that read throws.
     */
    String clearedCacheSize;
    @Bind(R.id.chesh_value)
    TextView chesh_value;
    @Bind(R.id.exit)
    TextView exit;

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void initViews() {
        // Fills chesh_value and exit through the view binder; both stay null until this call.
        ButterKnife.bind(this);
        setTitle(getString(R.string.set));
    }

    @Override
    protected void onViewInitialized() {
        // Registered here and removed in onDestroy: logout results reach onUserLogoutSuccessful/Failure
        // and user switches reach onUserChanged while this screen exists.
        UserManager.getInstance().addUserChangedListener(this);
        UserManager.getInstance().addUserStateChangedListener(this);
        try {
            // If the size lookup throws, cacheSize stays null and the label is set to null text.
            cacheSize = DataCleanManager.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        chesh_value.setText(cacheSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners so UserManager no longer calls back into this destroyed screen.
        UserManager.getInstance().removeUserChangedListener(this);
        UserManager.getInstance().removeUserStateChangedListener(this);
    }
    /**
     * One handler for all five clickable views, chosen by view id; only exit behaves differently
     * depending on sign-in state.
     */
    @OnClick({R.id.modify_password,R.id.backbook, R.id.cach, R.id.about_us, R.id.exit})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_password:
                launchActivity(ModifyLoginPasswordActivity.class);
                break;
            case R.id.backbook:
                launchActivity(BookBackActivity.class);
                break;
            // Clearing needs a confirm; cancel passes a null listener and only closes the dialog.
            case R.id.cach:
                new android.support.v7.app.AlertDialog.Builder(this).setTitle(getString(R.string.hint))
                        .setMessage(getString(R.string.are_you_sure_clear_cache))
                        .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataCleanManager.clearAllCache(mActivity);
                                try {
                                    clearedCacheSize = DataCleanManager.getTotalCacheSize(mActivity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Concatenating with "" turns a null size into the text "null"
                                // rather than passing null.
                                chesh_value.setText(clearedCacheSize + "");
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
                break;
            case R.id.about_us:
                launchActivity(AboutUsActivity.class);
                break;
            case R.id.exit:
                // Signed in: ask, then log out asynchronously. Not signed in: the same button
                // opens the login screen directly.
                if (UserManager.getInstance().isSigned()) {
                    new android.support.v7.app.AlertDialog.Builder(this).setTitle(getString(R.string.hint))
                            .setMessage(getString(R.string.back_go_login))
                            .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress circle is shown before logout is called and is
                                    // not dismissed in this class.
                                    showProgressCircle(R.string.Are_logged_out);
                                    UserManager.getInstance().logout();
                                }
                            }).setNegativeButton(getString(R.string.cancel), null).show();
                } else {
                  launchActivity(LoginActivity.class,null,true);
                }

                break;
        }

    }

    @Override
    public boolean onUserLoginFailure(IUser user, int errorCode) {
        return false;
    }

    @Override
    public void onUserLoginSuccessful(IUser user) {

    }

    /**
     * Both logout results lead to the same login screen, so a failed logout still leaves this
     * screen.
     */
    @Override
    public void onUserLogoutSuccessful(IUser user) {
        launchActivity(LoginActivity.class,null,true);
    }

    @Override
    public void onUserLogoutFailure(IUser user, int errorCode) {
        launchActivity(LoginActivity.class,null,true);
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // Reads isSigned at the time of the change instead of the currentUser argument.
        exit.setText(UserManager.getInstance().isSigned() ? R.string.exit
                : R.string.login_space);
    }
}
