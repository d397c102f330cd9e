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
    }
}
