/* Replacement of the com.lovely3x common library (not served): the signed-in user. Login and logout go through
 * the lander the app registers (setLander; when none is registered, <application package>.request.Lander is
 * created on first use); the signed-in state is restored at registration from the stored token and the
 * lander's last user. Listeners and hooks are called on the main thread. */
package com.lovely3x.common.managements.user;

import android.os.Handler;
import android.os.Looper;

import com.lovely3x.common.requests.BaseCodeTable;
import com.lovely3x.loginandresgiter.login.SimpleLander;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserManager {

    /** Told once the manager is ready (lander registered, signed-in user restored). */
    public interface InitHook {
        void onInit(UserManager userManager);
    }

    private static UserManager sInstance;

    private final List<UserChangedListener> mUserChangedListeners = new CopyOnWriteArrayList<>();
    private final List<UserLoginStateChangedListener> mStateListeners = new CopyOnWriteArrayList<>();
    private final List<InitHook> mInitHooks = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private volatile SimpleLander mLander;
    private volatile IUser mCurrentUser;
    private volatile boolean mInitialized;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) sInstance = new UserManager();
        return sInstance;
    }

    public UserManager() {
    }

    /**
     * Registers the lander that signs users in and out, restores the signed-in user (a stored token and the
     * lander's last user) and runs the init hooks.
     */
    public synchronized void setLander(SimpleLander lander) {
        mLander = lander;
        IUser restored = null;
        if (lander != null && TokenManager.getInstance().getTokeValue() != null) {
            try {
                restored = lander.getLastUser();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        mCurrentUser = restored;
        mInitialized = true;
        for (final InitHook hook : mInitHooks) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    hook.onInit(UserManager.this);
                }
            });
        }
    }

    public SimpleLander getLander() {
        return mLander;
    }

    public boolean isSigned() {
        return mCurrentUser != null;
    }

    /** the signed-in user, or null */
    public IUser getCurrentUser() {
        return mCurrentUser;
    }

    /** Signs user in on a worker thread; the listeners hear the result. */
    public void login(final IUser user) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loginSync(user);
            }
        }, "user-login").start();
    }

    /** Signs user in on the calling thread (not the main one); returns 0 or the error code. */
    public int loginSync(final IUser user) {
        SimpleLander lander = getLander();
        int code;
        try {
            code = lander == null ? unknownCode() : lander.login(user);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = unknownCode();
        }
        final int result = code;
        if (result == 0) {
            user.setState(1);
            try {
                lander.updateOrInsertUser(user);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            final IUser previous = mCurrentUser;
            mCurrentUser = user;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (UserLoginStateChangedListener l : mStateListeners) l.onUserLoginSuccessful(user);
                    for (UserChangedListener l : mUserChangedListeners) l.onUserChanged(previous, user);
                }
            });
        } else {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (UserLoginStateChangedListener l : mStateListeners) {
                        if (l.onUserLoginFailure(user, result)) break;
                    }
                }
            });
        }
        return result;
    }

    /** Cancels a login in progress. */
    public void cancelLogin() {
        SimpleLander lander = mLander;
        if (lander != null) lander.cancelLogin();
    }

    /** Signs the current user out on a worker thread; the listeners hear the result. */
    public void logout() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                logoutSync();
            }
        }, "user-logout").start();
    }

    /** Signs the current user out on the calling thread; returns 0 or the error code. */
    public int logoutSync() {
        SimpleLander lander = getLander();
        final IUser user = mCurrentUser;
        int code = 0;
        if (user != null && lander != null) {
            try {
                code = lander.logout(user);
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = unknownCode();
            }
        }
        final int result = code;
        if (result == 0) {
            signedOut(user);
        } else {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (UserLoginStateChangedListener l : mStateListeners) l.onUserLogoutFailure(user, result);
                }
            });
        }
        return result;
    }

    /** The user was signed out elsewhere (e.g. signed in on another device): forget the session locally. */
    public void onUserExited() {
        final IUser user = mCurrentUser;
        if (user != null) {
            user.setState(0);
            final SimpleLander lander = mLander;
            if (lander != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lander.updateOrInsertUser(user);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }, "user-exited").start();
            }
        }
        signedOut(user);
    }

    private void signedOut(final IUser user) {
        TokenManager.getInstance().setTokenValue(null);
        mCurrentUser = null;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (UserLoginStateChangedListener l : mStateListeners) l.onUserLogoutSuccessful(user);
                if (user != null) {
                    for (UserChangedListener l : mUserChangedListeners) l.onUserChanged(user, null);
                }
            }
        });
    }

    /** The current user's data changed (or user replaces it): store it and tell the listeners. */
    public void notifyUserChanged(final IUser user) {
        final IUser previous = mCurrentUser;
        if (user != null && previous != null) {
            mCurrentUser = user;
            final SimpleLander lander = mLander;
            if (lander != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lander.updateOrInsertUser(user);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }, "user-store").start();
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (UserChangedListener l : mUserChangedListeners) l.onUserChanged(previous, user);
            }
        });
    }

    public void addUserChangedListener(UserChangedListener l) {
        if (l != null && !mUserChangedListeners.contains(l)) mUserChangedListeners.add(l);
    }

    public void removeUserChangedListener(UserChangedListener l) {
        mUserChangedListeners.remove(l);
    }

    public void addUserStateChangedListener(UserLoginStateChangedListener l) {
        if (l != null && !mStateListeners.contains(l)) mStateListeners.add(l);
    }

    public void removeUserStateChangedListener(UserLoginStateChangedListener l) {
        mStateListeners.remove(l);
    }

    /** Adds a hook; when the manager is already initialised the hook runs at once. */
    public void registerInitHook(final InitHook hook) {
        if (hook == null || mInitHooks.contains(hook)) return;
        mInitHooks.add(hook);
        if (mInitialized) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    hook.onInit(UserManager.this);
                }
            });
        }
    }

    public void unregisterInitHook(InitHook hook) {
        mInitHooks.remove(hook);
    }

    private static int unknownCode() {
        BaseCodeTable table = BaseCodeTable.getInstance();
        return table == null ? -1 : table.getUnknownErrorCode();
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mMainHandler.post(r);
    }
}
