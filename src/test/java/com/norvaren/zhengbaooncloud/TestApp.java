package com.norvaren.zhengbaooncloud;

import android.os.Handler;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.httpconfig.HttpService;
import com.norvaren.zhengbaooncloud.utils.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/**
 * The app as tests start it: the backend stand-in runs on a free loopback port, and the app's
 * addresses point at it before MyApplication starts.
 */
public class TestApp extends MyApplication {

    public static BackendServer server;

    @Override
    public void onCreate() {
        dropAnswersOfThePreviousTest();
        if (server == null) {
            server = BackendServer.start();
        }
        Constants.IP = server.baseUrl();
        Constants.IP1 = Constants.IP.substring(0, Constants.IP.length() - 1);
        Constants.QINIU_IMAGE_IP = Constants.IP;
        Constants.QINIU_VIDEO_IP = Constants.IP;
        super.onCreate();
        // A fresh app process starts with no event subscribers, no token listener, no loading dialog
        // and no click taken yet: these live in statics, which live on from test to test here.
        // EventBus and ButterKnife also wait for posts to the main looper that a finished test may
        // never have run.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(GetToken.class, "httpListener", null);
        ReflectionHelpers.setStaticField(GetToken.class, "fetching", false);
        ProgressDialogUtils.loadingDialog = null;
        TestSupport.pause();
        // Glide's engine lives on too: a load whose end was posted to the previous test's looper
        // stays in its jobs, and every later load of the same image would wait on it
        if (Glide.isSetup()) {
            Map<?, ?> jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(Glide.get(this), "engine"), "jobs");
            jobs.clear();
        }
    }

    /**
     * The app's requests run on OkHttp's threads and post their answers to the main looper, which
     * lives on from test to test: answers to the previous test's requests are let in, then dropped.
     */
    private static void dropAnswersOfThePreviousTest() {
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpService.class, "client");
        if (client == null) {
            return;
        }
        long end = System.currentTimeMillis() + 5000;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Handler handler = ReflectionHelpers.getField(HttpService.getRetrofit().callbackExecutor(), "handler");
        handler.removeCallbacksAndMessages(null);
    }
}
