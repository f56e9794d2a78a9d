/*
 * The builder collects the seven fields of a WeChat pay request, and build wraps them.
 * toWXPayNotSign copies them into a PayReq and sends it. No field is checked, so any field left
 * unset goes out as null.
 */
package com.jalvivan.lib_paysdk;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends the server-signed order to the WeChat app; WeChat reports the outcome to the app
 * afterwards. Without the WeChat app nothing is sent.
 */
public class WXPayUtils {

    /**
     * The builder is held by reference, not copied. A setter called after build still changes what
     * a later toWXPayNotSign sends.
     */
    private final WXPayBuilder builder;

    /**
     * Private, so instances come only from WXPayBuilder.build.
     */
    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** Pays an order that the server has already signed. */
    public void toWXPayNotSign(Context context) {
        // The API is created without an app id; registerApp then registers the order's appId
        // before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        // PayReq names this field packageValue because package is a Java keyword.
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // The signature covers the other fields, so every value must be passed on exactly as the
        // server returned it.
        req.sign = builder.sign;
        api.sendReq(req);
    }

    /**
     * Each setter returns the builder for chaining. Calling a setter again replaces the earlier
     * value.
     */
    public static class WXPayBuilder {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
