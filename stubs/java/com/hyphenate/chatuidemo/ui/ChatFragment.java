/* Replacement of the Easemob UI kit demo's chat fragment (not served): the conversation with one
 * account ("userId" argument), with a title bar, the message list, an input box and a send button.
 * Text is sent through EMClient's chat manager as the logged-in account. */
package com.hyphenate.chatuidemo.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.CustomDataProcessHook;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.lovely3x.common.R;
import com.lovely3x.common.fragments.BaseCommonFragment;

/**
 * Only a text box and a send button here; the demo's fragment builds on the UI kit's chat
 * fragment, which adds voice, pictures and an extend menu.
 */
public class ChatFragment extends BaseCommonFragment {

    /** What the screen does on avatar and bubble clicks. */
    public interface ChatFragmentListener {
        void onAvatarClick(String username);

        void onMessageBubbleLongClick(EMMessage message);

        /** @return true when the click was handled */
        boolean onMessageBubbleClick(EMMessage message);
    }

    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EditText inputView;
    protected boolean isMessageListInited;
    /** The message last long-pressed. */
    protected EMMessage contextMenuMessage;
    protected ChatFragmentListener chatFragmentListener = new ChatFragmentListener() {
        @Override
        public void onAvatarClick(String username) {
        }

        @Override
        public void onMessageBubbleLongClick(EMMessage message) {
            ChatFragment.this.onMessageBubbleLongClick(message);
        }

        @Override
        public boolean onMessageBubbleClick(EMMessage message) {
            return false;
        }
    };
    private CustomDataProcessHook customDataProcessHook;

    @Override
    protected int getContentView() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    protected void initViews() {
        View root = getRootView();
        titleBar = (EaseTitleBar) root.findViewById(R.id.ease_title_bar);
        messageList = (EaseChatMessageList) root.findViewById(R.id.ease_message_list);
        inputView = (EditText) root.findViewById(R.id.ease_et_sendmessage);
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstance) {
    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstance) {
    }

    @Override
    protected void onViewInitialized() {
        Bundle args = getArguments();
        toChatUsername = args == null ? null : args.getString("userId");
        setUpView();
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        messageList.init(toChatUsername);
        messageList.setCustomDataProcessHook(customDataProcessHook);
        setListItemClickListener();
        getRootView().findViewById(R.id.ease_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (TextUtils.isEmpty(text.trim())) return;
                EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                sendMessage(message);
                if (message.status() == EMMessage.Status.SUCCESS) {
                    inputView.setText("");
                } else if (message.status() == EMMessage.Status.FAIL) {
                    mActivity.showToast("消息发送失败");
                }
            }
        });
        isMessageListInited = true;
        messageList.refreshSelectLast();
    }

    protected void setListItemClickListener() {
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public void onResendClick(EMMessage message) {
                resendMessage(message);
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentListener != null) chatFragmentListener.onMessageBubbleLongClick(message);
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) chatFragmentListener.onAvatarClick(username);
            }
        });
    }

    /** Copies a text message to the clipboard. */
    public void onMessageBubbleLongClick(EMMessage message) {
        // The text is copied at once here, where the demo's fragment opens a context menu of
        // message actions.
        if (message.getBody() instanceof EMTextMessageBody) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
            mActivity.showToast("已复制");
        }
    }

    /** Sends as the logged-in chat account and shows the message. */
    protected void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void resendMessage(EMMessage message) {
        // The same object is sent again without its status being set back to CREATE first, which
        // the UI kit's fragment does before resending.
        sendMessage(message);
    }

    public void setCustomDataProcessHook(CustomDataProcessHook hook) {
        customDataProcessHook = hook;
        if (isMessageListInited) {
            messageList.setCustomDataProcessHook(hook);
            messageList.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) messageList.refresh();
    }

    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }
}
