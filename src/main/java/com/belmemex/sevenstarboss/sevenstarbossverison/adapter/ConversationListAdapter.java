/*
 * Fills each conversation row from a SynthetiseConversation: the service user's avatar and
 * nickname, the unread count on a RedPoint, and the time and readable text of the latest message
 * not flagged as advisory. createViewHolder inflates the row layout and wraps it in ViewHolder,
 * whose fields the matching ViewBinder fills. handleData then writes one item's data into those
 * views. The image loader and the time formatter are created once in the constructor and shared by
 * every row.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.belmemex.easemob3.utils.EMMessageBodyUtil;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SynthetiseConversation;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.widgets.RedPoint;
import com.lovely3x.imageloader.ImageDisplayOptions;
import com.lovely3x.imageloader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 展示会话的适配器
 *
 * @see SynthetiseConversation
 */
public class ConversationListAdapter extends ListAdapter<SynthetiseConversation> {

    /**
     * 图片加载器
     */
    private final ImageLoader mImageLoader;

    /**
     * 图片显示配置
     */
    private final ImageDisplayOptions.Builder mImageDisplayOptions;

    /**
     * 日期格式化器
     */
    private final SimpleDateFormat mSDF;

    /**
     * @param datas   数据源
     * @param context 内容上下文
     */
    public ConversationListAdapter(List<SynthetiseConversation> datas, Context context) {
        super(datas, context);
        mImageLoader = ImageLoader.getInstance();
        mImageDisplayOptions = CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder();
        // Only hour and minute are kept, so a message from any day shows as, for example, 09:05;
        // Locale.US keeps the digits ASCII whatever the device locale.
        mSDF = new SimpleDateFormat("HH:mm", Locale.US);
    }

    @SuppressWarnings("all")
    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_conversation_list_item, parent, false));
    }

    /**
     * 获得最后一条消息
     *
     * @param conversation 消息实体
     * @return 最后一条消息
     */
    protected EMMessage getLastMsg(EMConversation conversation) {
        // Walks the loaded messages from newest to oldest and returns the first one whose boolean
        // attribute attr_advisory_msg is not true, with absent counting as false. For messages [A,
        // B] where B is advisory, it returns A. It returns null when the list is empty or every
        // message is advisory.
        List<EMMessage> msgs = conversation.getAllMessages();
        EMMessage message;
        for (int i = msgs.size() - 1; i >= 0; i--) {
            message = msgs.get(i);
            if (!message.getBooleanAttribute("attr_advisory_msg", false)) { // 跳过咨询类消息
                return message;
            }
        }
        return null;
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        SynthetiseConversation data = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        /** 显示用户头像 和 昵称*/
        mImageLoader.display(viewHolder.ivHead, data.serviceUser.getUserHead());
        viewHolder.tvName.setText(data.serviceUser.getNickName());

        /** 显示未读消息数 */
        int unreadMsgCount = data.EMConversation.getUnreadMsgCount();
        // The count comes straight from the conversation; no advisory filtering is applied to it,
        // unlike the last-message lookup below.
        viewHolder.unreadPointCount.setNum(unreadMsgCount);

        /** 显示最后一条消息 */
        EMMessage lastMsg = getLastMsg(data.EMConversation);
        if (lastMsg != null) {
            long time = lastMsg.getMsgTime();
            // SimpleDateFormat.format accepts a boxed Number and reads it as epoch milliseconds.
            viewHolder.tvDate.setText(mSDF.format(time));
            Spannable content = EMMessageBodyUtil.getReadableMsg(mContext, lastMsg);
            ALog.i("ListAdapter", "Last msg content : " + content);
            viewHolder.tvLastMsgContent.setText(content);
        } else {
            // Rows are reused, so both views must be cleared here; otherwise a recycled row would
            // keep showing the previous conversation's time and text.
            viewHolder.tvDate.setText("");
            viewHolder.tvLastMsgContent.setText("");
        }
    }

    /**
     * 视图保持者
     */
    static class ViewHolder extends BaseViewHolder {
        /**
         * The fields are package-private so that the ViewBinder in this package can assign them
         * directly.
         */
        @Bind(R.id.rp_view_conversation_list_item_unread_msg_count)
        RedPoint unreadPointCount;
        @Bind(R.id.iv_view_conversation_list_item_head)
        ImageView ivHead;
        @Bind(R.id.tv_view_conversation_list_item_name)
        TextView tvName;
        @Bind(R.id.tv_view_conversation_list_item_last_msg_content)
        TextView tvLastMsgContent;
        @Bind(R.id.tv_view_conversation_list_item_date)
        TextView tvDate;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
