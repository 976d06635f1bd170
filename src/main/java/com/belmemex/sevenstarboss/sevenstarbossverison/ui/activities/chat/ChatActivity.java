/*
 * Runs a chat screen on top of the easemob3 chat activity, fed by a ServiceUserImpl carried in the
 * intent. launchMe either receives that user directly or first looks it up asynchronously from a
 * phone number. onCreate reads the user, registers this activity as the fragment's row hook and as
 * a login-state listener, and onDestroy removes the listener. As the hook, it fills in each row's
 * avatar and nickname, choosing the source by the chatType extra, and drops advisory messages.
 * BaseChatFragment reads the user back from this activity for its title and blocks sending while
 * nobody is signed in.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.ChatFragment;
import com.hyphenate.easeui.adapter.CustomDataProcessHook;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.belmemex.easemob3.Connector;
import com.belmemex.easemob3.RelationMapManager;
import com.belmemex.easemob3.impl.EaseMobConst;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.easemob3.impl.ServiceUserImpl;
import com.belmemex.easemob3.map.ServiceUser;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.SevenStarBossVersionApplication;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.BaseImagePickerListActivity;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.activities.ActivityManager;
import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.image.picker.ImagePickerListActivity;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserLoginStateChangedListener;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.imageloader.ImageDisplayOptions;
import com.lovely3x.imageloader.ImageLoader;
import com.lovely3x.loginandresgiter.bean.SimpleUser;

import java.util.Iterator;
import java.util.List;

public class ChatActivity extends com.belmemex.easemob3.activities.ChatActivity implements CustomDataProcessHook, UserLoginStateChangedListener {
    private static final String TAG = "ChatActivity";
    /**
     * The chat partner, read from EXTRA_SERVICE_USER in onCreate. The fragment uses it for the
     * title, and setup uses it for received rows when chatType is not 2.
     */
    public ServiceUserImpl mSycnUser;
    protected boolean viewMode;
    /**
     * Read from the "chatType" extra with a default of 1. Only the value 2 makes setup look up
     * each sender in the relation cache.
     */
    protected int chatType;
    /**
     * Intent key under which launchMe stores the parcelable ServiceUserImpl and onCreate reads it
     * back.
     */
    public static final String EXTRA_SERVICE_USER = "user";
    /**
     * ImageLoader
     */
    public final ImageLoader loader = ImageLoader.getInstance();

    /**
     * Built once per activity from the application's shared builder and reused for every avatar
     * that setup loads.
     */
    public final ImageDisplayOptions mImageDisplayOptions = CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build();

    /**
     * Shows a progress circle, turns the phone number into a buyer EaseMob name, and fetches that
     * user asynchronously. The chat starts only when the callback reports code 0; any other code
     * just logs a warning, and the caller sees no error UI.
     */
    public static void launchMe(final BaseCommonActivity activity, final String phone) {
        activity.showProgressCircle(false);
        // 根据手机号查询对应的用户
        RelationMapManagerImpl.getInstance().getUserByEaseMobNameAsync(EaseMobConst.buildBuyerEaseMobNameByPhone(phone), false, new RelationMapManager.Callback<ServiceUser>() {
            @Override
            public void onCallback(ServiceUser serviceUser, int code) {
                // Dismissed before the code is checked, so the spinner goes away on success and on
                // failure alike.
                activity.dismissProgressCircle();
                if (code == 0) {
                    // The result is cast to ServiceUserImpl, so the lookup must return that
                    // implementation.
                    launchMe(activity, (ServiceUserImpl) serviceUser);
                } else
                    ALog.w(TAG, "Can't launch chat activity .");
            }
        });
    }

    /**
     * Puts the user in the intent as a parcelable extra and starts the activity normally, not for
     * a result.
     */
    public static void launchMe(BaseCommonActivity activity, ServiceUserImpl serviceUser) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(EXTRA_SERVICE_USER, serviceUser);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mSycnUser = intent.getParcelableExtra(EXTRA_SERVICE_USER);
        // The EaseMob name is placed in the "userId" extra before super.onCreate, so it is already
        // in the intent while the parent runs.
        if (mSycnUser != null)
           intent.putExtra("userId",mSycnUser.getEaseMobName());
        super.onCreate(savedInstanceState);
        // Without a user there is no one to chat with, so the activity is finished.
        if (mSycnUser == null) {
            ALog.i(TAG, "Arguments illegal.");
            finish();
        }
        // Read after the parent's onCreate. Any value other than 2, including the default 1, makes
        // setup label received rows from mSycnUser.
        chatType = getIntent().getIntExtra("chatType", 1);
        // 由当前界面处理消息行的头像、昵称以及消息过滤
        chatFragment.setCustomDataProcessHook(this);
        // Paired with the removal in onDestroy. While registered, a successful logout finishes
        // this screen.
        UserManager.getInstance().addUserStateChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeUserStateChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //cancel all noticeable notifications
        SevenStarBossVersionApplication.getInstance().cancelChatMsgs();
    }


    /**
     * @param savedInstance
     * @see ChatActivity#onCreate(Bundle)
     */
    public void superOnCreate(Bundle savedInstance) {
        // Runs only the parent's onCreate, skipping this class's intent reading, hook installation
        // and listener registration.
        super.onCreate(savedInstance);
    }

    @NonNull
    @Override
    protected ChatFragment createChatFragment() {
        // Stored in the inherited chatFragment field as well as returned, because onCreate and
        // onBackPressed call it through that field.
        chatFragment = new BaseChatFragment();
        return chatFragment;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the fragment, and this override does not call super.onBackPressed().
        chatFragment.onBackPressed();
        // 如果只剩聊天界面且已登录,则打开 MainActivity
        if (ActivityManager.getActivities().size() == 1 && UserManager.getInstance().isSigned()) {
            launchActivity(MainActivity.class);
        }
    }

    /**
     * Login events need no action here; only a successful logout changes this screen.
     */
    @Override
    public boolean onUserLoginFailure(IUser user, int errorCode) {
        return false;
    }

    @Override
    public void onUserLoginSuccessful(IUser user) {

    }

    @Override
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity() {
        // Image choice uses the app-styled picker list, which in turn opens the styled grid detail
        // screen.
        return BaseImagePickerListActivity.class;
    }

    @Override
    public void onUserLogoutSuccessful(IUser user) {
        finish();
    }

    @Override
    public void onUserLogoutFailure(IUser user, int errorCode) {

    }

    /**
     * Chat fragment that takes its title from the partner user, asks for confirmation before
     * resending, and refuses to send while no user is signed in.
     */
    public static class BaseChatFragment extends com.belmemex.easemob3.activities.ChatFragment {
        protected ServiceUserImpl user;


        @Override
        protected void setListItemClickListener() {
            // Avatar, long-press and bubble clicks are forwarded to chatFragmentListener when one
            // is set. With no listener they do nothing, and onBubbleClick returns false.
            messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
                @Override
                public void onUserAvatarClick(String username) {
                    if (chatFragmentListener != null) {
                        chatFragmentListener.onAvatarClick(username);
                    }
                }

                @Override
                public void onResendClick(final EMMessage message) {
                    // The message is captured as final, so the confirm dialog's callback resends
                    // that same message.
                    mActivity.showConfirmDialog(R.string.resend, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resendMessage(message);
                        }
                    });
                }

                @Override
                public void onBubbleLongClick(EMMessage message) {
                    // Stored even when no listener is set, before any listener is told.
                    contextMenuMessage = message;
                    if (chatFragmentListener != null) {
                        chatFragmentListener.onMessageBubbleLongClick(message);
                    }
                }

                @Override
                public boolean onBubbleClick(EMMessage message) {
                    if (chatFragmentListener != null) {
                        if (chatFragmentListener.onMessageBubbleClick(message)) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        @Override
        protected void setUpView() {
            super.setUpView();

            // Taken from the host ChatActivity, so this fragment works only inside that activity
            // once mSycnUser has been read.
            user = ((ChatActivity) getActivity()).mSycnUser;
            // The title falls back from user name to nickname to the app name. For example, an
            // empty user name with nickname "Amy" shows "Amy", and if both are empty the app name
            // is shown.
            String displayName = user.getUserName();
            if (TextUtils.isEmpty(displayName)) {
                if (TextUtils.isEmpty(user.getNickName()))
                    displayName = getString(R.string.app_name);
                else
                    displayName = user.getNickName();
            }
            titleBar.setLeftImageResource(R.drawable.icon_back_ring);
            titleBar.setTitle(displayName);
        }

        @Override
        protected void sendMessage(EMMessage message) {
            // When the client is not connected, the connector is asked to adjust its state. The
            // sign-in check below runs whether or not that reconnects.
            if (!EMClient.getInstance().isConnected())
                com.belmemex.easemob3.Connector.getInstance().adjustState();
            // Without a signed-in user the message is neither sent nor queued here; the login
            // screen opens instead.
            if (UserManager.getInstance().isSigned()) {
                super.sendMessage(message);
            } else {
                // 跳转到登录界面
                mActivity.launchLoginActivity();
            }
        }
    }

    /**
     * Called for each message row. Sent rows show the signed-in user's avatar. Received rows take
     * a nickname and avatar from the relation cache when chatType is 2, or from the chat partner
     * otherwise.
     */
    @Override
    public void setup(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener, EaseChatRow easeChatRow) {
        ALog.e(TAG, "setup " + position);
        if (message.direct() == EMMessage.Direct.SEND) {
            // Cast to SimpleUser, so the current user must be that type for sent rows to render.
            SimpleUser signedInUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
            loader.display(easeChatRow.userAvatarView, signedInUser.getHeadaddress(), mImageDisplayOptions);
        } else {
            if (chatType == 2) {
                // Only the cache is consulted. An unknown sender gets the app name and an empty
                // avatar URL rather than waiting for a fetch.
                ServiceUserImpl user = (ServiceUserImpl) RelationMapManagerImpl.getInstance().getUserByEaseMobNameFromCache(message.getFrom());
                if (user != null) {
                    easeChatRow.usernickView.setText(user.getNickName());
                    loader.display(easeChatRow.userAvatarView, user.getUserHead(), mImageDisplayOptions);
                } else {
                    easeChatRow.usernickView.setText(R.string.app_name);
                    loader.display(easeChatRow.userAvatarView, "", mImageDisplayOptions);
                }
            } else {
                easeChatRow.usernickView.setText(mSycnUser.getNickName());
                loader.display(easeChatRow.userAvatarView, mSycnUser.getUserHead(), mImageDisplayOptions);
            }
        }
    }

    @Override
    public void filterMessages(List<EMMessage> messages) {
        // Removes in place, through the iterator, every message whose "attr_advisory_msg"
        // attribute is true; a missing attribute counts as false. For example, three messages with
        // only the middle one flagged leave the first and third.
        for (Iterator<EMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getBooleanAttribute("attr_advisory_msg", false)) {
                it.remove();
            }
        }
    }
}
