/*
 * Builds the alert shown for a login-conflict push message. The dialog cannot be cancelled, and it
 * sends the user to the login screen whenever it is dismissed.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.push;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;
import com.belmemex.sevenstarboss.sevenstarbossverison.jpush.SimplePushAlertActivity;

/***
 * 登录冲突
 */
public class LoginConflictAlertActivity extends SimplePushAlertActivity {
    @Override
    @Nullable
    public Dialog createDialog(@NonNull PushMessage msg) {
        // The confirm button has no listener of its own and simply dismisses the dialog. The login
        // launch lives in the dismiss listener, so it runs however the dialog closes.
        Dialog dialog = new AlertDialog.Builder(this).setTitle(R.string.alert).setMessage(R.string.connect_conflict).setPositiveButton(R.string.confirm, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                launchLoginActivity(null, true, false);
            }
        }).create();
        // Blocking cancel disables the back key and outside taps, leaving the confirm button as
        // the user's way to close it.
        dialog.setCancelable(false);
        return dialog;
    }
}
