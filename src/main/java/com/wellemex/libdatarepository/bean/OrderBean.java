package com.wellemex.libdatarepository.bean;

/**
 * The order from order/: payerType "WX" or "ALI"; signOrder is the Alipay order string and
 * newWxSignOrder the WeChat pay request as JSON text (see WxSignBean).
 */
public class OrderBean {
    public String payerType;
    public String signOrder;
    /**
     * This is JSON text, so it needs a second Gson parse into WxSignBean.
     */
    public String newWxSignOrder;
}
