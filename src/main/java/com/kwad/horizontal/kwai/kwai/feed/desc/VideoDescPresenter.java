/*
 * Handles taps on a feed item's description view. onInitView registers this presenter on that
 * view. onClick wraps the tap in a closure and passes it to AspectTest's advice, which decides
 * whether onClickBody runs. onClickBody opens the horizontal detail page, starting from the
 * current playback position when a player exists. It then reports a description click with a 1/0
 * flag from pageConfig.enabled and tells the page callback the item's position. onBind caches the
 * ad template that the detail page receives.
 */
package com.kwad.horizontal.kwai.kwai.feed.desc;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.horizontal.detail.HorizontalDetailLauncher;
import com.kwad.horizontal.detail.HorizontalFeedParam;
import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.sdk.click.kwai.FastClickChecker;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;

public class VideoDescPresenter extends FeedPresenterBase implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory makeJP = new org.aspectj.runtime.reflect.Factory("<Unknown>", VideoDescPresenter.class);
        onClickJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "onClick", "com.kwad.horizontal.kwai.kwai.a.a.c", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(VideoDescPresenter videoDescPresenter, View view, JoinPoint joinPoint) {
        // Both fast repeat taps and taps from any view other than descView end here, with no
        // launch and no report.
        if (FastClickChecker.isFastClick() || view != videoDescPresenter.descView) {
            return;
        }
        videoDescPresenter.openFeedDetail();
        FeedCallerContext feedCallerContext = videoDescPresenter.callerContext;
        AdReportManager.reportDescClick(feedCallerContext.adTemplate, feedCallerContext.pageConfig.enabled ? 1 : 0);
        // The page callback is notified only after the detail page has been launched and the click
        // has been reported.
        videoDescPresenter.notifyVideoDescClicked();
    }

    public AdTemplate adTemplate;
    public View descView;

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectTest aspectOf = AspectTest.aspectOf();
        Object[] objArr = {this, view, linkClosureAndJoinPoint};
        // The body is never called directly; it runs only if the aspect's advice proceeds through
        // the closure.
        aspectOf.onClickLitener(new VideoDescPresenter$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    private void notifyVideoDescClicked() {
        FeedCallerContext feedCallerContext = this.callerContext;
        // The callback is optional; when it is null, the click still launches and reports, and
        // only this notification is skipped.
        if (feedCallerContext.pageConfig.callback != null) {
            feedCallerContext.pageConfig.callback.onItemChanged(this.callerContext.position);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        this.adTemplate = ((FeedCallerContext) this.callerContext).adTemplate;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.descView = findView(R.id.ksad_horizontal_video_desc_view);
        this.descView.setOnClickListener(this);
    }

    private void openFeedDetail() {
        HorizontalFeedParam horizontalFeedParam = new HorizontalFeedParam();
        FeedCallerContext feedCallerContext = this.callerContext;
        horizontalFeedParam.mScene = feedCallerContext.scene;
        horizontalFeedParam.mAdTemplate = this.adTemplate;
        // Without a player holder, mEnterPlayPosition is not set here, so the detail page gets
        // whatever HorizontalFeedParam holds by default.
        if (feedCallerContext.playerHolder != null) {
            horizontalFeedParam.mEnterPlayPosition = feedCallerContext.playerHolder.player.getCurrentPosition();
        }
        HorizontalDetailLauncher.launch(getContext(), horizontalFeedParam);
    }
}
