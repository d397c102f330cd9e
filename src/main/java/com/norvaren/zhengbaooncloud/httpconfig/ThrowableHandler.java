package com.norvaren.zhengbaooncloud.httpconfig;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a message for the user.
 */
public class ThrowableHandler {

    public String message;

    public static ExceptionType handleThrowable(Throwable throwable) {
        ExceptionType type = new ExceptionType();
        if (throwable instanceof SocketTimeoutException) {
            type.message = "网络连接超时，请稍后重试";
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            type.message = "网络连接失败，请检查网络";
        } else if (throwable instanceof HttpException) {
            type.message = "服务器异常，请稍后重试";
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            type.message = "数据解析错误";
        } else {
            type.message = "未知错误";
        }
        return type;
    }

    /**
     * The result of handleThrowable; callers hold it either as this type or as ThrowableHandler.
     */
    public static class ExceptionType extends ThrowableHandler {
    }
}
