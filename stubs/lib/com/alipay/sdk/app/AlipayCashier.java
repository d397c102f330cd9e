// Stand-in for the Alipay payment service behind PayTask.payV2, which cannot complete a payment under Robolectric.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a payment the way PayTask.payV2 does: a map with resultStatus, result and memo. The
 * order is left unpaid (6001, the user left the cashier) unless test code has set paid, which
 * answers 9000.
 */
public class AlipayCashier {

    /**
     * Set only by test code, to have the next payments answered as paid.
     */
    public static volatile boolean paid = false;

    public static Map<String, String> payV2(Activity activity, String orderInfo) {
        Map<String, String> result = new HashMap<String, String>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
