/*
 * Sends debug and error lines to the Android log under one shared tag, through a single Logger
 * instance.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.util.Log;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;

/**
 * Log lines under Constants.TAG.
 */
public class Logger {

    private static Logger logger;

    public static Logger getLogger() {
        // The instance is created on the first call and reused afterwards.
        if (logger == null) {
            logger = new Logger();
        }
        return logger;
    }

    public void d(String msg) {
        Log.d(Constants.TAG, msg);
    }

    public void e(String msg) {
        Log.e(Constants.TAG, msg);
    }
}
