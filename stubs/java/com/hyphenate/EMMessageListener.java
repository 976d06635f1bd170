/* Stand-in for the Hyphenate/Easemob chat service SDK: receives the messages delivered to the
 * account the client is logged in as. Only onMessageReceived is fired by the stand-in; the other
 * callbacks (command messages, read/delivery acks, changes) never happen here. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
