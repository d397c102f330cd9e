/*
 * Handles taps on a feed item, either on its root view or on its title view. onInitView registers
 * this presenter as the click listener for both views. onClick wraps the call in a closure and
 * passes it to AspectTest's click advice, so the real work in onClickBody runs only when that
 * advice proceeds. onClickBody drops fast repeat taps, notifies ActionUtils with the item data and
 * position, opens either a news page or a video detail page depending on the template, and finally
 * reports the click. onBind must have cached adTemplate before any tap, because both launchers
 * read that field.
 */
package com.kwad.horizontal.kwai.kwai.feed;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.horizontal.detail.HorizontalDetailLauncher;
import com.kwad.horizontal.detail.HorizontalFeedParam;
import com.kwad.horizontal.kwai.kwai.kwai.FeedCallerContext;
import com.kwad.horizontal.kwai.kwai.kwai.FeedPresenterBase;
import com.kwad.horizontal.news.NewsDetailLauncher;
import com.kwad.horizontal.news.NewsDetailParam;
import com.kwad.sdk.click.kwai.FastClickChecker;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ActionUtils;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;

public class FeedTitlePresenter extends FeedPresenterBase implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Built once in the static initializer. Every onClick call reuses this static part to
        // create its runtime join point.
        org.aspectj.runtime.reflect.Factory makeJP = new org.aspectj.runtime.reflect.Factory("<Unknown>", FeedTitlePresenter.class);
        onClickJoinPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "onClick", "com.kwad.horizontal.kwai.kwai.a.c", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(FeedTitlePresenter feedTitlePresenter, View view, JoinPoint joinPoint) {
        if (FastClickChecker.isFastClick()) {
            return;
        }
        // click type reported: 6 for the title, 1 for the rest of the item
        int i = feedTitlePresenter.titleView == view ? 6 : 1;
        // Runs before either detail page is launched, using the caller context's item data and its
        // list position.
        ActionUtils.handleItemClick(((FeedCallerContext) feedTitlePresenter.callerContext).adInfo.getData(), ((FeedCallerContext) feedTitlePresenter.callerContext).position);
        // News templates open the news detail page; every other template opens the horizontal
        // video detail page.
        if (AdTemplateHelper.isNews(feedTitlePresenter.adTemplate)) {
            feedTitlePresenter.openNewsDetail();
        } else {
            feedTitlePresenter.openFeedDetail();
        }
        // The report runs after the launch call and reads callerContext.adTemplate, not the
        // adTemplate field cached in onBind.
        feedTitlePresenter.reportItemClick(i);
    }

    public AdTemplate adTemplate;
    public View titleView;

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectTest aspectOf = AspectTest.aspectOf();
        Object[] objArr = {this, view, linkClosureAndJoinPoint};
        // onClickBody is never called directly here; it runs only if the aspect's advice proceeds
        // through this closure.
        aspectOf.onClickLitener(new FeedTitlePresenter$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    private void reportItemClick(int i) {
        AdReportManager.reportItemClick(((FeedCallerContext) this.callerContext).adTemplate, i);
    }

    private void openFeedDetail() {
        HorizontalFeedParam horizontalFeedParam = new HorizontalFeedParam();
        horizontalFeedParam.mScene = ((FeedCallerContext) this.callerContext).scene;
        horizontalFeedParam.mAdTemplate = this.adTemplate;
        HorizontalDetailLauncher.launch(getContext(), horizontalFeedParam);
    }

    @Override
    public void onBind() {
        super.onBind();
        this.adTemplate = ((FeedCallerContext) this.callerContext).adTemplate;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.titleView = findView(R.id.ksad_horizontal_feed_item_title);
        // The root view and the title view share this listener, so onClickBody tells them apart by
        // comparing the clicked view with titleView.
        getRootView().setOnClickListener(this);
        this.titleView.setOnClickListener(this);
    }

    public void openNewsDetail() {
        NewsDetailParam newsDetailParam = new NewsDetailParam();
        newsDetailParam.mEntryScene = ((FeedCallerContext) this.callerContext).scene;
        newsDetailParam.mEntryAdTemplate = this.adTemplate;
        NewsDetailLauncher.launch(getContext(), newsDetailParam);
    }
}
