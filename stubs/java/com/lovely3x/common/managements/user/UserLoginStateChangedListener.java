/* Replacement of the com.lovely3x common library (not served): told (main thread) of login and logout results. */
package com.lovely3x.common.managements.user;

public interface UserLoginStateChangedListener {

    /** @return true when the failure was handled */
    boolean onUserLoginFailure(IUser user, int errorCode);

    void onUserLoginSuccessful(IUser user);

    void onUserLogoutFailure(IUser user, int errorCode);

    void onUserLogoutSuccessful(IUser user);
}
