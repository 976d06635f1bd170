/*
 * Holds one chat group as a row of the tab_chat_group table, mapped through the LiteOrm
 * annotations, and passes it between Android components as a Parcelable. The app assigns the group
 * id, which is the primary key; the ORM does not generate it. Search matches on the group name
 * through getCondition. The Parcel constructor reads fields in the same order that writeToParcel
 * writes them, so the two must always change together.
 */
package com.belmemex.easemob3.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.belmemex.easemob3.R;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.lovely3x.common.utils.searcher.textsearcher.Searchable;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**  聊天组 */
@Table("tab_chat_group")
public class ChatGroup   implements Searchable, Parcelable {

    @Column("_name")
    private String name;

    /**
     * Do-not-disturb flag, compared against SILENT_ON (0) and SILENT_OFF (1).
     */
    @Column("_is_shield")
    private int isshield;

    @Column("_discussion_id")
    private int discussionId;

    /**
     * Because the key is assigned by the app, groupid must be set before the row is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF) /** 如果没有自己定义主键,则默认会创建一个自增主键{like_rowid,所以尽量避免不指定主键列}*/
    @Column("_groupid")
    private String groupid;

    @Column("_isfounder")
    private boolean isfounder;

    @Column("founder_uid")
    private String founderUid;

    @Column("_icon")
    private String icon = ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.icon_discussion_group_name));

    public static final Parcelable.Creator<ChatGroup> CREATOR = new Parcelable.Creator<ChatGroup>() {
        public ChatGroup createFromParcel(Parcel source) {
            return new ChatGroup(source);
        }

        public ChatGroup[] newArray(int size) {
            return new ChatGroup[size];
        }
    };
    public static final int SILENT_OFF = 1;   //关闭免打扰模式
    public static final int SILENT_ON = 0;    //开启免打扰模式

    public ChatGroup() {
    }
    /**
     * Leaves founderUid null and icon at its default drawable.
     */
    public ChatGroup(int isshield, int discussionId, String groupid, boolean isfounder, String name) {
        this.isshield = isshield;
        this.discussionId = discussionId;
        this.groupid = groupid;
        this.isfounder = isfounder;
        this.name = name;
    }

    /**
     * Reads name, isshield, discussionId, groupid, then isfounder as one byte where any nonzero
     * value means true, then founderUid and icon. This is the exact order writeToParcel uses.
     */
    protected ChatGroup(Parcel in) {
        this.name = in.readString();
        this.isshield = in.readInt();
        this.discussionId = in.readInt();
        this.groupid = in.readString();
        this.isfounder = in.readByte() != 0;
        this.founderUid = in.readString();
        this.icon = in.readString();
    }

    public String getFounderUid() {
        return founderUid;
    }

    public void setFounderUid(String founderUid) {
        this.founderUid = founderUid;
    }

    public int getIsshield() {
        return isshield;
    }

    public void setIsshield(int isshield) {
        this.isshield = isshield;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public boolean getIsfounder() {
        return this.isfounder;
    }

    public void setIsfounder(boolean isfounder) {
        this.isfounder = isfounder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // founderUid and icon are left out of this text.
        return "ChatGroup = { isshield = " + isshield + "," + "discussionId = " + discussionId + "," + "groupid = " + groupid + "," + "isfounder = " + isfounder + "," + "name = "+name+"}";
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String url){
        this.icon = url;
    }

    @Override
    public String[] getCondition() {
        // The name is the only search key, so a group is found by its name alone.
        return new String[]{this.name};
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.isshield);
        dest.writeInt(this.discussionId);
        dest.writeString(this.groupid);
        dest.writeByte(this.isfounder ? (byte) 1 : (byte) 0);
        dest.writeString(this.founderUid);
        dest.writeString(this.icon);
    }

}
