// Stand-in for the Mob ad SDK (com.mob.adsdk): plain stand-in, there is no ad.
package com.mob.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Loads no ad: every load reports through its listener's onError, on the main thread, that
 * there is no ad, so the app goes on as it does when none comes.
 */
public class AdSdk {
    private static final int ERROR_NO_AD = -1;
    private static final String MESSAGE_NO_AD = "no ad";

    private static AdSdk sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUserId;

    public interface SplashAdListener {
        void onAdLoad(String spaceId);

        void onAdShow(String spaceId);

        void onAdClick(String spaceId);

        void onAdDismiss(String spaceId);

        void onError(String spaceId, int errorCode, String message);
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String adId);

        void onVideoCached(String adId);

        void onAdShow(String adId);

        void onReward(String adId);

        void onAdClick(String adId);

        void onVideoComplete(String adId);

        void onAdClose(String adId);

        void onError(String adId, int code, String message);
    }

    public interface BannerAdListener {
        void onAdLoad(String adId, BannerAd bannerAd);

        void onAdShow(String adId);

        void onAdClose(String adId);

        void onAdClick(String adId);

        void onError(String adId, int code, String message);
    }

    /**
     * A loaded banner ad (never handed out here).
     */
    public interface BannerAd {
        void setRefreshInterval(int seconds);

        void destroy();
    }

    public static AdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new AdSdk();
        }
        return sInstance;
    }

    /** The signed-in user, null once signed out. */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void loadSplashAd(Activity activity, final String spaceId, ViewGroup container, int timeout,
                             final SplashAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(spaceId, ERROR_NO_AD, MESSAGE_NO_AD);
            }
        });
    }

    public void loadRewardVideoAd(Activity activity, final String spaceId, boolean option,
                                  final RewardVideoAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(spaceId, ERROR_NO_AD, MESSAGE_NO_AD);
            }
        });
    }

    public void loadBannerAd(Activity activity, final String spaceId, ViewGroup container, float widthDp,
                             float heightDp, final BannerAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(spaceId, ERROR_NO_AD, MESSAGE_NO_AD);
            }
        });
    }
}
