/*
 * Singleton access point for stored push messages, backed by a LiteOrm database, plus a static
 * list of observers. init must be called with a Context before queryPushMessages, because mDB
 * stays null until then.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.jpush;

import android.content.Context;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;
import com.litesuits.orm.LiteOrm;
import com.lovely3x.common.consts.Const;

import java.util.ArrayList;
import java.util.List;

public class PushMessageDB {

    private static final PushMessageDB INSTANCE = new PushMessageDB();
    /**
     * Static and shared by every caller. add keeps duplicates, and remove drops only the first
     * match.
     */
    private static final List<PushMessageObserver> observers = new ArrayList<>();

    private LiteOrm mDB;

    private PushMessageDB() {

    }


    public static PushMessageDB getInstance() {
        return INSTANCE;
    }


    public void init(Context context) {
        // Repeated init calls keep the first database instance and ignore later contexts.
        if (mDB == null) {
            mDB = LiteOrm.newSingleInstance(context, Const.DB_NAME);
        }
    }

    public List<PushMessage> queryPushMessages() {
        return mDB.query(PushMessage.class);
    }

    public boolean registerPushMessageObserver(PushMessageObserver observer) {
        return observers.add(observer);
    }

    public boolean unregisterPushMessageObserver(PushMessageObserver observer) {
        return observers.remove(observer);
    }
}
