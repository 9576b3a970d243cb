/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), a billing service that can't be had:
 * only payV2, which the VIP purchase calls. It answers unpaid, as a payment the user cancels
 * (resultStatus 6001), and pays nothing; only a test's own call to payForTests(true) makes it
 * answer paid (resultStatus 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments are answered as paid. */
    public static void payForTests(boolean pay) {
        paid = pay;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
