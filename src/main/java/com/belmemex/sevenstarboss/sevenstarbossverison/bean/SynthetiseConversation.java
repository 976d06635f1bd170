/*
 * Pairs a ServiceUserImpl with an EMConversation in two public, mutable fields, with only
 * constructors and toString.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.hyphenate.chat.EMConversation;
import com.belmemex.easemob3.impl.ServiceUserImpl;

/**
 * 综合考虑后的会话对象
 */

public class SynthetiseConversation {
    public ServiceUserImpl serviceUser;
    /**
     * Both fields are public and start as null when the no-arg constructor is used, so readers
     * must expect either one to be missing.
     */
    public EMConversation EMConversation;

    public SynthetiseConversation() {
    }

    public SynthetiseConversation(ServiceUserImpl serviceUser, EMConversation EMConversation) {
        this.serviceUser = serviceUser;
        this.EMConversation = EMConversation;
    }

    @Override
    public String toString() {
        return "SynthetiseConversation{" +
                "serviceUser=" + serviceUser +
                ", EMConversation=" + EMConversation +
                '}';
    }
}
