/* Replacement of the com.lovely3x version check library (not served): reads the server's version file and,
 * when it names a newer version code than the installed one, offers the download.
 * Version file (XML): <version><versionCode>12</versionCode><versionName>1.2</versionName>
 * <url>download address</url><description>what is new</description></version> */
package com.lovely3x.versionchecklibrary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.Toast;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.R;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.versioncontroller.ApplicationUtils;
import com.lovely3x.common.versioncontroller.Version;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionChecker {

    private static final String TAG = "VersionChecker";

    private static VersionChecker sInstance;

    /** the newest version the file names */
    public static class RemoteVersion extends Version {
        public String url;
        public String description;
    }

    public static synchronized VersionChecker getInstance() {
        if (sInstance == null) sInstance = new VersionChecker();
        return sInstance;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** checks silently (a dialog only when there is a newer version) */
    public void check(Activity activity, String versionXmlUrl) {
        check(activity, versionXmlUrl, true);
    }

    /** checks; silent = no toast when up to date or when the check fails */
    public void check(final Activity activity, final String versionXmlUrl, final boolean silent) {
        if (activity == null || TextUtils.isEmpty(versionXmlUrl)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RemoteVersion remote = fetch(versionXmlUrl);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(activity, remote, silent);
                    }
                });
            }
        }, "version-check").start();
    }

    /** reads and parses the version file (null when it can't) */
    public RemoteVersion fetch(String url) {
        try {
            CommonApplication app = CommonApplication.getInstance();
            OkHttpClient client = app != null ? app.getOkHttpClient() : new OkHttpClient();
            Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
            try {
                if (!response.isSuccessful()) return null;
                return parse(response.body().string());
            } finally {
                response.body().close();
            }
        } catch (Exception e) {
            ALog.e(TAG, e);
            return null;
        }
    }

    /** parses the version file text */
    public static RemoteVersion parse(String xml) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml));
        RemoteVersion v = new RemoteVersion();
        String tag = null;
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                tag = p.getName();
            } else if (e == XmlPullParser.END_TAG) {
                tag = null;
            } else if (e == XmlPullParser.TEXT && tag != null) {
                String text = p.getText().trim();
                if ("versionCode".equals(tag)) v.setVersionCode(Integer.parseInt(text));
                else if ("versionName".equals(tag)) v.setVersionName(text);
                else if ("url".equals(tag)) v.url = text;
                else if ("description".equals(tag)) v.description = text;
            }
        }
        return v;
    }

    private void onChecked(final Activity activity, final RemoteVersion remote, boolean silent) {
        if (activity.isFinishing()) return;
        if (remote == null) {
            if (!silent) Toast.makeText(activity, R.string.lovely3x_version_check_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Version current = ApplicationUtils.getCurrentPackageVersion(activity);
        int currentCode = current == null ? 0 : current.getVersionCode();
        if (remote.getVersionCode() <= currentCode) {
            if (!silent) Toast.makeText(activity, R.string.lovely3x_latest_version, Toast.LENGTH_SHORT).show();
            return;
        }
        String message = (remote.getVersionName() == null ? "" : remote.getVersionName())
                + (remote.description == null ? "" : "\n" + remote.description);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lovely3x_new_version)
                .setMessage(message)
                .setPositiveButton(R.string.lovely3x_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(remote.url)) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remote.url)));
                            } catch (RuntimeException e) {
                                ALog.e(TAG, e);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.lovely3x_update_later, null)
                .show();
    }
}
