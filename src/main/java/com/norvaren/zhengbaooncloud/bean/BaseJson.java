/*
 * A generic envelope with code, msg and a data payload of type T. It has no setters, so callers
 * can only read it.
 */
package com.norvaren.zhengbaooncloud.bean;

/**
 * Every backend answer: {"code":int,"msg":string,"data":...}.
 */
public class BaseJson<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
