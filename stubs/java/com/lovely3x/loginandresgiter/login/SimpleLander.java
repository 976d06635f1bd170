/* Replacement of the com.lovely3x login library (not served): signs users in and out for the UserManager and
 * keeps them in a LiteOrm database. The app's subclass does the login request; the base logout forgets the
 * token. */
package com.lovely3x.loginandresgiter.login;

import com.litesuits.orm.LiteOrm;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.consts.Const;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;

import java.util.List;

public abstract class SimpleLander extends HandlerRequestImpl {

    private static LiteOrm sOrm;

    public SimpleLander() {
        super(null);
    }

    /** the user database */
    public LiteOrm getOrm() {
        synchronized (SimpleLander.class) {
            if (sOrm == null) sOrm = LiteOrm.newSingleInstance(CommonApplication.getInstance(), Const.DB_NAME);
            return sOrm;
        }
    }

    /** signs user in (worker thread); 0 = success, else an error code */
    public abstract int login(IUser user);

    /** signs user out; 0 = success. The base forgets the token. */
    public int logout(IUser user) {
        TokenManager.getInstance().setTokenValue(null);
        return 0;
    }

    /** every stored user */
    public abstract List<IUser> getAllUserFromDatabases();

    /** the user who signed in last, or null */
    public abstract IUser getLastUser();

    /** stops a login in progress */
    public abstract void cancelLogin();

    /** stores user (inserted, or replaced by its key) */
    public void updateOrInsertUser(IUser user) {
        if (user == null) return;
        synchronized (SimpleLander.class) {
            try {
                getOrm().save(user);
            } catch (RuntimeException e) {
                ALog.e("SimpleLander", e);
            }
        }
    }
}
