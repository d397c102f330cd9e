// Stand-in for Umeng social login (com.umeng.socialize): plain stand-in, WeChat is not installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

/**
 * Sign-in through a platform app. No platform app is installed here: isInstall answers false and
 * getPlatformInfo reports an error saying so.
 */
public class UMShareAPI {
    // The action code of getPlatformInfo in the listener's callbacks.
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareConfig mConfig;

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context;
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(platform + " is not installed"));
            }
        });
    }

    public void release() {
        mConfig = null;
    }
}
