/*
 * Drives the comment button on a detail item: a() takes the AdTemplate from a_5, shows a comment
 * count and registers the action as the button's click listener. On click it either blocks the
 * action or notifies the registered CommentListeners, then calls the KsContentPage comments
 * callback when one is set and makes its report calls. Clicks pass through the AspectTest aspect
 * before onClickBody runs, and c() must set commentButton before a() and i_() use it.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.y;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoCommentAction extends com.kwad.sdk.contentalliance.detail.photo.e.a {
    public AdTemplate adTemplate;
    public PhotoCommentButton commentButton;

    // 点击经由 AspectTest 切面转发到 onClickBody
    @Override
    public void onClick(View view) {
        AspectTest aspectOf = AspectTest.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint = new PhotoCommentAction$ClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
        aspectOf.onClickLitener(linkClosureAndJoinPoint);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", PhotoCommentAction.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.e.f", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(PhotoCommentAction photoCommentAction, View view, JoinPoint thisJoinPoint) {
        // When c.d holds for the template and config K() is false, the ksad_ad_function_disable
        // text goes to y.a and no CommentListener is notified; this is the case in which a() does
        // not add one to the count.
        if (com.kwad.sdk.core.response.a.c.d(photoCommentAction.adTemplate) && !com.kwad.sdk.core.config.c.K()) {
            y.a(view.getContext(), view.getContext().getString(R.string.ksad_ad_function_disable));
        } else {
            photoCommentAction.notifyListeners();
        }

        // The comments callback and the report calls below run on every click, including a blocked
        // one.
        KsContentPage.KsVideoBtnClickListener ksVideoBtnClickListener = photoCommentAction.a_5.a.f;
        if (ksVideoBtnClickListener != null) {
            ksVideoBtnClickListener.onCommentsClick(com.kwad.sdk.core.response.a.c.h(photoCommentAction.adTemplate));
        }
        com.kwad.sdk.core.report.d.g(photoCommentAction.a_5.k);
        AdTemplate adTemplate = photoCommentAction.a_5.k;
        com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate, 13, com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate), 0L, false);
    }

    /**
     * 评论按钮点击时回调的监听
     */
    public interface CommentListener {
        void onCommentAction(AdTemplate adTemplate, long playTime);
    }

    /**
     * 触发评论监听
     */
    private void notifyListeners() {
        // Each listener gets the same a_5.k template and a_5.h as its playTime argument; an empty
        // a_5.f means nothing is notified.
        for (CommentListener listener : this.a_5.f) {
            com.kwad.sdk.contentalliance.detail.c detailContext = this.a_5;
            listener.onCommentAction(detailContext.k, detailContext.h);
        }
    }

    @Override
    public void a() {
        super.a();
        com.kwad.sdk.contentalliance.detail.c detailContext = this.a_5;
        detailContext.r = true;
        this.adTemplate = detailContext.k;
        long commentCount = com.kwad.sdk.core.response.a.c.z(this.adTemplate);
        // 广告功能开启时，广告多计一条评论
        if (com.kwad.sdk.core.config.c.K() && com.kwad.sdk.core.response.a.c.d(this.adTemplate)) {
            commentCount = commentCount + 1;
        }
        this.commentButton.setCommentCount(commentCount);
        this.commentButton.setOnClickListener(this);
    }

    @Override
    public void c() {
        super.c();
        this.commentButton = (PhotoCommentButton) this.b_4;
    }

    public PhotoCommentButton createCommentButton() {
        return new PhotoCommentButton(t());
    }

    @Override
    public View h() {
        return createCommentButton();
    }

    @Override
    public void i_() {
        super.i_();
        // Clearing the listener also clears PhotoCommentButton.clickListener, so icon clicks
        // relayed by CommentButtonClickListener are dropped after this.
        this.commentButton.setOnClickListener(null);
    }
}
