/*
 * Callback letting a caller react to cancelling a refund at a list position.
 */
package com.norvaren.zhengbaooncloud.interfaces;

public interface CancelRefundListener {
    void cancelRefund(int position);
}
