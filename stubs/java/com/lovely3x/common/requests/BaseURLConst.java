/* Replacement of the com.lovely3x common library (not served): server addresses (domain, port, application
 * name), joining of action paths and a static action registry. The app registers its subclass with setInstance. */
package com.lovely3x.common.requests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseURLConst {

    private static volatile BaseURLConst sInstance;

    private static final Map<String, String> ACTIONS = new ConcurrentHashMap<>();

    /** the registered address table */
    public static BaseURLConst getInstance() {
        return sInstance;
    }

    public static void setInstance(BaseURLConst instance) {
        sInstance = instance;
    }

    public static void putAction(String key, String action) {
        if (action == null) ACTIONS.remove(key);
        else ACTIONS.put(key, action);
    }

    /** the action registered under key, or null */
    public static String getAction(String key) {
        return key == null ? null : ACTIONS.get(key);
    }

    public abstract String getDomain();

    public abstract int getPort();

    public abstract String getApplicationName();

    /** path (relative to the base URL) that takes image uploads */
    public abstract String getImageUploadUrl();

    public String getAudioUploadUrl() {
        return null;
    }

    public String getClubCardDomain() {
        return getDomain();
    }

    public int getClubCardPort() {
        return getPort();
    }

    public String getClubCardApplicationName() {
        return getApplicationName();
    }

    /** http://domain:port/applicationName */
    public String getBaseURL() {
        return buildBase(getDomain(), getPort(), getApplicationName());
    }

    public String getClubCardBaseURL() {
        return buildBase(getClubCardDomain(), getClubCardPort(), getClubCardApplicationName());
    }

    /** base URL + action, with exactly one slash between */
    public String concatAction(String action) {
        return join(getBaseURL(), action);
    }

    public String testConcatAction(String action) {
        return join(getClubCardBaseURL(), action);
    }

    protected static String buildBase(String domain, int port, String appName) {
        String server = (domain.startsWith("http://") || domain.startsWith("https://") ? domain : "http://" + domain)
                + (port > 0 ? ":" + port : "");
        return appName == null || appName.isEmpty() ? server : join(server, appName);
    }

    protected static String join(String base, String action) {
        if (action == null || action.isEmpty()) return base;
        boolean a = base.endsWith("/"), b = action.startsWith("/");
        if (a && b) return base + action.substring(1);
        if (a || b) return base + action;
        return base + "/" + action;
    }
}
