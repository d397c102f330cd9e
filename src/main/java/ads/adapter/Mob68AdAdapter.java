/*
 * Adapts a reward-video SDK to the adapter interface; reward video is the only format it serves.
 * initSdk checks that the SDK class is present and keeps the config, whose app id and secret the
 * reward request needs, along with a Handler. Each other format answers by posting error -60000 on
 * that Handler, so the caller hears of it after the call returns. The reward listener relays SDK
 * events to the callback, shows the ad as soon as it loads and folds the two close events into one
 * onAdClose.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.mob68.ad.RewardVideoAd;
import com.mob68.ad.listener.IRewardVideoAdListener;

import ads.config.model.AdConfig;
import ads.config.model.AdSlot;
import ads.util.StringDecoder;

import java.util.HashMap;

public class Mob68AdAdapter implements AdAdapter {

    /**
     * Set only by a successful initSdk; showRewardVideo reads its app id and secret, so it must
     * come after that.
     */
    public AdConfig config;
    public Handler handler;

    @Override
    public boolean initSdk(Context ctx, AdConfig adConfig, boolean isScreenLandscape, boolean enableShowTips) {
        try {
            // Probes for the SDK class; when it isn't on the classpath, init returns false and
            // config and handler stay null.
            Class.forName("com.mob68.ad.RewardVideoAd");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        this.config = adConfig;
        handler = new Handler();
        return true;
    }

    @Override
    public void showSplash(Activity act, AdSlot slot, ViewGroup container, View skipContainer, int fetchDelay, final SplashCallback callback) {
        // Unsupported format: the error is posted rather than called directly, so it arrives after
        // this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showRewardVideo(final Activity act, AdSlot slot, boolean autoShow, boolean[] isReady, String userId, final RewardVideoCallback callback) {
        final RewardVideoAd[] video = {null};
        // The array lets the listener reach the ad it is passed into, to check readiness and show
        // it.
        video[0] = new RewardVideoAd(act, config.getAppId(), slot.getSlotId(), config.getSecret(), new IRewardVideoAdListener() {
            // One flag per request, since each call builds its own listener.
            private boolean closed;

            // Closing the landing page and closing the video both end here; the caller hears it once.
            private void close() {
                if (!closed) {
                    closed = true;
                    callback.onAdClose();
                }
            }

            @Override
            public void onVideoPlayStart() {
                callback.onAdShow();
            }

            @Override
            public void onReward(HashMap hashMap) {
                // The SDK's reward map is dropped; the caller gets a null reward.
                callback.onReward(null);
            }

            @Override
            public void onAdPreSuccess() {
            }

            @Override
            public void onAdSuccess() {
                callback.onAdLoad();
                // Shows at once on load; if the SDK reports it not ready, -60001 follows onAdLoad.
                if(video[0].isReady()) video[0].showAd();
                else callback.onError(-60001, StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String s) {
                // -60002 is a load failure, as against -60003 for playback, each carrying the
                // SDK's text.
                callback.onError(-60002, s);
            }

            @Override
            public void onVideoPlayClose(long l) {
                close();
            }

            @Override
            public void onVideoPlayComplete() {
                callback.onVideoComplete();
            }

            @Override
            public void onVideoPlayError(String s) {
                callback.onError(-60003, s);
            }

            @Override
            public void onAdClick(long l) {
                callback.onAdClick();
            }

            @Override
            public void onLandingPageOpen() {
                // Opening the landing page reports onAdShow again, so a caller may see it twice in
                // one request.
                callback.onAdShow();
            }

            @Override
            public void onLandingPageClose() {
                close();
            }
        });
    }

    @Override
    public void showBanner(Activity act, AdSlot slot, ViewGroup container, float expectWidth, float expectHeight, final BannerCallback callback) {
        // Banners are unsupported and fail with -60000, like splash.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void loadNativeAd(Activity act, AdSlot slot, float expectWidth, int count, final NativeCallback callback) {
        // Native ads fail the same way, with a null first argument.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showInterstitial(Activity act, AdSlot slot, float expectWidth, final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void postFullScreenError(Activity act, AdSlot slot, int count, final FullScreenCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void postError(Activity act, AdSlot slot, final ErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public Fragment createActivityFragment(Activity act, AdSlot slot, ActivityFragmentProvider callback) {
        return null;
    }

    @Override
    public Fragment createContentFragment(AdSlot slot, ContentFragmentProvider callback) {
        return null;
    }

    @Override
    public Fragment createViewFragment(AdSlot slot, ViewFragmentProvider callback) {
        return null;
    }
}
