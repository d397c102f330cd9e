package com.norvaren.zhengbaooncloud;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import backend.BackendServer;

/**
 * The app as tests start it: the backend stand-in runs on a free loopback port, and the app's
 * addresses point at it before MyApplication starts.
 */
public class TestApp extends MyApplication {

    public static BackendServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = BackendServer.start();
        }
        Constants.IP = server.baseUrl();
        Constants.IP1 = Constants.IP.substring(0, Constants.IP.length() - 1);
        Constants.QINIU_IMAGE_IP = Constants.IP;
        Constants.QINIU_VIDEO_IP = Constants.IP;
        super.onCreate();
        // ButterKnife takes one click at a time and re-enables clicks by a post to the main looper;
        // a test that ended before that post ran must not leave clicks off for the next test.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
