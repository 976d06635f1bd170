/* Stand-in for the Hyphenate/Easemob chat service SDK: error codes the stand-in reports. */
package com.hyphenate;

public class EMError {
    /** the client was not initialised (EMClient.init) */
    public static final int GENERAL_ERROR = 1;
    /** the call needs a logged-in account */
    public static final int USER_NOT_LOGIN = 201;
    /** wrong password for the account */
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** empty account name */
    public static final int INVALID_USER_NAME = 101;
}
