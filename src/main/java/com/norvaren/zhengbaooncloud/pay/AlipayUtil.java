/*
 * Hands orderInfo to the SDK's payV2 call, then forwards whatever map it returns to handler as one
 * message; the handler's looper decides which thread reads the result.
 */
package com.norvaren.zhengbaooncloud.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AlipayCashier;

import java.util.Map;

/**
 * 支付宝支付：把订单信息交给支付宝，结果以 what == 0、obj 为结果 Map 的消息发给 handler。
 */
public class AlipayUtil {

    private static final int SDK_PAY_FLAG = 0;

    public static void payV2(Activity activity, String orderInfo, Handler handler) {
        Map<String, String> result = AlipayCashier.payV2(activity, orderInfo);
        Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
        handler.sendMessage(msg);
    }
}
