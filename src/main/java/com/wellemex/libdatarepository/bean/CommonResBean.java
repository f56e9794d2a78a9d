/*
 * Plain record with public mutable fields and no logic; CommonApiService returns lists of it from
 * its res-ext and category list calls, and callers read and set the fields directly.
 */
package com.wellemex.libdatarepository.bean;

public class CommonResBean {

    public String bgUrl;
    public int baseShareTimes;
    public int baseStarTimes;
    public int baseThumbTimes;
    public int baseViewTimes;
    public String content;
    public String contentType;
    public String coverImgUrl;
    public String id;
    public String tags;
    public String type;
    public int leafNodeCount;
    public int level;
    public String name;
    public int orderNo;
    public String parentId;
    public String createTime;
    public String updateTime;
    public int shareTimes;
    public String stDesc;
    public int starTimes;
    public int thumbTimes;
    public int time;
    public int viewTimes;
    public boolean isSelect;
    public int isVip;
}
