/*
 * Carries one int status code, fixed once at construction.
 */
package com.norvaren.zhengbaooncloud.event;

/**
 * 头像修改状态
 */
public class HeadStatusEvent {

    public final int code;

    public HeadStatusEvent(int code) {
        this.code = code;
    }
}
