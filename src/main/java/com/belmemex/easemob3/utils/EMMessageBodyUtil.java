/*
 * Turns a chat message into readable text. A text message yields its own content, image, voice and
 * location messages yield a fixed localized label, and any other type yields the not-supported
 * label. The result then goes through SmileUtils to get a Spannable with emoticons.
 */
package com.belmemex.easemob3.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.belmemex.easemob3.R;

public class EMMessageBodyUtil {

    /**
     * 获取带表情的可读消息内容
     * @param context 上下文
     * @param message 消息,为null时返回null
     */
    public static Spannable getReadableMsg(Context context, EMMessage message) {
        // A null message returns null here, so getMessageBody never receives null.
        return message == null ? null : SmileUtils.getSmiledText(context, getMessageBody(context, message));
    }

    /**
     * 获取消息内容
     * @param context 上下文
     * @param emMessage 消息
     */
    protected static String getMessageBody(Context context, @NonNull EMMessage emMessage) {
        EMMessageBody body = emMessage.getBody();
        String msgContent;
        switch (emMessage.getType()) {
            case IMAGE:
                msgContent = context.getString(R.string.img_msg);
                break;
            case TXT:
                // This cast relies on every TXT message carrying an EMTextMessageBody.
                msgContent = ((EMTextMessageBody) body).getMessage();
                break;
            case VOICE:
                msgContent = context.getString(R.string.voice_msg);
                break;
            case LOCATION:
                msgContent = context.getString(R.string.location_msg);
                break;
            default:
                msgContent = context.getString(R.string.unsupport_message);
        }
        return msgContent;
    }

}
