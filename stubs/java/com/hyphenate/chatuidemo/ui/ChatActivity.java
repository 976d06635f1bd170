/* Replacement of the Easemob UI kit demo's chat screen (not served): hosts the chat fragment,
 * which gets the intent extras ("userId" = the other account, "chatType") as its arguments. */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.lovely3x.common.R;
import com.lovely3x.common.activities.BaseCommonActivity;

public class ChatActivity extends BaseCommonActivity {

    protected ChatFragment chatFragment;

    @Override
    protected int getContentView() {
        return R.layout.ease_activity_chat;
    }

    @Override
    protected void initViews() {
        // After a re-creation the fragment manager has already put the old fragment back.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ease_chat_container);
        if (restored instanceof ChatFragment) {
            chatFragment = (ChatFragment) restored;
            return;
        }
        chatFragment = createChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ease_chat_container, chatFragment).commit();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    protected void onViewInitialized() {
    }

    @NonNull
    protected ChatFragment createChatFragment() {
        return new ChatFragment();
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
    }
}
