/*
 * Receives the WeChat SDK's callback for a payment. onCreate hands the launching intent to the
 * SDK, which calls back onResp, and that result goes out on the default EventBus before the
 * activity closes.
 */
package com.jalvivan.nightcamera.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat answers a payment here; the outcome is posted as PAY_SUCCESS_WX (errCode 0)
 * or PAY_CANCEL_WX (any other code).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new EventEntity(resp.errCode == BaseResp.ErrCode.ERR_OK
                ? EventBusConstants.PAY_SUCCESS_WX : EventBusConstants.PAY_CANCEL_WX));
        // Closes as soon as the single response is posted. The activity sets no content view and
        // only relays this result.
        finish();
    }
}
