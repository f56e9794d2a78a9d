/*
 * Gson fills these fields from the JSON text by their names.
 */
package com.wellemex.libdatarepository.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request carried in OrderBean.newWxSignOrder.
 */
public class WxSignBean {
    public String appid;
    public String noncestr;
    /**
     * package is a Java keyword, so this maps the JSON key package onto wxPackage.
     */
    @SerializedName("package")
    public String wxPackage;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
