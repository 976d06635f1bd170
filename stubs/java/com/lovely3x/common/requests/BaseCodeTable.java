/* Replacement of the com.lovely3x common library (not served): result codes (server and local) and their
 * descriptions. The app registers its subclass with setInstance. */
package com.lovely3x.common.requests;

import com.lovely3x.common.utils.Response;

public abstract class BaseCodeTable {

    private static volatile BaseCodeTable sInstance;

    @SuppressWarnings("unchecked")
    public static <T extends BaseCodeTable> T getInstance() {
        return (T) sInstance;
    }

    public static void setInstance(BaseCodeTable table) {
        sInstance = table;
    }

    public abstract int getNoNetWorkErrorCode();

    public abstract int getUnknownErrorCode();

    public abstract int getResponseErrorCode(int httpResponseCode);

    public abstract String getCodeDescription(int code);

    public abstract String getCodeDescription(Response response);

    public abstract int getParseExceptionErrorCode(Exception e);

    public abstract int getNetWorkExceptionCode();

    public abstract int getSuccessfulCode();

    public abstract int getJPushTagExceptionCode();

    public abstract int getClearUserDataFailureCode();

    public abstract int getNotLoginCode();

    public abstract int getEmptyDataCode();

    public abstract int getCanceledExceptionCode();
}
