/* Stand-in for the Hyphenate/Easemob chat service SDK: groups. The stand-in offers no group chat,
 * so an account belongs to no groups and there is nothing to load. */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * Empty here; the SDK loads the joined groups from its local database.
     */
    public void loadAllGroups() {
    }
}
