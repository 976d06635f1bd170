/*
 * Presents a chat group as a service user, so a group can sit in the same lists and searches as
 * individual users. Constructing from a ChatGroup copies its name, icon and group id into the
 * inherited user fields. When parcelled, the group itself travels after the inherited fields.
 */
package com.belmemex.easemob3.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.common.utils.searcher.textsearcher.Searchable;

/**  群发代表 */
public class ChatGroupServiceUser extends ServiceUserImpl  implements Searchable {

    private ChatGroup chatGroup;

    public ChatGroupServiceUser() {

    }

    public ChatGroupServiceUser(ChatGroup chatGroup) {
        this.chatGroup = chatGroup;
        setDataFromChatGroup();
    }

    /**
     * Requires a non-null chatGroup. The group name fills both the nickname and the user name, and
     * the group id becomes the EaseMob name.
     */
    public void setDataFromChatGroup(){
        setNickName(chatGroup.getName());
        setUserName(chatGroup.getName());
        setUserHead(chatGroup.getIcon());
        setEaseMobName(chatGroup.getGroupid());
    }

    public ChatGroup getChatGroup() {
        return chatGroup;
    }

    /**
     * Only swaps the reference. Call setDataFromChatGroup afterwards to refresh the copied user
     * fields.
     */
    public void setChatGroup(ChatGroup chatGroup) {
        this.chatGroup = chatGroup;
    }

    @Override
    public String[] getCondition() {
        // Searches by group name and returns no keys when no group is attached.
        return chatGroup != null ? new String[]{chatGroup.getName()} : new String[0];
    }



    public static final Parcelable.Creator<ChatGroupServiceUser> CREATOR = new Parcelable.Creator<ChatGroupServiceUser>() {
        @Override
        public ChatGroupServiceUser createFromParcel(Parcel source) {
            return new ChatGroupServiceUser(source);
        }

        @Override
        public ChatGroupServiceUser[] newArray(int size) {
            return new ChatGroupServiceUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields are written first and the group last, which is the same order the
        // Parcel constructor reads them in.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.chatGroup, flags);
    }

    protected ChatGroupServiceUser(Parcel in) {
        super(in);
        this.chatGroup = in.readParcelable(ChatGroup.class.getClassLoader());


    }
}
