/* Replacement of the Easemob UI kit (the form this app uses is not served): one message row, the
 * avatar, the nickname and the bubble; sent rows also carry a failure mark that resends on tap.
 * userAvatarView and usernickView are public because the app fills them itself. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.IEaseMessageAdapter;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.lovely3x.common.R;

/**
 * Concrete here, one row for every message type, with non-text bodies shown as their type name in
 * brackets; the UI kit's row is abstract, with a subclass per body type.
 */
public class EaseChatRow extends LinearLayout {

    public ImageView userAvatarView;
    public TextView usernickView;
    protected TextView bubbleView;
    protected View statusView;
    protected final EMMessage.Direct direct;

    public EaseChatRow(Context context, EMMessage message) {
        super(context);
        direct = message.direct();
        LayoutInflater.from(context).inflate(direct == EMMessage.Direct.SEND
                ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, this);
        userAvatarView = (ImageView) findViewById(R.id.ease_iv_userhead);
        usernickView = (TextView) findViewById(R.id.ease_tv_userid);
        bubbleView = (TextView) findViewById(R.id.ease_tv_chatcontent);
        statusView = findViewById(R.id.ease_msg_status);
    }

    public void setUpView(final EMMessage message, int position,
                          final EaseChatMessageList.MessageListItemClickListener listener, IEaseMessageAdapter adapter) {
        EMMessageBody body = message.getBody();
        bubbleView.setText(body instanceof EMTextMessageBody
                ? ((EMTextMessageBody) body).getMessage() : "[" + message.getType() + "]");
        Drawable bubble = direct == EMMessage.Direct.SEND ? adapter.getMyBubbleBg() : adapter.getOtherBuddleBg();
        if (bubble != null) bubbleView.setBackgroundDrawable(bubble);
        userAvatarView.setVisibility(adapter.isShowAvatar() ? VISIBLE : GONE);
        usernickView.setVisibility(adapter.isShowUserNick() && direct == EMMessage.Direct.RECEIVE ? VISIBLE : GONE);
        usernickView.setText(message.getFrom());
        if (statusView != null) {
            statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
        if (listener == null) return;
        bubbleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned flag is ignored; the UI kit's row runs its own bubble action when
                // the listener returns false.
                listener.onBubbleClick(message);
            }
        });
        bubbleView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onBubbleLongClick(message);
                return true;
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserAvatarClick(message.getFrom());
            }
        });
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResendClick(message);
                }
            });
        }
    }
}
