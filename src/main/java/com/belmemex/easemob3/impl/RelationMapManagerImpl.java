/*
 * Resolves chat users and chat groups by checking an in-memory map, then a LiteOrm database, then
 * network requests made through PersonalRequests, and writes what it finds back into memory. Users
 * are keyed by EaseMob name and groups by group id, in two static maps shared by the single
 * instance. init(Context) must run before any other method: it creates the database and the
 * request helper and preloads the stored groups. Asynchronous lookups run one at a time on a
 * background thread and report back on the main thread.
 */
package com.belmemex.easemob3.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belmemex.easemob3.EasemobEvent;
import com.belmemex.easemob3.RelationMapManager;
import com.belmemex.easemob3.map.ServiceUser;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RelationMapManagerImpl extends RelationMapManager implements EasemobEvent.OnNewMessageListener {

    /**
     * Synchronized because both the queue thread and callers of the public sync methods write to
     * it; keyed by EaseMob name.
     */
    private static final Map<String, ServiceUser> cacheServiceUsers = Collections.synchronizedMap(new HashMap<String, ServiceUser>());
    private static final HashMap<String, ChatGroupServiceUser> cacheChatGroupUsers = new HashMap<String, ChatGroupServiceUser>();
    private static final RelationMapManagerImpl instance = new RelationMapManagerImpl();

    public static final String TABLE = "service_user_caches";

    private LiteOrm mLiteOrm;
    private Context mContext;
    /**
     * One worker thread, so asynchronous lookups run in the order they were submitted and never
     * overlap.
     */
    private static final ExecutorService singleQueue = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before the first database read of groups, so that read happens at most once.
     */
    private boolean isLoadChatGroupFromDB;

    private PersonalRequests mPersonalRequest;

    private RelationMapManagerImpl() {
    }

    public static RelationMapManagerImpl getInstance() {
        return instance;
    }

    /**
     * Must be called first: it opens the LiteOrm database named by TABLE and creates the request
     * helper that every network lookup uses, then loads the stored groups.
     */
    public void init(Context context) {
        mContext = context;
        mLiteOrm = LiteOrm.newSingleInstance(mContext, TABLE);
        mPersonalRequest = new PersonalRequests(null);
        init();
    }

    protected void init() {
        Collection<ChatGroupServiceUser> chatGroups = (Collection<ChatGroupServiceUser>) getLocalAllChatGroups();
        saveChatGroupServiceUser(chatGroups);
    }

    @Override
    public String getEaseMobNameByUserSync(ServiceUser serviceUser) {
        return null;
    }

    /**
     * Only names recognised as buyers are looked up: the name is reduced with separateBuyer and
     * sent on its own. Any other name, or a null or empty reply, gives null. A user that is found
     * goes into the memory cache only, not the database.
     */
    @Override
    public ServiceUser getUserByEaseMobNameSync(String easeMobName) {
        //1.从网络
        if (EaseMobConst.belongBuyer(easeMobName)) {
            Map<String, ServiceUser> result = mPersonalRequest.getUsersByPhoneSync(Collections.singletonList(EaseMobConst.separateBuyer(easeMobName)));
            if (result != null && !result.isEmpty()) {
                ServiceUser user = result.get(easeMobName);
                if (user != null) {
                    cacheServiceUsers.put(easeMobName, user);
                }
                return user;
            }
        }
        return null;
    }

    /**
     * With loadFromService true this asks the network only; otherwise it tries memory and the
     * database first and falls back to the network. Success reports code 0; a missing user or a
     * thrown exception reports -1 with null. Nothing is posted when callback is null.
     */
    @Override
    public void getUserByEaseMobNameAsync(final String easeMobName, final boolean loadFromService, final Callback<ServiceUser> callback) {
        singleQueue.submit(new Runnable() {
            @Override
            public void run() {
                if (loadFromService) {
                    ServiceUser user = null;
                    try {
                        user = getUserByEaseMobNameSync(easeMobName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (user != null) {
                        callback(user, 0);
                    } else {
                        callback(null, -1);
                    }
                } else {
                    ServiceUser serviceUser = null;
                    try {
                        serviceUser = getUserByEaseMobNameFromCache(easeMobName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (serviceUser == null) {
                        try {
                            serviceUser = getUserByEaseMobNameSync(easeMobName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (serviceUser != null) {
                            callback(serviceUser, 0);
                        } else {
                            callback(null, -1);
                        }
                    } else {
                        callback(serviceUser, 0);
                    }
                }
            }

            // Posts to the main thread, so the caller's callback never runs on the queue thread.
            public void callback(final ServiceUser serviceUser, final int errorCode) {
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCallback(serviceUser, errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks memory, then the database rows whose easemob_name column matches. The first such row
     * is copied into memory, so the next call skips the query. Makes no network request and
     * returns null when neither source has the name.
     */
    @Override
    public ServiceUser getUserByEaseMobNameFromCache(String easeMobName) {
        ServiceUser result = cacheServiceUsers.get(easeMobName);
        if (result == null) {
            ArrayList<ServiceUserImpl> dbUser = mLiteOrm.query(
                    QueryBuilder.create(ServiceUserImpl.class)
                            .whereEquals("easemob_name", easeMobName));
            if (dbUser != null && !dbUser.isEmpty()) {
                cacheServiceUsers.put(easeMobName, dbUser.get(0));
                result = dbUser.get(0);
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Collects one value per buyer name and skips null, empty and non-buyer names. For example,
     * three names where one is empty and one is not a buyer yield a single entry. It then makes
     * one batch request. The reply is merged into the memory cache under the reply's own keys, and
     * a null reply is returned as is.
     */
    @Override
    public Map<String, ? extends ServiceUser> getUsersByEaseMobNameSync(List<String> easeMobNames) {

        ArrayList<String> phones = new ArrayList<String>();

        for (String easemobName : easeMobNames) {
            if (TextUtils.isEmpty(easemobName)) continue;
            if (EaseMobConst.belongBuyer(easemobName)) {
                phones.add(EaseMobConst.separateBuyer(easemobName));
            }
        }

        Map<String, ServiceUser> results = mPersonalRequest.getUsersByPhoneSync(phones);
        if (results != null) {
            cacheServiceUsers.putAll(results);
        }
        return results;
    }

    @Override
    public Collection<? extends ServiceUser> getUsersFromDBSync() {
        return mLiteOrm.query(ServiceUserImpl.class);
    }

    /**
     * Returns the map's live values view, so later puts show through; iterating it while another
     * thread writes needs the map's lock held.
     */
    @Override
    public Collection<? extends ServiceUser> getUsersFromMemorySync() {
        return cacheServiceUsers.values();
    }

    @Override
    public Map<String, ServiceUser> getChatGroupByChatGroupIDFromLocal(Collection<String> groups) {
        HashMap<String, ServiceUser> map = new HashMap<String, ServiceUser>();

        for (String name : groups) {
            ChatGroupServiceUser user = cacheChatGroupUsers.get(name);
            if (user != null) {
                map.put(name, user);
            }
        }
        return map;
    }

    /**
     * The returned collection is the cache's live values view, not a snapshot.
     */
    @Override
    public Collection<? extends ServiceUser> getLocalAllChatGroups() {
        if (!isLoadChatGroupFromDB) {
            isLoadChatGroupFromDB = true;
            ArrayList<ChatGroup> chatGroups = mLiteOrm.query(ChatGroup.class);
            if (chatGroups != null) {
                for (ChatGroup chatGroup : chatGroups) {
                    cacheChatGroupUsers.put(chatGroup.getGroupid(), new ChatGroupServiceUser(chatGroup));
                }
            }
        }
        return cacheChatGroupUsers.values();
    }

    /**
     * Downloads every group, which also refreshes the cache and the database and notifies
     * observers, then keeps only the requested ids. Ids missing from the server reply are left
     * out. Each match prefers the cached object over a new wrapper.
     */
    @Override
    public Map<String, ServiceUser> getChatGroupByChatGroupIDFromServer(Collection<String> groups) {
        List<ChatGroup> allChatGroups = getAllChatGroupFromServerSync();
        HashMap<String, ServiceUser> map = new HashMap<String, ServiceUser>();
        if (allChatGroups != null) {
            for (String name : groups) {
                for (ChatGroup chatGroup : allChatGroups) {
                    if (name.equals(chatGroup.getGroupid())) {
                        ChatGroupServiceUser cg = cacheChatGroupUsers.get(name);
                        if (cg != null) {
                            map.put(name, cg);
                        } else {
                            map.put(name, new ChatGroupServiceUser(chatGroup));
                        }
                    }
                }
            }
        }
        return map;
    }


    /**
     * Each server group replaces its cache entry. The whole cache, including groups the server did
     * not return, is then saved and every observer is told. A null reply changes nothing and
     * notifies no one.
     */
    protected List<ChatGroup> getAllChatGroupFromServerSync() {
        List<ChatGroup> allGroupChats = mPersonalRequest.getAllChatGroups();
        if (allGroupChats != null) {
            for (ChatGroup chatGroup : allGroupChats) {
                ChatGroupServiceUser user = new ChatGroupServiceUser(chatGroup);
                cacheChatGroupUsers.put(chatGroup.getGroupid(), user);
            }
            saveChatGroupServiceUser(cacheChatGroupUsers.values());
            for (DataSetUpdateObserver observer : dataSetUpdateObservers) {
                observer.onChatGroupUpdated();
            }
        }
        return allGroupChats;
    }

    /**
     * A group that is found is stored in the database and the cache before observers are notified,
     * so they see it when they reload. Null is returned without notifying anyone.
     */
    @Override
    public ServiceUser getChatGroupByChatGroupIdFromServer(String groupId) {
        ChatGroupServiceUser serviceUser = mPersonalRequest.getChatGroupSync(groupId);
        if (serviceUser != null) {
            saveChatGroupServiceUser(serviceUser);
            for (DataSetUpdateObserver observer : dataSetUpdateObservers) {
                observer.onChatGroupUpdated();
            }
        }
        return serviceUser;
    }

    @Override
    public ServiceUser getChatGroupByChatGroupIdFromLocal(String groupId) {
        return cacheChatGroupUsers.get(groupId);
    }

    /**
     * Updates memory under the user's EaseMob name, then writes the row.
     */
    @Override
    public void saveServiceUser(ServiceUser serviceUser) {
        if (serviceUser != null) {
            cacheServiceUsers.put(serviceUser.getEaseMobName(), serviceUser);
            mLiteOrm.save(serviceUser);
        }
    }

    @Override
    public void saveServiceUsers(Collection<? extends ServiceUser> serviceUser) {
        if (serviceUser != null) {
            for (ServiceUser user : serviceUser) {
                saveServiceUser(user);
            }
            mLiteOrm.save(serviceUser);
        }
    }

    public void saveChatGroup(ChatGroup chatGroup) {
        saveChatGroupServiceUser(new ChatGroupServiceUser(chatGroup));
    }

    /**
     * Writes the row, then caches it under its group's id, replacing any earlier wrapper for that
     * id.
     */
    public void saveChatGroupServiceUser(ChatGroupServiceUser chatGroupServiceUser) {
        mLiteOrm.save(chatGroupServiceUser);
        cacheChatGroupUsers.put(chatGroupServiceUser.getChatGroup().getGroupid(), chatGroupServiceUser);
    }

    public void saveChatGroupServiceUser(Collection<ChatGroupServiceUser> chatGroupServiceUsers) {
        mLiteOrm.save(chatGroupServiceUsers);
        for (ChatGroupServiceUser chatGroupServiceUser : chatGroupServiceUsers) {
            cacheChatGroupUsers.put(chatGroupServiceUser.getChatGroup().getGroupid(), chatGroupServiceUser);
        }
    }
}
