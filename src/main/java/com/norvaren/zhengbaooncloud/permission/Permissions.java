package com.norvaren.zhengbaooncloud.permission;

/**
 * 动态权限枚举
 */
enum Permissions {
    /**
     * 授权给了
     */
    GRANTED,
    /**
     * 拒绝了
     */
    DENIED,
    /**
     * 找不到
     */
    NOT_FOUND
}
