/*
 * Carries one resource record with its counters, text and timestamps, and lets Android pass it
 * between components as a Parcel. writeToParcel flattens the fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The sequence
 * differs from the declaration order, so any added or moved field must be changed in both places,
 * or later values will be read into the wrong fields.
 */
package com.wellemex.libdatarepository.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResExtBean implements Parcelable {

    public int baseShareTimes;
    public int baseStarTimes;
    public int baseThumbTimes;
    public int baseViewTimes;
    public String content;
    public String contentType;
    public String coverImgUrl;
    public String id;
    public String tags;
    public int leafNodeCount;
    public int level;
    public String name;
    public int orderNo;
    public String parentId;
    public String createTime;
    public String updateTime;
    public String type;
    public String bgUrl;
    public int isVip;
    public int shareTimes;
    public String stDesc;
    public int starTimes;
    public int thumbTimes;
    public int time;
    public int viewTimes;



    public boolean isSelect;
    /**
     * Boxed so that it can be null; it is written with writeValue, which stores a type tag along
     * with the value, rather than with writeInt.
     */
    public Integer resId;

    public ResExtBean(Integer resId) {
        this.resId = resId;
    }

    public ResExtBean() {
    }

    /**
     * Reads must mirror writeToParcel one for one: a readInt where a writeString stood, or a
     * skipped field, shifts every later value.
     */
    protected ResExtBean(Parcel in) {
        baseShareTimes = in.readInt();
        baseStarTimes = in.readInt();
        baseThumbTimes = in.readInt();
        baseViewTimes = in.readInt();
        content = in.readString();
        contentType = in.readString();
        coverImgUrl = in.readString();
        id = in.readString();
        leafNodeCount = in.readInt();
        level = in.readInt();
        name = in.readString();
        orderNo = in.readInt();
        parentId = in.readString();
        shareTimes = in.readInt();
        stDesc = in.readString();
        starTimes = in.readInt();
        tags = in.readString();
        thumbTimes = in.readInt();
        time = in.readInt();
        type = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        viewTimes = in.readInt();
        bgUrl = in.readString();
        isVip = in.readInt();
        // Booleans travel as ints: true is written as 1 and read back as 1 != 0, giving true,
        // while 0 gives false.
        isSelect = in.readInt() != 0;
        resId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ResExtBean> CREATOR = new Creator<ResExtBean>() {
        @Override
        public ResExtBean createFromParcel(Parcel in) {
            return new ResExtBean(in);
        }

        @Override
        public ResExtBean[] newArray(int size) {
            return new ResExtBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(baseShareTimes);
        parcel.writeInt(baseStarTimes);
        parcel.writeInt(baseThumbTimes);
        parcel.writeInt(baseViewTimes);
        parcel.writeString(content);
        parcel.writeString(contentType);
        parcel.writeString(coverImgUrl);
        parcel.writeString(id);
        parcel.writeInt(leafNodeCount);
        parcel.writeInt(level);
        parcel.writeString(name);
        parcel.writeInt(orderNo);
        parcel.writeString(parentId);
        parcel.writeInt(shareTimes);
        parcel.writeString(stDesc);
        parcel.writeInt(starTimes);
        parcel.writeString(tags);
        parcel.writeInt(thumbTimes);
        parcel.writeInt(time);
        parcel.writeString(type);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeInt(viewTimes);
        parcel.writeString(bgUrl);
        parcel.writeInt(isVip);
        parcel.writeInt(isSelect ? 1 : 0);
        parcel.writeValue(resId);
    }

}
