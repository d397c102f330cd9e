/*
 * Callback passing the list position whose submission was triggered.
 */
package com.norvaren.zhengbaooncloud.interfaces;

/**
 * 立即提交回调
 */

public interface EntryApplicationListener {
    void entryApp(int position);
}
