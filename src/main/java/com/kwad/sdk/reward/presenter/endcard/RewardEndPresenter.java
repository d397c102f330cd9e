/*
 * Builds the child presenters for the end card shown after a reward or full-screen video, and
 * turns end-card user actions into work on the shared reward context. The constructor stores the
 * template, derives its AdInfo, then picks a full or a simple set of presenters and adds them in a
 * fixed order through addPresenter. Every EndCardPresenter it adds gets pageListener, which maps
 * close, replay and the two click kinds to closing the page, rebinding the proxy and replaying, or
 * ad clicks. BlurCoverPresenter adds a cover view with a fixed order value.
 */
package com.kwad.sdk.reward.presenter.endcard;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.proxy.CallerContext;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdDisplayHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.fullscreen.KsFullScreenVideoActivityProxy;
import com.kwad.sdk.reward.EndCardCallbacks;
import com.kwad.sdk.reward.KSRewardVideoActivityProxy;
import com.kwad.sdk.reward.RewardPresenterBase;
import com.kwad.sdk.reward.presenter.PlayEndPresenter;
import com.kwad.sdk.reward.presenter.PresenterBase;
import com.kwad.sdk.reward.presenter.endcard.kwai.EndCardDetailPresenter;
import com.kwad.sdk.reward.presenter.endcard.kwai.EndCardExtraPresenter;
import com.kwad.sdk.reward.presenter.endcard.kwai.EndCardLayoutPresenter;
import com.kwad.sdk.reward.presenter.endcard.kwai.EndCardPresenter;
import com.mob.adsdk.R;

public class RewardEndPresenter
        extends RewardPresenterBase {
    public AdTemplate adTemplate;
    public AdInfo adInfo;
    public CallerContext proxy;
    public Activity activity;
    /**
     * Both setup methods hand this listener to their EndCardPresenter. Each override calls super
     * first and then acts through this presenter's rewardContext, proxy or template.
     */
    public EndCardCallbacks.Listener pageListener = new EndCardCallbacks.Listener(null, null) {
        @Override
        public void onClose() {
            super.onClose();
            RewardEndPresenter.this.closePage();
        }

        @Override
        public void onReplay() {
            super.onReplay();
            // Only the two known proxy types are rebound. Any other CallerContext skips the rebind
            // but still replays the video and reports the replay.
            if (RewardEndPresenter.this.proxy instanceof KsFullScreenVideoActivityProxy) {
                ((KsFullScreenVideoActivityProxy) RewardEndPresenter.this.proxy).rebindPresenter();
            } else if (RewardEndPresenter.this.proxy instanceof KSRewardVideoActivityProxy) {
                ((KSRewardVideoActivityProxy) RewardEndPresenter.this.proxy).rebindPresenter();
            }
            RewardEndPresenter.this.rewardContext.videoPlayModule.replay();
            AdReportManager.reportReplay(RewardEndPresenter.this.adTemplate, null);
        }

        @Override
        public void onPrimaryClick() {
            super.onPrimaryClick();
            // The primary and secondary clicks differ only in the two numbers passed to
            // performAdClick: 15 and 1 here, 17 and 2 below.
            RewardEndPresenter.this.rewardContext.performAdClick(RewardEndPresenter.this.getContext(), 15, 1);
        }

        @Override
        public void onSecondaryClick() {
            super.onSecondaryClick();
            RewardEndPresenter.this.rewardContext.performAdClick(RewardEndPresenter.this.getContext(), 17, 2);
        }
    };

    public RewardEndPresenter(Activity activity, CallerContext callerContext, AdTemplate adTemplate, boolean fullEndCard, FrameLayout frameLayout) {
        this.adTemplate = adTemplate;
        this.proxy = callerContext;
        this.activity = activity;
        // adInfo has to be set before the setup branch, because setupPresenters reads it for every
        // check.
        this.adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (fullEndCard) {
            setupPresenters(activity, frameLayout);
        } else {
            setupSimplePresenters(activity, frameLayout);
        }
    }

    /**
     * The play-end presenter depends only on its config flag, and the rest only on the end card
     * not being disabled. The layout presenter also needs play-end off, showEndCardLayout true and
     * a non-null frameLayout. For example, with play-end enabled and the end card enabled, this
     * adds PlayEnd, EndCard, Detail if allowed, BlurCover and Extra if present, and never the
     * layout.
     */
    private void setupPresenters(Context context, FrameLayout frameLayout) {
        boolean endCardDisabled = AdInfoHelper.isEndCardDisabled(this.adInfo, context);
        boolean playEndEnabled = SdkConfig.isPlayEndEnabled(this.adInfo, context);
        if (playEndEnabled) {
            addPresenter(new PlayEndPresenter());
        }
        if (!endCardDisabled) {
            EndCardPresenter endCardPresenter = new EndCardPresenter();
            endCardPresenter.setListener(this.pageListener);
            addPresenter(endCardPresenter);
            if (AdTemplateHelper.showEndCardDetail(this.adTemplate, context)) {
                addPresenter(new EndCardDetailPresenter());
            }
            addPresenter(new BlurCoverPresenter());
            if (AdInfoHelper.hasEndCardExtra(this.adInfo)) {
                addPresenter(new EndCardExtraPresenter());
            }
            boolean showLayout = false;
            if (!playEndEnabled && AdInfoHelper.showEndCardLayout(context, this.adTemplate, this.adInfo)) {
                showLayout = true;
            }
            // This return is the last step, so it skips only the layout presenter.
            if (!showLayout || frameLayout == null) {
                return;
            }
            addPresenter(new EndCardLayoutPresenter(context, this.adTemplate, frameLayout));
        }
    }

    /**
     * Always adds an EndCardPresenter, and never a play-end or blur cover presenter. Detail and
     * extra are chosen by different helpers than in the full setup, and the layout needs only
     * showEndCardLayout and a non-null frameLayout.
     */
    private void setupSimplePresenters(Context context, FrameLayout frameLayout) {
        EndCardPresenter endCardPresenter = new EndCardPresenter();
        endCardPresenter.setListener(this.pageListener);
        addPresenter(endCardPresenter);
        if (AdDisplayHelper.hasEndCardDetail(this.adTemplate)) {
            addPresenter(new EndCardDetailPresenter());
        }
        if (AdTemplateHelper.isEndCardExtraEnabled(this.adTemplate)) {
            addPresenter(new EndCardExtraPresenter());
        }
        if (!AdInfoHelper.showEndCardLayout(context, this.adTemplate, this.adInfo) || frameLayout == null) {
            return;
        }
        addPresenter(new EndCardLayoutPresenter(context, this.adTemplate, frameLayout));
    }

    public static class BlurCoverPresenter
            extends PresenterBase {
        /**
         * The private constructor means only RewardEndPresenter creates this cover presenter.
         */
        private BlurCoverPresenter() {
        }

        @Override
        public int getCoverViewId() {
            return R.id.ksad_blur_end_cover;
        }

        @Override
        public int getOrder() {
            return 8;
        }
    }
}
