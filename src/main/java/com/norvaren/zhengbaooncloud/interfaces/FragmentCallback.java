package com.norvaren.zhengbaooncloud.interfaces;

/**
 * Post:fragment通信
 */

public interface FragmentCallback {

}
