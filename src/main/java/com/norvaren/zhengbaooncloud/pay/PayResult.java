package com.norvaren.zhengbaooncloud.pay;

import java.util.Map;

/**
 * The answer of an Alipay payment: resultStatus 9000 is paid, 6001 is cancelled by the user.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
