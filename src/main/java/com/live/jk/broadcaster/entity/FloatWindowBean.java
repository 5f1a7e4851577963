/*
 * Holds the data for one floating window entry: a type int, avatar URLs and nicknames for the
 * sender and receiver, content text, and two gift strings. It is Parcelable so that it can travel
 * in an Intent or a Bundle. writeToParcel and the Parcel constructor must handle one int and then
 * seven strings in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.live.jk.broadcaster.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 弹窗显示的数据类
 */
public class FloatWindowBean implements Parcelable {

    public int floatType;
    public String fromUserAvatarUrl;
    public String fromUserNickName;
    public String toUserNickName;
    public String toUserAvatarUrl;
    public String content;
    public String giftLog;
    public String giftSvg;

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor. If a field is added, removed or
        // moved here without the same change there, every later field is read into the wrong slot.
        dest.writeInt(this.floatType);
        dest.writeString(this.fromUserAvatarUrl);
        dest.writeString(this.fromUserNickName);
        dest.writeString(this.toUserNickName);
        dest.writeString(this.toUserAvatarUrl);
        dest.writeString(this.content);
        dest.writeString(this.giftLog);
        dest.writeString(this.giftSvg);
    }

    /**
     * Needed to build instances by hand, because declaring the Parcel constructor removes Java's
     * implicit no-argument constructor.
     */
    public FloatWindowBean() {
    }

    protected FloatWindowBean(Parcel in) {
        // Reads must follow writeToParcel exactly: floatType first, then the strings from
        // fromUserAvatarUrl through giftSvg.
        this.floatType = in.readInt();
        this.fromUserAvatarUrl = in.readString();
        this.fromUserNickName = in.readString();
        this.toUserNickName = in.readString();
        this.toUserAvatarUrl = in.readString();
        this.content = in.readString();
        this.giftLog = in.readString();
        this.giftSvg = in.readString();
    }

    /**
     * Android finds Parcelable types through this public static CREATOR field. newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<FloatWindowBean> CREATOR = new Creator<FloatWindowBean>() {
        @Override
        public FloatWindowBean createFromParcel(Parcel source) {
            return new FloatWindowBean(source);
        }

        @Override
        public FloatWindowBean[] newArray(int size) {
            return new FloatWindowBean[size];
        }
    };
}
