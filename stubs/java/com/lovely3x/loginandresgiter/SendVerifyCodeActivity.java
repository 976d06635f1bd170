/* Replacement of the com.lovely3x login library (not served): a title screen with a "send verification code"
 * button: sendVerifyCode(desc) disables the button and counts down on it; sendVerifyCodeFailure(desc) stops
 * the countdown and enables it again. */
package com.lovely3x.loginandresgiter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lovely3x.common.R;
import com.lovely3x.common.activities.TitleActivity;

public abstract class SendVerifyCodeActivity extends TitleActivity {

    /** the countdown of one button */
    public static class CountDownDesc {
        /** id of the button (a TextView) */
        public final int textViewId;
        /** the whole countdown in milliseconds */
        public final long totalMillis;
        /** tick interval in milliseconds */
        public final int step;

        CountDownTimer timer;
        CharSequence originalText;
        long remainingMillis;

        public CountDownDesc(int textViewId, long totalMillis, int step) {
            this.textViewId = textViewId;
            this.totalMillis = totalMillis;
            this.step = step <= 0 ? 1000 : step;
            this.remainingMillis = totalMillis;
        }

        /** back to the full time (a running countdown stops); returns itself */
        public CountDownDesc reset() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            remainingMillis = totalMillis;
            return this;
        }

        public boolean isCounting() {
            return timer != null;
        }

        public long getRemainingMillis() {
            return remainingMillis;
        }
    }

    /** starts the countdown on the button of desc (the caller then sends the request) */
    protected void sendVerifyCode(final CountDownDesc desc) {
        View v = findViewById(desc.textViewId);
        if (!(v instanceof TextView) || desc.timer != null) return;
        final TextView tv = (TextView) v;
        desc.originalText = tv.getText();
        tv.setEnabled(false);
        desc.timer = new CountDownTimer(desc.remainingMillis, desc.step) {
            @Override
            public void onTick(long millisUntilFinished) {
                desc.remainingMillis = millisUntilFinished;
                tv.setText(getString(R.string.lovely3x_resend_after, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                desc.timer = null;
                desc.remainingMillis = desc.totalMillis;
                tv.setText(desc.originalText);
                tv.setEnabled(true);
            }
        };
        tv.setText(getString(R.string.lovely3x_resend_after, (int) ((desc.remainingMillis + 999) / 1000)));
        desc.timer.start();
    }

    /** sending failed: stops the countdown and enables the button again */
    protected void sendVerifyCodeFailure(CountDownDesc desc) {
        CharSequence original = desc.originalText;
        desc.reset();
        View v = findViewById(desc.textViewId);
        if (v instanceof TextView) {
            if (original != null) ((TextView) v).setText(original);
            v.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
