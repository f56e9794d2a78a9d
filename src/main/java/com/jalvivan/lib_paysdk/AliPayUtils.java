package com.jalvivan.lib_paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: runs the Alipay payment of a signed order off the main thread and reports its result
 * on the main thread.
 */
public class AliPayUtils {

    private static final AliPayUtils INSTANCE = new AliPayUtils();

    public static AliPayUtils getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, boolean isShowPayLoading, AlipayCallBack callBack) {
        new Thread(() -> {
            // payV2 blocks until the payment ends, so it runs on its own thread. isShowPayLoading
            // lets the SDK show its loading view.
            PayResult result = new PayResult(new PayTask(activity).payV2(orderInfo, isShowPayLoading));
            // Posted to the main looper so callBack can touch views.
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBack(result));
        }).start();
    }

    public interface AlipayCallBack {
        void callBack(PayResult result);
    }

    /** 支付结果; resultStatus "9000" means paid. */
    public static class PayResult {

        private final String resultStatus;

        PayResult(Map<String, String> result) {
            // Null when the result map has no resultStatus.
            resultStatus = result.get("resultStatus");
        }

        public String getResultStatus() {
            return resultStatus;
        }
    }
}
