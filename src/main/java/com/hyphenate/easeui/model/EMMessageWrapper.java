/*
 * Exposes the EMMessage an object carries, so wrappers can be handled alike.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public interface EMMessageWrapper {
    EMMessage getEMMessage();
}
