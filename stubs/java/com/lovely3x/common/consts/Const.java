/* Replacement of the com.lovely3x common library (not served): shared constants. */
package com.lovely3x.common.consts;

public final class Const {

    /** file name of the local database (LiteOrm) */
    public static final String DB_NAME = "lovely3x_common.db";

    private Const() {
    }
}
