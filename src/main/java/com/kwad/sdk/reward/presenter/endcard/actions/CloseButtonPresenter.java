/*
 * Shows the end-card close button, either at once or after a delay with a fade-in, and decides
 * what a tap on it does. A progress listener on the video module tracks the play position and a
 * near-end flag. onBind resets both and registers that listener with an ad-state listener, and
 * onUnbind removes them and drops pending posts. Once play has finished or the reward is granted,
 * a tap reports a close and then either dismisses or shows a confirmation dialog; otherwise it
 * dismisses, skipping to the end first when the minimum play time is met.
 */
package com.kwad.sdk.reward.presenter.endcard.actions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.contentalliance.detail.video.VideoPlayStateListener;
import com.kwad.sdk.contentalliance.detail.video.VideoPlayStateListenerAdapter;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.reward.CloseDialogHelper;
import com.kwad.sdk.reward.RewardContext;
import com.kwad.sdk.reward.RewardPresenterBase;
import com.kwad.sdk.reward.kwai.AdStateListener;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseButtonPresenter
        extends RewardPresenterBase
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public View closeButton;
    /**
     * Bound to the main looper so the delayed show touches views on the UI thread. Its pending
     * posts are cleared in both onUnbind and onDestroy.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public long showDelay;
    public AdTemplate adTemplate;
    public AdInfo adInfo;
    public Activity activity;
    /**
     * Both are volatile because the progress callback writes them and click handling and the
     * dialog reports read them.
     */
    public volatile long playedTime = 0;
    public volatile boolean isPlayEnded = false;

    public CloseButtonPresenter(long showDelay) {
        this.showDelay = showDelay;
    }

    /**
     * Defaults to false, which makes the close button appear without a delay. setCanShowClose
     * returns this so it can be chained after the constructor.
     */
    public boolean canShowClose;
    public VideoPlayStateListener playProgressListener = new VideoPlayStateListenerAdapter() {
        @Override
        public void onVideoPlayProgress(long duration, long position) {
            super.onVideoPlayProgress(duration, position);
            CloseButtonPresenter.this.playedTime = position;
            // True when less than 800 remains. For example, duration 30000 and position 29300
            // leaves 700, so the flag is true.
            CloseButtonPresenter.this.isPlayEnded = duration - position < 800;
        }
    };
    public AdStateListener adStateListener = new AdStateListener() {
        @Override
        public void onStateChanged() {
            if (CloseButtonPresenter.this.rewardContext.skipEndCard) {
                return;
            }
            final long delay = CloseButtonPresenter.this.showDelay;
            // The delay applies only when showDelay is non-zero and canShowClose is true. For
            // example, showDelay 3000 with canShowClose false still shows the button at once.
            if (delay == 0 || !CloseButtonPresenter.this.canShowClose) {
                CloseButtonPresenter.this.showCloseButton();
                return;
            }
            CloseButtonPresenter.this.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed show is skipped if the activity is gone or finishing. Otherwise
                    // the button starts fully transparent and fades in over 500 ms.
                    if (CloseButtonPresenter.this.getActivity() != null && !CloseButtonPresenter.this.getActivity().isFinishing()) {
                        CloseButtonPresenter.this.showCloseButton();
                        CloseButtonPresenter.this.closeButton.setAlpha(0.0f);
                        CloseButtonPresenter.this.closeButton.animate().alpha(1.0f).setDuration(500).start();
                    }
                }
            }, delay);
        }
    };

    public CloseButtonPresenter setCanShowClose(boolean canShowClose) {
        this.canShowClose = canShowClose;
        return this;
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onBind() {
        super.onBind();
        // Reset on every bind so the position and end flag from a previous bind do not affect the
        // minimum-duration check.
        this.playedTime = 0;
        this.isPlayEnded = false;
        this.adTemplate = this.rewardContext.adTemplate;
        this.adInfo = AdTemplateHelper.getAdInfo(this.adTemplate);
        this.activity = this.rewardContext.activity;
        this.rewardContext.addAdStateListener(this.adStateListener);
        this.rewardContext.videoPlayModule.addPlayStateListener(this.playProgressListener);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onCreate() {
        super.onCreate();
        this.closeButton = findViewById(R.id.ksad_end_close_btn);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onUnbind() {
        super.onUnbind();
        this.rewardContext.removeAdStateListener(this.adStateListener);
        this.mainHandler.removeCallbacksAndMessages(null);
        this.rewardContext.videoPlayModule.removePlayStateListener(this.playProgressListener);
        this.closeButton.setVisibility(8);
    }

    @Override // com.kwad.sdk.reward.RewardPresenterBase
    public void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    private void showCloseButton() {
        this.closeButton.setVisibility(0);
        this.closeButton.setOnClickListener(this);
    }

    private void showCloseDialog() {
        AdTemplate template = this.adTemplate;
        RewardContext rewardCtx = this.rewardContext;
        CloseDialogHelper.DialogConfig dialogConfig = CloseDialogHelper.createConfig(template, null, null, null, rewardCtx.closeDialogStyle, rewardCtx.closeDialogConfig);
        CloseDialogHelper.DialogCallbackAdapter dialogCallback = new CloseDialogHelper.DialogCallbackAdapter() {
            @Override
            public void onDialogShow() {
                AdReportManager.reportShow(CloseButtonPresenter.this.adTemplate, 149, null);
            }

            @Override
            public void onConfirmClose() {
                // Durations are sent as whole seconds by integer division. For example, showDelay
                // 2500 and playedTime 7900 report 2 and 7.
                AdReportManager.reportDialogClose(CloseButtonPresenter.this.rewardContext.adTemplate, (int) (CloseButtonPresenter.this.showDelay / 1000), (int) (CloseButtonPresenter.this.playedTime / 1000));
                AdReportManager.reportAction(CloseButtonPresenter.this.adTemplate, 151);
                // Dismiss is notified before the page is closed, the same order the direct close
                // path uses.
                CloseButtonPresenter.this.dismissPage();
                CloseButtonPresenter.this.closePage();
            }

            @Override
            public void onDialogCancel() {
                AdReportManager.reportAction(CloseButtonPresenter.this.adTemplate, 150);
            }
        };
        CloseDialogHelper.show(this.activity, this.adTemplate, dialogConfig, dialogCallback);
    }

    private void skipToEnd() {
        this.rewardContext.actionListener.onVideoSkipToEnd();
    }

    private void dismissPage() {
        this.rewardContext.actionListener.onPageDismiss(false);
    }

    // The click goes through AspectTest, which runs onClick_aroundBody0 via the closure.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspectTest = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspectTest.onClickLitener(new CloseButtonPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", CloseButtonPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.reward.presenter.a.a.b", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(CloseButtonPresenter closeButtonPresenter, View view, JoinPoint joinPoint) {
        if (view == closeButtonPresenter.closeButton) {
            // Two paths: finished or rewarded, or the early close handled in the else branch.
            if (closeButtonPresenter.isPlayFinished() || closeButtonPresenter.isRewardGranted()) {
                AdReportManager.reportClose(closeButtonPresenter.adTemplate, (int) (closeButtonPresenter.showDelay / 1000), (int) (closeButtonPresenter.playedTime / 1000));
                // The dialog opens only when the reward is unverified, the dialog is enabled in
                // config and it has not been shown yet. Returning skips closePage, so the page
                // stays open until onConfirmClose closes it.
                if (closeButtonPresenter.rewardContext.rewardVerified || !SdkConfig.isCloseDialogEnabled() || closeButtonPresenter.rewardContext.closeDialogShown) {
                    closeButtonPresenter.dismissPage();
                } else {
                    closeButtonPresenter.showCloseDialog();
                    return;
                }
            } else {
                boolean withinMinDuration = true;
                long minPlayDuration = AdInfoHelper.getMinPlayDuration(closeButtonPresenter.adInfo);
                // Example: with a minimum of 5000, playedTime 3000 and the video not near its end,
                // withinMinDuration stays true. With a negative minimum it is always false.
                if (minPlayDuration < 0 || closeButtonPresenter.isPlayEnded || closeButtonPresenter.playedTime >= minPlayDuration) {
                    withinMinDuration = false;
                }
                // Skip to the end unless the minimum play duration has not been reached yet
                if (!withinMinDuration) {
                    closeButtonPresenter.skipToEnd();
                }
                closeButtonPresenter.dismissPage();
            }
            // Every tap on the close button reaches here except the one that opens the dialog.
            closeButtonPresenter.closePage();
        }
    }
}
