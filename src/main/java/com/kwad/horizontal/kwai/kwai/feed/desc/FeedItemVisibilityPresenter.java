/*
 * Reports exposure for a feed item whose root is a KSRelativeLayout. It fires one event when the
 * root becomes visible and another when the suggest frame becomes visible. onInitView finds and
 * casts both layouts, onBind attaches the two listeners, and onUnbind clears them. Each visibility
 * callback goes through a static handle method to a private report method. That method sends the
 * caller context's ad template and pageConfig.enabled as 1 or 0.
 */
package com.kwad.horizontal.kwai.kwai.feed.desc;

import android.view.View;

import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.KSRelativeLayout;
import com.kwad.sdk.widget.ViewVisibleListener;
import com.mob.adsdk.R;

public class FeedItemVisibilityPresenter extends FeedPresenterBase {
    public KSRelativeLayout rootLayout;
    public KSFrameLayout suggestLayout;
    /**
     * Active only between onBind and onUnbind. Each visible signal from the root sends one item
     * exposure report.
     */
    public final ViewVisibleListener rootVisibleListener = new ViewVisibleListener() {
        @Override
        public void onViewVisible(View view) {
            FeedItemVisibilityPresenter.handleRootVisible(FeedItemVisibilityPresenter.this);
        }
    };
    public final ViewVisibleListener suggestVisibleListener = new ViewVisibleListener() {
        @Override
        public void onViewVisible(View view) {
            FeedItemVisibilityPresenter.handleSuggestVisible(FeedItemVisibilityPresenter.this);
        }
    };

    private void reportRootExposure() {
        FeedCallerContext feedCallerContext = this.callerContext;
        // Example: with pageConfig.enabled set to false, the exposure is reported with flag 0.
        AdReportManager.reportItemExposure(feedCallerContext.adTemplate, feedCallerContext.pageConfig.enabled ? 1 : 0);
    }

    private void reportSuggestExposure() {
        FeedCallerContext feedCallerContext = this.callerContext;
        AdReportManager.reportSuggestExposure(feedCallerContext.adTemplate, feedCallerContext.pageConfig.enabled ? 1 : 0);
    }

    public static void handleRootVisible(FeedItemVisibilityPresenter feedItemVisibilityPresenter) {
        feedItemVisibilityPresenter.reportRootExposure();
    }

    public static void handleSuggestVisible(FeedItemVisibilityPresenter feedItemVisibilityPresenter) {
        feedItemVisibilityPresenter.reportSuggestExposure();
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
        // The layout must contain a KSRelativeLayout with this id, or the cast fails as soon as
        // onInitView runs.
        this.rootLayout = (KSRelativeLayout) findView(R.id.ksad_horizontal_feed_item_root);
        this.suggestLayout = (KSFrameLayout) findView(R.id.ksad_horizontal_feed_item_suggest_log);
        // Only the suggest frame gets the 0.6f visible percent; the root uses its layout's
        // default.
        this.suggestLayout.setVisiblePercent(0.6f);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Removing the listeners stops reports for this binding once the item is unbound.
        this.rootLayout.setViewVisibleListener(null);
        this.suggestLayout.setViewVisibleListener(null);
    }
}
