/*
 * Bridges the adapter interface to the Baidu mobile ads SDK: each show or load method builds the
 * matching SDK ad object, wires a listener that relays SDK events to the caller's callback, and
 * starts the request. Splash, reward video, banner, native and interstitial formats are backed by
 * SDK calls, while the fragment factories return null. Failures reach callbacks with negative
 * codes in the -40000 range, one per source. The two post methods deliver an error later through
 * the Handler built in initSdk, so initSdk must run before them.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.baidu.mobads.rewardvideo.RewardVideoAd;

import ads.config.model.AdConfig;
import ads.config.model.AdSlot;
import ads.util.ActivityUtils;
import ads.util.StringDecoder;

public class BaiduAdAdapter implements AdAdapter {

    /**
     * Created in initSdk on the calling thread's Looper; the post methods queue their errors on
     * it, so it is null until initSdk has run.
     */
    public Handler handler;

    @Override
    public boolean initSdk(Context ctx, AdConfig adConfig, boolean isScreenLandscape, boolean enableShowTips) {
        // Registers the app id with the SDK for the whole process; the method then always returns
        // true, since nothing here reports a failure.
        AdView.setAppSid(ctx, adConfig.getAppId());
        handler = new Handler();
        return true;
    }

    @Override
    public void showSplash(final Activity act, final AdSlot slot, ViewGroup container, final View skipContainer, int fetchDelay, final SplashCallback callback) {
        new SplashAd(act, container, new SplashLpCloseListener() {
            @Override
            public void onAdPresent() {
                // The SDK reports only presentation, so load and show are relayed together, in
                // that order.
                callback.onAdLoad();
                callback.onAdShow();
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdDismissed() {
                callback.onAdDismiss();
            }

            @Override
            public void onAdFailed(String msg) {
                // -40000 marks a splash failure; the SDK's message passes through unchanged.
                callback.onError(-40000, msg);
            }

            @Override
            public void onLpClosed() {

            }
        }, slot.getSlotId(), true);
    }

    @Override
    public void showRewardVideo(final Activity act, final AdSlot slot , final boolean autoShow, final boolean[] isReady, String userId, final RewardVideoCallback callback) {
        // A one-element array lets the listener, which is built before the ad exists, reach the ad
        // later to call show.
        final RewardVideoAd[] video = {null};
        video[0] = new RewardVideoAd(act, slot.getSlotId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void playCompletion() {
                // The reward carries no payload and is granted at play completion, just before
                // onVideoComplete.
                callback.onReward(null);
                callback.onVideoComplete();
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose(final float playScale) {
                callback.onAdClose();
            }

            @Override
            public void onAdFailed(String reason) {
                callback.onError(-40001, reason);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // isReady[0] belongs to the caller; once it is true, a later download neither
                // reports onVideoCached nor shows the ad.
                if(isReady[0]) return;
                callback.onVideoCached();
                // With autoShow, showing waits for the download and is skipped if the activity has
                // gone.
                if(autoShow && ActivityUtils.isAlive(act)) video[0].show();
            }

            @Override
            public void onVideoDownloadFailed() {
                callback.onError(-40002, StringDecoder.decode(""));
            }
        });
        video[0].load();
        // Without autoShow, show is called right after load, if the activity is alive, without
        // waiting for the download callback.
        if(!autoShow && ActivityUtils.isAlive(act)) video[0].show();
    }

    @Override
    public void showBanner(Activity act, AdSlot slot, ViewGroup container, float expectWidth, float expectHeight, final BannerCallback callback) {
        ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
        boolean detach = false;
        // A container with no parent is attached to the window's decor view so the banner lands in
        // a window; detach records that this method did so and goes with decorView to
        // BannerAdListener.
        if(container.getParent() == null) {
            decorView.addView(container); detach = true;
        }
        AdView view = new com.baidu.mobads.AdView(act, slot.getSlotId());
        view.setListener(new BannerAdListener(this, detach, act, container, decorView, callback, view));
        // Clearing first leaves the new AdView as the container's only child, so repeated calls
        // don't stack banners.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void loadNativeAd(Activity act, AdSlot slot, float expectWidth, final int count, final NativeCallback callback) {
        // The loader is built before the BaiduNative, so it gets this array, whose slot holds the
        // ad once the constructor returns.
        final BaiduNative[] nativeAd = {null};
        nativeAd[0] = new BaiduNative(act, slot.getSlotId(), new NativeAdLoader(this, callback, count, act, nativeAd));
        RequestParameters request = new RequestParameters.Builder().downloadAppConfirmPolicy(1).addExtra("", "").build();
        nativeAd[0].makeRequest(request);
    }

    @Override
    public void showInterstitial(final Activity act, AdSlot slot, float expectWidth, final InterstitialCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(act, slot.getSlotId());
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                callback.onAdClick();
            }

            @Override
            public void onAdPresent() {
                callback.onAdShow();
            }

            @Override
            public void onAdDismissed() {
                // The SDK object is released before the caller hears of the close.
                interstitialAd.destroy();
                callback.onAdClose();
            }

            @Override
            public void onAdFailed(String reason) {
                callback.onError(-40006, reason);
            }

            @Override
            public void onAdReady() {
                callback.onAdLoad();
                // The ad is shown only in a live activity; otherwise it is destroyed, and the
                // caller has had onAdLoad but gets no show or close.
                if(ActivityUtils.isAlive(act)) interstitialAd.showAd(act);
                else interstitialAd.destroy();
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void postFullScreenError(Activity act, AdSlot slot, int count, final FullScreenCallback callback) {
        // Posting defers the error to the Handler's thread, so the callback never runs inside the
        // caller's own call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -40004, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void postError(Activity act, AdSlot slot, final ErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same -40004 code as postFullScreenError, without its leading null argument.
                callback.onError(-40004, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public Fragment createActivityFragment(Activity act, AdSlot slot, ActivityFragmentProvider callback) {
        // All three fragment factories return null, so callers get no fragment from this adapter.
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
