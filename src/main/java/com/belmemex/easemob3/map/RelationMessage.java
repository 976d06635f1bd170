/*
 * Pairs a chat user with one chat message in two public, mutable fields, so code holding a message
 * also has the user it belongs to; the no-argument constructor leaves both null.
 */
package com.belmemex.easemob3.map;

import com.hyphenate.chat.EMMessage;

/**
 * 用户与聊天消息的关联
 *
 */
public class RelationMessage {
    /**
     * 关联用户信息
     */
    public ServiceUser user;

    /**
     * 关联消息
     */
    public EMMessage message ;

    /**
     * 默认构造函数
     */
    public RelationMessage(){}

    /**
     * 自定义构造函数
     * @param user 用户信息
     * @param message 聊天消息信息
     */
    public RelationMessage(ServiceUser user, EMMessage message){
        this.user = user ;
        this.message = message ;
    }

    @Override
    public String toString() {
        return "RelationMessage{" +
                "user=" + user +
                ", message=" + message +
                '}';
    }
}
