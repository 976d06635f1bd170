/* Stand-in for the Hyphenate/Easemob chat service SDK: the content of a message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
