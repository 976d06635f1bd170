/*
 * Maps Hyphenate chat messages and conversations to business-side ServiceUser records, resolving
 * each peer or group from memory, the local database or the server through abstract lookups that
 * subclasses supply. Incoming messages enter through onNewMessage(EMMessage), run one at a time on
 * a single worker thread, are split by chat type into single and group handling, and the resolved
 * RelationMessage is posted to the main thread for the registered listeners. Messages for group
 * ids in the no-group-info list skip the group lookup and go to a separate listener set. The
 * conversation queries pair each ServiceUser with its EMConversation, optionally fetching unknown
 * users from the server.
 */
package com.belmemex.easemob3;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.belmemex.easemob3.impl.EaseMobConst;
import com.belmemex.easemob3.map.RelationMessage;
import com.belmemex.easemob3.map.ServiceUser;
import com.lovely3x.common.utils.ALog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * <p/>
 * 维护一个 用户表 ，一个群组 映射表
 * 映射表主要功能 建立 环信服务器 (hyphenate) 与业务服务器 以及 本地
 * <p/>
 */
public abstract class RelationMapManager {

    private static final String TAG = "RelationMapManager";

    private static final boolean HAS_GROUP_RELATIONSHIP = false;

    /**
     * Set the first time loadEaseMobConversationsFromDBIfNeed runs, so the Hyphenate database load
     * happens at most once per instance.
     */
    private boolean isFromDatabasesLoaded;

    public interface OnNewMessageListener {
        /**
         * 当接收到新消息的时候回调
         *
         * @param message 新消息
         */
        void onNewMessage(RelationMessage message);
    }

    /**
     * Receives group messages whose group id is in the no-group-info list; the RelationMessage
     * carries the sender rather than a group record.
     */
    public interface OnNoGroupInfoNewMessageListener {
        void onNewMessage(RelationMessage message);
    }

    public interface OnConversationChangedListener {

    }

    public interface DataSetUpdateObserver {

        void onUserUpdated();

        void onChatGroupUpdated();

        /**
         * No-op adapter, so an observer can override only the callback it needs.
         */
        static class SimpleDateSetUpdateObserver implements DataSetUpdateObserver {
            @Override
            public void onUserUpdated() {
            }

            @Override
            public void onChatGroupUpdated() {
            }
        }
    }

    /**
     * Adds no members to the library callback; it only gives the abstract async lookup a type
     * nested in this class.
     */
    public interface Callback<T> extends com.lovely3x.common.utils.Callback<T> {
    }


    /**
     * Bound to the main looper, so every listener callback posted through it runs on the UI
     * thread.
     */
    private Handler handler;
    /**
     * A fixed pool of one thread, so incoming messages are resolved one at a time in the order
     * they were submitted.
     */
    private ThreadPoolExecutor executor;
    protected List<OnNewMessageListener> listeners;

    protected List<OnNoGroupInfoNewMessageListener> noGroupInfoNewMessageListeners;

    /**
     * Hyphenate group ids whose messages are delivered without group information; backed by a
     * list, so duplicates are kept.
     */
    private List<String> NoGroupInfoList;

    protected List<DataSetUpdateObserver> dataSetUpdateObservers;

    public RelationMapManager() {
        handler = new Handler(Looper.getMainLooper());

        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);

        listeners = Collections.synchronizedList(new ArrayList<OnNewMessageListener>());

        noGroupInfoNewMessageListeners = Collections.synchronizedList(new ArrayList<OnNoGroupInfoNewMessageListener>());

        NoGroupInfoList = Collections.synchronizedList(new ArrayList<String>());


        dataSetUpdateObservers = Collections.synchronizedList(new ArrayList<DataSetUpdateObserver>());
    }

    /**
     * The synchronized lock covers only handing the task to the executor; the lookups run later on
     * the worker thread. ChatRoom and GroupChat share the group path, and any other chat type is
     * only logged and dropped.
     */
    public synchronized void onNewMessage(final EMMessage message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (message.getChatType() == EMMessage.ChatType.ChatRoom ||
                        message.getChatType() == EMMessage.ChatType.GroupChat) {
                    RelationMapManager.this.onGroupChatMessage(message);
                } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                    RelationMapManager.this.onSingleChatMessage(message);
                } else {
                    ALog.d(TAG, "Unknown message type " + message.getChatType());
                }
            }
        });
    }


    /**
     * 处理单聊消息
     *
     * @param message received message
     */
    protected void onSingleChatMessage(final EMMessage message) {
        // The conversation whose message list contains this message supplies the key used as the
        // peer's Hyphenate name; if no conversation contains it, nothing is delivered.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Set<String> keys = conversations.keySet();
        for (String key : keys) {
            final EMConversation conversation = conversations.get(key);
            List<EMMessage> messages = conversation.getAllMessages();
            if (messages.contains(message)) {
                final ServiceUser cacheUser;
                ArrayList<ServiceUser> alreadyCached = new ArrayList<>();
                // removeAll runs on the collections these two abstract methods return, so
                // implementations must return mutable collections.
                Collection<? extends ServiceUser> usersFromDBSync = getUsersFromDBSync();
                Collection<? extends ServiceUser> usersFromMemorySync = getUsersFromMemorySync();
                if (usersFromDBSync != null) {
                    if (usersFromMemorySync != null) {
                        // Merges the two sources without duplicates, using ServiceUser equality:
                        // with DB {A,B} and memory {B,C}, DB becomes {A}, memory minus {A} stays
                        // {B,C}, and the merged list is {A,B,C}.
                        usersFromDBSync.removeAll(usersFromMemorySync);
                    }
                    alreadyCached.addAll(usersFromDBSync);
                }
                if (usersFromMemorySync != null) {
                    if (usersFromDBSync != null) {
                        usersFromMemorySync.removeAll(usersFromDBSync);
                    }
                    alreadyCached.addAll(usersFromMemorySync);
                }
                ServiceUser serviceUser = null;
                for (ServiceUser user : alreadyCached) {
                    if (user.isThisUser(key)) {
                        serviceUser = user;
                        break;
                    }
                }

                // Only when neither cache knows the peer is the blocking lookup made, and a found
                // user is saved so the next message resolves locally. The user may still be null
                // here and is delivered as null.
                if (serviceUser == null) {
                    serviceUser = getUserByEaseMobNameSync(key);
                    if (serviceUser != null) {
                        saveServiceUser(serviceUser);
                    }
                }
                cacheUser = serviceUser;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The argument is a RelationMessage, so this resolves to the UI-thread
                        // overload that fans out to listeners, not back to the executor entry
                        // point.
                        onNewMessage(new RelationMessage(cacheUser, message));
                    }
                });
                // Stops after the first conversation that holds the message, so at most one
                // RelationMessage is posted per incoming message.
                return;
            }
        }
    }

    /**
     * Tries the cache first and falls back to the blocking lookup, so it must run off the UI
     * thread when the cache misses.
     */
    protected ServiceUser getUserFromServerIfNeeded(String from) {
        ServiceUser sendUser = getUserByEaseMobNameFromCache(from);
        if (sendUser == null) {
            sendUser = getUserByEaseMobNameSync(from);
        }
        return sendUser;
    }

    /**
     * ArrayList.add always returns true, and adding the same id twice stores it twice.
     */
    public boolean addNoGroupInfoGroupId(String id) {
        return NoGroupInfoList.add(id);
    }

    /**
     * Removes one occurrence only; an id added twice needs two removals before its messages take
     * the group lookup path again.
     */
    public boolean removeNoGroupInfoGroupId(String id) {
        return NoGroupInfoList.remove(id);
    }

    @WorkerThread
    protected void onGroupChatMessage(final EMMessage message) {
        // 获取发送者
        final String from = message.getFrom();
        // The sender is resolved before anything else; when it cannot be found the message is
        // logged and dropped even if the group is known.
        final ServiceUser sendUser = getUserFromServerIfNeeded(from);

        // 发送者不为空的时候
        if (sendUser != null) {
            // Messages to a listed group go to the no-group-info listeners with the sender
            // attached, and no group lookup is made.
            if (NoGroupInfoList.contains(message.getTo())) {
                ALog.i(TAG, String.format(Locale.US, "To %s new message Send user %s ,don't need group info.", message.getTo(), from));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNewGroupMessageButNoGroupInfo(new RelationMessage(sendUser, message));
                    }
                });
                return;
            }

            // The map returned by the group lookups is read back with this same id, so the
            // RelationMessage holds the entry keyed by the group id, which may be null if the map
            // holds only other keys.
            final List<String> to = Collections.singletonList(message.getTo());
            Map<String, ServiceUser> chatGroup = getChatGroupByChatGroupIDFromLocal(to);
            if (chatGroup != null && !chatGroup.isEmpty()) {
                final Map<String, ServiceUser> finalChatGroup = chatGroup;
                ALog.i(TAG, "Prepared post new message to main thread " + chatGroup);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNewMessage(new RelationMessage(finalChatGroup.get(to.get(0)), message));
                    }
                });
                return;
            }
            // Reached only when the local lookup returns null or an empty map; a server result is
            // delivered the same way, but it is not saved here.
            chatGroup = getChatGroupByChatGroupIDFromServer(to);
            if (chatGroup != null && !chatGroup.isEmpty()) {
                final Map<String, ServiceUser> finalChatGroup = chatGroup;
                ALog.i(TAG, "Prepared post new message to main thread " + chatGroup);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNewMessage(new RelationMessage(finalChatGroup.get(to.get(0)), message));
                    }
                });
            } else {
                ALog.i(TAG, "Received message ,but can't get chat group information.");
            }
        } else {
            ALog.i(TAG, "Received message ,but can't get from user information.");
        }
    }

    /**
     * Runs on the main thread when posted through the handler; listeners are called in
     * registration order.
     */
    @UiThread
    protected void onNewMessage(RelationMessage message) {
        for (OnNewMessageListener listener : listeners) {
            listener.onNewMessage(message);
        }
    }

    /**
     * Called through the handler for groups in the no-group-info list, so it runs on the main
     * thread as well.
     */
    protected void onNewGroupMessageButNoGroupInfo(RelationMessage message) {
        for (OnNoGroupInfoNewMessageListener listener : noGroupInfoNewMessageListeners) {
            listener.onNewMessage(message);
        }
    }

    /**
     * The flag is set before the load, so a load that fails is not retried by this instance.
     */
    protected void loadEaseMobConversationsFromDBIfNeed() {
        if (!isFromDatabasesLoaded) {
            isFromDatabasesLoaded = true;
            EMClient.getInstance().chatManager().loadAllConversations();
        }
    }

    /**
     * The returned map is keyed by ServiceUser and holds single-chat pairs only; a null or empty
     * input gives an empty map.
     */
    protected Map<ServiceUser, EMConversation> matchConversationsSync(final boolean needFromService, Map<String, EMConversation> conversations) {
        HashMap<ServiceUser, EMConversation> serviceUserEMConversationHashMap = new HashMap<>();
        if (conversations != null && !conversations.isEmpty()) {
            // 1. 分类会话
            Map<String, EMConversation> singleConversations = new HashMap<>();
            Map<String, EMConversation> chatGroupConversations = new HashMap<>();
            for (EMConversation conversation : conversations.values()) {

                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    // Call-record messages are removed from the conversation first, so a chat
                    // holding only such messages has a count of zero and is skipped.
                    filterMsgs(conversation);
                    // Single chats are kept only if messages remain and EaseMobConst.belongBuyer
                    // accepts the peer name.
                    if (conversation.getAllMsgCount() > 0 && EaseMobConst.belongBuyer(conversation.getUserName())) {
                        singleConversations.put(conversation.getUserName(), conversation);
                    }
                } else {
                    chatGroupConversations.put(conversation.getUserName(), conversation);
                }
            }
            matchSingleChatConversationsSync(serviceUserEMConversationHashMap, needFromService, singleConversations);
        }
        return serviceUserEMConversationHashMap;
    }

    /**
     * Removes every message flagged as a video or voice call from the conversation itself, not
     * only from this list.
     */
    protected void filterMsgs(EMConversation emConversation) {
        List<EMMessage> msgs = emConversation.getAllMessages();
        if (msgs != null) {
            for (Iterator<EMMessage> iterator = msgs.iterator(); iterator.hasNext(); ) {
                EMMessage next = iterator.next();
                if (next.getBooleanAttribute(Constant.MESSAGE_ATTR_IS_VIDEO_CALL, false) || next.getBooleanAttribute(Constant.MESSAGE_ATTR_IS_VOICE_CALL, false)) {
                    emConversation.removeMessage(next.getMsgId());
                }

            }
        }
    }

    /**
     * 匹配单聊会话
     *
     * @param container               存放匹配后的结果容器
     * @param needFromService         指定是否需要从服务器获取映射关系
     * @param singleChatConversations 要匹配的映射关系
     */
    protected void matchSingleChatConversationsSync(Map<ServiceUser, EMConversation> container,
                                                    final boolean needFromService, Map<String, EMConversation> singleChatConversations) {
        // Starts with every peer name and, unless the server is required, drops those a local user
        // claims; the rest must come from the server.
        List<String> notUserInfoEaseMobNameList = new ArrayList<>();
        List<ServiceUser> serviceUsers = new ArrayList<>();
        notUserInfoEaseMobNameList.addAll(singleChatConversations.keySet());

        // When needFromService is true the local users are never read, serviceUsers stays empty,
        // and every name is sent to the server.
        if (!needFromService) {
            // 1.1. 得到所有本地保存的用户,为了防止内存与数据库有重复的数据采用了下面的方法
            Collection<? extends ServiceUser> usersFromDBSync = getUsersFromDBSync();
            Collection<? extends ServiceUser> usersFromMemorySync = getUsersFromMemorySync();

            if (usersFromDBSync != null) {
                if (usersFromMemorySync != null) {
                    usersFromDBSync.removeAll(usersFromMemorySync);
                }
                serviceUsers.addAll(usersFromDBSync);
            }
            if (usersFromMemorySync != null) {
                if (usersFromDBSync != null) {
                    usersFromMemorySync.removeAll(usersFromDBSync);
                }
                serviceUsers.addAll(usersFromMemorySync);
            }

            // 1.2. 找到在本地存在用户信息的会话映射而且移除(notUserInfoEaseMobNameList)
            Set<String> keys = singleChatConversations.keySet();
            for (String easeMobName : keys) {
                for (ServiceUser s : serviceUsers) {
                    if (s.isThisUser(easeMobName)) {
                        // Example: conversations {u1,u2} with a local user matching u1 leave {u2}
                        // to fetch from the server.
                        notUserInfoEaseMobNameList.remove(easeMobName);
                    }
                }
            }
        }
        // 2. 标记完毕 需要从服务器进行匹配,得到成功的 和 失败的匹配结果
        if (notUserInfoEaseMobNameList.isEmpty()) {
            // Every name was matched locally, so the result is built from the local users alone
            // and the server is not asked.
            container.putAll(buildServiceUserConversation(singleChatConversations, serviceUsers));
            return;
        }
        // Blocking server call, so the caller must be off the UI thread on this path.
        Map<String, ? extends ServiceUser> fromServiceObtainedUsers = getUsersByEaseMobNameSync(notUserInfoEaseMobNameList);

        if (fromServiceObtainedUsers != null) {
            // Server matches are added first, then local ones; if the server returns null, nothing
            // is added to the container, not even the local matches.
            container.putAll(buildServiceUserConversation(fromServiceObtainedUsers, singleChatConversations));
            container.putAll(buildServiceUserConversation(singleChatConversations, serviceUsers));
            // Persists the fetched users so later calls can match them locally.
            saveServiceUsers(new ArrayList<>(fromServiceObtainedUsers.values()));
        }
    }


    /**
     * 匹配群聊会话
     *
     * @param needFromService    是否需要从服务器获取映射关系
     * @param chatGroupWithEMMap 需要匹配的映射关系
     */
    protected void matchGroupChatConversationsSync(Map<ServiceUser, EMConversation> container,
                                                   boolean needFromService, Map<String, EMConversation> chatGroupWithEMMap) {
        // Only ids present both in the returned map and among the conversations, with a non-null
        // group record, produce a pair.
        Map<String, ServiceUser> users = getChatGroupsByChatGroupIdSync(chatGroupWithEMMap.keySet(), needFromService);
        if (users != null) {
            Set<String> keys = users.keySet();
            for (String key : keys) {
                EMConversation em = chatGroupWithEMMap.get(key);
                if (em != null) {
                    ServiceUser user = users.get(key);
                    if (user != null) {
                        container.put(user, em);
                    }
                }
            }
        }
    }


    /**
     * Chooses the server or the local lookup for the whole batch; there is no local-then-server
     * fallback here.
     */
    public Map<String, ServiceUser> getChatGroupsByChatGroupIdSync(Collection<String> conversationIds, boolean fromServer) {
        return fromServer ? getChatGroupByChatGroupIDFromServer(conversationIds) : getChatGroupByChatGroupIDFromLocal(conversationIds);
    }


    public abstract String getEaseMobNameByUserSync(ServiceUser user);

    /**
     * Called from the worker thread in both message paths and may block.
     */
    public abstract ServiceUser getUserByEaseMobNameSync(String easeMobName);


    public abstract ServiceUser getUserByEaseMobNameFromCache(String easeMobName);

    public abstract void getUserByEaseMobNameAsync(String easeMobName, boolean fromService, Callback<ServiceUser> callback);

    /**
     * The returned map must be keyed by Hyphenate name, since results are paired with
     * conversations by exact key equality.
     */
    public abstract Map<String, ? extends ServiceUser> getUsersByEaseMobNameSync(List<String> easeMobNames);


    public abstract ServiceUser getChatGroupByChatGroupIdFromLocal(String serviceChatGroupId);

    public abstract Map<String, ServiceUser> getChatGroupByChatGroupIDFromLocal(Collection<String> easeMobNames);

    public abstract ServiceUser getChatGroupByChatGroupIdFromServer(String serviceChatGroupId);

    public abstract Map<String, ServiceUser> getChatGroupByChatGroupIDFromServer(Collection<String> easeMobNames);


    public abstract Collection<? extends ServiceUser> getLocalAllChatGroups();


    /**
     * The returned collection is modified by removeAll during merging.
     */
    public abstract Collection<? extends ServiceUser> getUsersFromMemorySync();

    public abstract Collection<? extends ServiceUser> getUsersFromDBSync();


    public abstract void saveServiceUser(ServiceUser serviceUser);

    public abstract void saveServiceUsers(Collection<? extends ServiceUser> serviceUser);


    /**
     * Keeps only conversations with at least one unread message, keyed by the same conversation id
     * as the client map.
     */
    public Map<String, EMConversation> getUnreadConversation() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Map<String, EMConversation> unreadConversations = new HashMap<>();
        Set<String> conversationIds = conversations.keySet();
        for (String conversation : conversationIds) {
            EMConversation c = conversations.get(conversation);
            int unread = c.getUnreadMsgCount();
            if (unread > 0) {
                unreadConversations.put(conversation, c);
            }
        }
        return unreadConversations;
    }


    /**
     * Unlike getAllConversationsSync, this does not first load conversations from the database, so
     * it sees only those the client already holds.
     */
    public Map<ServiceUser, EMConversation> getAllUnReadConversationSync(final boolean needFromNetWork) {
        Map<String, EMConversation> unreadConversation = getUnreadConversation();
        return matchConversationsSync(needFromNetWork, unreadConversation);
    }

    /**
     * 得到所有的会话
     *
     * @param needFromService 是否需要从服务器获取没有信息的会话
     * @return 如果needFormService 为true 那么一定要确保 调用时本方法的当前线程是非Ui 线程
     */
    public Map<ServiceUser, EMConversation> getAllConversationsSync(final boolean needFromService) {
        // Loads the Hyphenate conversations from the database on the first call so the client map
        // below is populated.
        loadEaseMobConversationsFromDBIfNeed();
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        return matchConversationsSync(needFromService, allConversations);
    }


    /**
     * Pairs entries whose name key appears in both maps; because the result is keyed by
     * ServiceUser, two names mapped to equal users keep only the last conversation.
     */
    protected Map<? extends ServiceUser, EMConversation> buildServiceUserConversation(Map<String, ? extends ServiceUser> serviceUser, Map<String, EMConversation> conversations) {
        HashMap<ServiceUser, EMConversation> serviceUserEMConversationHashMap = new HashMap<>();
        if (serviceUser != null && conversations != null) {
            Set<String> easeMobNameKey = serviceUser.keySet();
            for (String key : easeMobNameKey) {
                Set<String> conversationKey = conversations.keySet();
                for (String s : conversationKey) {
                    if (s.equals(key)) {
                        serviceUserEMConversationHashMap.put(serviceUser.get(key), conversations.get(s));
                    }
                }
            }
        }
        return serviceUserEMConversationHashMap;
    }


    /**
     * Each conversation goes to the first user in list order that claims its name, because of the
     * break.
     */
    protected Map<? extends ServiceUser, EMConversation> buildServiceUserConversation(Map<String, EMConversation> conversationMap, List<? extends ServiceUser> users) {
        HashMap<ServiceUser, EMConversation> serviceUserEMConversationHashMap = new HashMap<>();
        if (conversationMap != null && users != null) {
            Set<String> conversationKey = conversationMap.keySet();
            for (String s : conversationKey) {
                for (ServiceUser user : users) {
                    if (user.isThisUser(s)) {
                        serviceUserEMConversationHashMap.put(user, conversationMap.get(s));
                        break;
                    }
                }
            }
        }
        return serviceUserEMConversationHashMap;
    }


    /**
     * Accepts null and duplicates; a listener registered twice is notified twice per message.
     */
    public synchronized void registerOnNewMessageListener(OnNewMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterOnNewMessageListener(OnNewMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void registerNoGroupInfoOnNewMessageListener(OnNoGroupInfoNewMessageListener listener) {
        noGroupInfoNewMessageListeners.add(listener);
    }

    public synchronized void unregisterNoGroupInfoOnNewMessageListener(OnNoGroupInfoNewMessageListener listener) {
        noGroupInfoNewMessageListeners.remove(listener);
    }


    /**
     * Rejects null by returning false before touching the list; otherwise returns the list's add
     * result.
     */
    public synchronized boolean registerDataSetUpdateObservers(DataSetUpdateObserver dataSetUpdateObserver) {
        return dataSetUpdateObserver != null && dataSetUpdateObservers.add(dataSetUpdateObserver);
    }

    /**
     * Returns false for null or for an observer that was not registered, and removes one
     * occurrence otherwise.
     */
    public synchronized boolean unregisterDataSetUpdateObservers(DataSetUpdateObserver dataSetUpdateObserver) {
        return dataSetUpdateObserver != null && dataSetUpdateObservers.remove(dataSetUpdateObserver);
    }
}
