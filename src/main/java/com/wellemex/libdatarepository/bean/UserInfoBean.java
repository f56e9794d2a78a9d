package com.wellemex.libdatarepository.bean;

/**
 * The logged-in user from user/me/. type: "0" phone account, "2" tourist, "3" WeChat; level 0 is
 * no membership, 9 the top level.
 */
public class UserInfoBean {
    public String id;
    /**
     * type is a String, so compare it with equals("0") rather than as a number.
     */
    public String type;
    public String account;
    public String nickName;
    public String unionInfo;
    public int level;
}
