/*
 * Base activity that reads the PushMessage stored in its intent under EXTRA_PUSH_MESSAGE and shows
 * whatever Dialog a subclass builds from that message.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.jpush;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;
import com.lovely3x.common.activities.PureHandlerActivity;

public abstract class SimplePushAlertActivity extends PureHandlerActivity implements IMessageAlert {

    private PushMessage mPushMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPushMessage = getIntent().getParcelableExtra(EXTRA_PUSH_MESSAGE);
        assert mPushMessage != null;

        final Dialog dialog = createDialog(mPushMessage);

        // A subclass can return null from createDialog to skip showing any dialog.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Nullable
    public abstract Dialog createDialog(@NonNull PushMessage pushMessage);


}
