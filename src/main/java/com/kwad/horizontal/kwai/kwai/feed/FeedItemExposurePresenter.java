/*
 * Reports exposure events for one feed item when its root area or its suggest area becomes
 * visible. onInitView looks up both layouts, onBind attaches a visibility listener to each, and
 * onUnbind removes them. Each listener calls a static handle method, which calls a private report
 * method. That method sends the caller context's ad template together with a 1/0 flag taken from
 * pageConfig.enabled. onInitView must run before onBind, because onBind uses the layouts without a
 * null check.
 */
package com.kwad.horizontal.kwai.kwai.feed;

import android.view.View;

import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewVisibleListener;
import com.mob.adsdk.R;

public class FeedItemExposurePresenter extends FeedPresenterBase {
    /**
     * Reports a root exposure each time the root layout signals it is visible. This listener is
     * attached only between onBind and onUnbind.
     */
    public final ViewVisibleListener rootVisibleListener = new ViewVisibleListener() {
        @Override
        public void onViewVisible(View view) {
            FeedItemExposurePresenter.handleRootVisible(FeedItemExposurePresenter.this);
        }
    };
    /**
     * Same as the root listener, but for the suggest area, so that area is counted separately from
     * the whole item.
     */
    public final ViewVisibleListener suggestVisibleListener = new ViewVisibleListener() {
        @Override
        public void onViewVisible(View view) {
            FeedItemExposurePresenter.handleSuggestVisible(FeedItemExposurePresenter.this);
        }
    };
    public KSFrameLayout rootLayout;
    public KSFrameLayout suggestLayout;

    private void reportRootExposure() {
        FeedCallerContext feedCallerContext = this.callerContext;
        // The boolean pageConfig.enabled is sent as an int: true becomes 1 and false becomes 0.
        AdReportManager.reportItemExposure(feedCallerContext.adTemplate, feedCallerContext.pageConfig.enabled ? 1 : 0);
    }

    private void reportSuggestExposure() {
        FeedCallerContext feedCallerContext = this.callerContext;
        AdReportManager.reportSuggestExposure(feedCallerContext.adTemplate, feedCallerContext.pageConfig.enabled ? 1 : 0);
    }

    public static void handleRootVisible(FeedItemExposurePresenter feedItemExposurePresenter) {
        feedItemExposurePresenter.reportRootExposure();
    }

    public static void handleSuggestVisible(FeedItemExposurePresenter feedItemExposurePresenter) {
        feedItemExposurePresenter.reportSuggestExposure();
    }

    @Override
    public void onBind() {
        super.onBind();
        this.rootLayout.setViewVisibleListener(this.rootVisibleListener);
        this.suggestLayout.setViewVisibleListener(this.suggestVisibleListener);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.rootLayout = (KSFrameLayout) findView(R.id.ksad_horizontal_feed_item_root);
        this.suggestLayout = (KSFrameLayout) findView(R.id.ksad_horizontal_feed_item_suggest_log);
        // Only the suggest layout gets an explicit visible percent; the root layout keeps whatever
        // KSFrameLayout uses by default.
        this.suggestLayout.setVisiblePercent(0.6f);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Clearing both listeners means later visibility changes on these views no longer report
        // through this presenter or its current caller context.
        this.rootLayout.setViewVisibleListener(null);
        this.suggestLayout.setViewVisibleListener(null);
    }
}
