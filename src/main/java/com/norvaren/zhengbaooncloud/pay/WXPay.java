/*
 * Copies the seven prepay strings into a PayReq and sends it through the shared MyApplication.api,
 * but only when the client app is installed.
 */
package com.norvaren.zhengbaooncloud.pay;

import android.content.Context;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付：把后台给的预支付单交给微信。
 */
public class WXPay {

    public static void pay(Context context, String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String packageValue, String sign) {
        // Without the client, the user gets a toast and nothing is sent; the caller gets no return
        // value or callback telling it so.
        if (!MyApplication.api.isWXAppInstalled()) {
            ToastUtils.show(context, "您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        MyApplication.api.sendReq(req);
    }
}
