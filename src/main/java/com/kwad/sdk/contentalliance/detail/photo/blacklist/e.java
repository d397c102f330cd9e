/*
 * Share button for live content. A click goes through AspectTest as an AspectJ closure; the body
 * passes the live link code to n.a and y.a when one exists, then hands itself to the share
 * listener d_4 and files a report event for the template.
 */
package com.kwad.sdk.contentalliance.detail.photo.blacklist;

import android.text.TextUtils;
import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.live.mode.LiveInfo;
import com.kwad.sdk.utils.y;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class e extends o
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    static {
        ajc$preClinit();
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("<Unknown>", e.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.c.e", "android.view.View", "arg0", "", "void"), 0);
    }
    
    /**
     * Each step checks its own nulls: the link step needs a template, a LiveInfo and a non-empty
     * linkCode, the listener call needs only d_4, and the report needs only a template, so a
     * template without live info is still reported.
     */
    static final void onClick_aroundBody0(final e liveLinkShareButton, final View view, final JoinPoint joinPoint) {
        final AdTemplate adTemplate = liveLinkShareButton.c_4.a_4;
        if (adTemplate != null) {
            final LiveInfo mLiveInfo = adTemplate.mLiveInfo;
            if (mLiveInfo != null) {
                if (!TextUtils.isEmpty(mLiveInfo.linkCode)) {
                    com.kwad.sdk.utils.n.a(liveLinkShareButton.t(), "ksadsdk_share_url", adTemplate.mLiveInfo.linkCode);
                    y.a(liveLinkShareButton.t(), "\u94fe\u63a5\u5df2\u7ecf\u590d\u5236\uff0c\u5feb\u5206\u4eab\u7ed9\u597d\u53cb\u5427");
                }
            }
        }
        final com.kwad.sdk.contentalliance.detail.photo.e.c shareActionListener = liveLinkShareButton.d_4;
        if (shareActionListener != null) {
            shareActionListener.a(liveLinkShareButton);
        }
        if (adTemplate != null) {
            // Event code 303 is built with a null third argument and sent through f.a once per
            // click.
            final com.kwad.sdk.core.report.l adReportEvent = new com.kwad.sdk.core.report.l(303L, adTemplate, null);
            com.kwad.sdk.core.report.f.a(adReportEvent);
        }
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint makeJP = Factory.makeJP(e.ajc$tjp_0, this, this, view);
        final AspectTest aspectOf = AspectTest.aspectOf();
        aspectOf.onClickLitener(new e$AjcClosure1(new Object[] { this, view, makeJP }).linkClosureAndJoinPoint(69648));
    }
}
