/*
 * Reuses the Hyphenate demo chat activity unchanged, adding no behaviour of its own.
 */
package com.belmemex.easemob3.activities;

public class ChatActivity extends com.hyphenate.chatuidemo.ui.ChatActivity {
}
