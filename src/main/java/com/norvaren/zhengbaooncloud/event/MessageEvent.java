/*
 * Event holding a single final int code, set when constructed.
 */
package com.norvaren.zhengbaooncloud.event;

/**
 * 消息列表刷新EVENT
 */
public class MessageEvent {

    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
