/* Replacement of the com.lovely3x common library (not served): an application version (name and code). */
package com.lovely3x.common.versioncontroller;

public class Version {

    private String versionName;
    private int versionCode;

    public Version() {
    }

    public Version(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** true when this version's code is higher than other's */
    public boolean isNewerThan(Version other) {
        return other == null || versionCode > other.versionCode;
    }

    @Override
    public String toString() {
        return versionName + " (" + versionCode + ")";
    }
}
