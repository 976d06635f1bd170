/* Stand-in for the Hyphenate/Easemob chat service SDK: told when the client's connection to the
 * chat service goes up (login) or down (logout). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
