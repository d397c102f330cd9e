package com.norvaren.zhengbaooncloud;

import android.app.Application;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URI;

/**
 * The app: WeChat API, Qiniu uploads and the app-wide state the screens share (location, and
 * the order a WeChat payment is for).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static IWXAPI api;

    public static UploadManager uploadManager;

    private static double lat;
    private static double lng;

    // Set before a WeChat payment or share, for the screen that takes WeChat's answer.
    private static int payTag;
    private static String orderNum;
    private static String goodsId;
    private static int perter;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
        uploadManager = new UploadManager(uploadConfiguration());
    }

    /**
     * Uploads go to the host (and port) of Constants.IP as it is now.
     */
    private static Configuration uploadConfiguration() {
        URI uri = URI.create(Constants.IP);
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps("https".equals(uri.getScheme()))
                .build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static double getLat() {
        return lat;
    }

    public static void setLat(double lat) {
        MyApplication.lat = lat;
    }

    public static double getLng() {
        return lng;
    }

    public static void setLng(double lng) {
        MyApplication.lng = lng;
    }

    public static void setPayTag(int payTag) {
        MyApplication.payTag = payTag;
    }

    public static void setOrderNum(String orderNum) {
        MyApplication.orderNum = orderNum;
    }

    public static void setGoodsId(String goodsId) {
        MyApplication.goodsId = goodsId;
    }

    public static void setPerter(int perter) {
        MyApplication.perter = perter;
    }
}
