/*
 * Share callback passing a type, an id and a path string together.
 */
package com.norvaren.zhengbaooncloud.interfaces;

/**
 * 二级分销分享
 */

public interface OneShareListener {

    void oneShare(int type, int id, String path);
}
