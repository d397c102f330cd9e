/*
 * Callback pair reporting success or failure, with no data passed to either.
 */
package com.norvaren.zhengbaooncloud.interfaces;

public interface HttpListener {

    void success();

    void onFail();
}
