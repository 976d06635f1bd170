/*
 * Contract for chat users: it extends Parcelable so instances can travel in Intents and Bundles,
 * and it maps a user to and from its chat-service name.
 */
package com.belmemex.easemob3.map;

import android.os.Parcelable;

/**
 * <p>聊天用户需实现的接口</p>
 */
public interface ServiceUser extends Parcelable{

    /**
     * 获取用于在环信注册的用户名
     * @return 返回用于在环信登陆,注册的用户名
     */
    public String getEaseMobName() ;

    /**
     * 判断给定的环信用户名是否属于该用户
     * @param easName 要判断的环信用户名
     * @return 属于该用户返回true,否则返回false
     */
    public boolean isThisUser(String easName) ;

    public void setEaseMobName(String easeMobName) ;
}
