/* Replacement of the com.lovely3x common library (not served): told (main thread) when the current user or its data changes. */
package com.lovely3x.common.managements.user;

public interface UserChangedListener {
    void onUserChanged(IUser previous, IUser current);
}
