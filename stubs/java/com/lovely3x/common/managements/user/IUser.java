/* Replacement of the com.lovely3x common library (not served): a user the UserManager can sign in. */
package com.lovely3x.common.managements.user;

public interface IUser {

    /** 0 = signed out, 1 = signed in */
    void setState(int state);
}
