/*
 * Shares the intent extra key under which a push message travels to alert activities.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.jpush;

public interface IMessageAlert {

    /**
     * Extra push message
     */
    String EXTRA_PUSH_MESSAGE = "extra.push.msg";
}
