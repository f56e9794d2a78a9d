package com.wellemex.libdatarepository.bean;

/**
 * App configuration from app-v/check. adversionCode and payCode are version numbers as text;
 * sysAppChannelEntity, when present, overrides freenum, adversionCode and payCode for the channel.
 */
public class AppVersionBean {
    /**
     * Gson maps these fields to JSON keys by name, so an absent key leaves 0 or null.
     */
    public int ifContact;
    public String functionCode;
    public String wxContact;
    public String qqContact;
    public int freenum;
    public String startAdFlag;
    public String adversionCode;
    public int ifPay;
    public String payCode;
    public SysAppChannelEntity sysAppChannelEntity;

    public static class SysAppChannelEntity {
        public int freenum;
        public String adversionCode;
        public String payCode;
    }
}
