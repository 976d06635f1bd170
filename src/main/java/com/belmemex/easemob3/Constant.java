/*
 * String keys for special list entries (groups, chat room, robots, new friends), a marker for a
 * removed account, and message attribute names flagging voice calls, video calls and robot message
 * type.
 */
package com.belmemex.easemob3;

public class Constant {
    /**
     * 群聊username
     */
    public static final String GROUP_USERNAME = "item_groups";
    /**
     * 聊天室username
     */
    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * 聊天机器人
     */
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * 申请与通知
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * 帐号被移除
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    // 接收voip呼叫信息
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
