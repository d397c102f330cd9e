/*
 * Shared configuration read statically across the app: server return codes, code-countdown timing
 * (60000 / 1000 gives 60 one-step ticks), base paths, request and result codes, and image sizes.
 * Every field is public static but not final, so any caller can reassign one at runtime and later
 * readers see the new value.
 */
package com.norvaren.zhengbaooncloud.httpconfig;

public class Constants {

    //微信appid
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Tag
     */
    public static String TAG = "zhengbao";

    //返回码：200 --> SUCCESS
    public static int SUCCESS = 200;
    //返回码：202 --> 缺少参数
    public static int MISSING_PARAMETER = 202;
    //返回码：203 --> 登录过期
    public static int TOKEN_INVALID = 203;
    //返回码：205 --> 重新登录
    public static int RELOGIN = 205;
    //返回码：201 --> 输入不合法
    public static int REQUEST_MODE_ERROR = 201;

    //发送验证码总时长
    public static int TOTAL_TIME = 60000;
    //发送验证码总间隔
    public static int INTERVAL_TIME = 1000;

    public static String QINIU_IMAGE_IP = "http://images.example/";
    public static String QINIU_VIDEO_IP = "http://videos.example/";
    //加密key
    public static String SIGN_SECRET_KEY = "YOUR_SIGN_SECRET_KEY";
    /**
     * IP and IP1 differ only by the trailing slash; choose the one that matches whether the
     * appended path begins with a slash.
     */
    public static String IP = "https://api.example/";
    public static String IP1 = "https://api.example";
    /**
     * File has a leading slash and File1 does not; otherwise the two names match.
     */
    public static String File = "/zhengbao_img";
    public static String File1 = "zhengbao_img";
    public static int REQUEST_CODE = 1;
    public static int REQUEST_CODE1 = 2;
    public static int RESULT_CODE = 3;
    public static int RESULT_CODE1 = 4;
    public static int QUALITY = 65;
    public static int IMAGE_HIGHT = 470;
    public static int IMAGE_WEIGHT = 320;
    public static int HIGHT1 = 330;
    public static int HIGHT = 800;
    public static int WEIGHT = 480;
    public static int WEIGHT1 = 630;
    public static int ITEM_CACH_SIZE = 15;
}
