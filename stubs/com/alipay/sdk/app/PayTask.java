/*
 * Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), a billing service that
 * cannot be had here: every payment answers "6001" (the user cancelled), so nothing is ever paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
