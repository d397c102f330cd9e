/*
 * Like button logic for a detail item: a() works out a count and state from the template and the
 * process-wide LikeState set, and each click flips between like and unlike, updating the button,
 * the set, reports and the KsContentPage like callback. Clicks are routed through the AspectTest
 * aspect before onClickBody runs. toggleLike only ever adds a like and is separate from the click
 * path.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.contentalliance.detail.photo.action.i;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoLikeAction extends com.kwad.sdk.contentalliance.detail.photo.e.a {
    /**
     * Running count shown on the button; set by computeLikeCount in a() and moved by one on each
     * like or unlike.
     */
    public long likeCount = 0;
    public long photoId;
    public i likeButton;

    // 点击经由 AspectTest 切面转发到 onClickBody
    @Override
    public void onClick(View view) {
        AspectTest aspectOf = AspectTest.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint = new PhotoLikeAction$ClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
        aspectOf.onClickLitener(linkClosureAndJoinPoint);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", PhotoLikeAction.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.e.h", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(PhotoLikeAction photoLikeAction, View view, JoinPoint thisJoinPoint) {
        boolean isAdd = true;
        // A true likeButton.a() is handled as an unlike (state 1, count minus one, photoId removed
        // from LikeState); otherwise it is a like with state 2, the same value a() uses for liked
        // photos.
        if (photoLikeAction.likeButton.a()) {
            // 已点赞，取消点赞
            isAdd = false;
            photoLikeAction.likeButton.setLikeState(1);
            photoLikeAction.likeCount = photoLikeAction.likeCount - 1;
            photoLikeAction.likeButton.setLikeCount(photoLikeAction.likeCount);
            LikeState.unmarkLiked(photoLikeAction.photoId);
            com.kwad.sdk.core.report.d.d(photoLikeAction.a_5.k);
            AdTemplate adTemplate = photoLikeAction.a_5.k;
            com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate, 16, com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate), 0L, false);
        } else {
            photoLikeAction.likeButton.setLikeState(2);
            photoLikeAction.likeCount = photoLikeAction.likeCount + 1;
            photoLikeAction.likeButton.setLikeCount(photoLikeAction.likeCount);
            LikeState.markLiked(photoLikeAction.photoId);
            // Like reports carry (1, 2) here while toggleLike reports (1, 1), so the last argument
            // separates the two paths.
            com.kwad.sdk.core.report.d.d(photoLikeAction.a_5.k, 1, 2);
            AdTemplate adTemplate = photoLikeAction.a_5.k;
            com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate, 12, com.kwad.sdk.contentalliance.detail.ec.b.a(adTemplate), 0L, false);
        }
        com.kwad.sdk.contentalliance.detail.c detailContext = photoLikeAction.a_5;
        KsContentPage.KsVideoBtnClickListener ksVideoBtnClickListener = detailContext.a.f;
        if (ksVideoBtnClickListener != null) {
            ksVideoBtnClickListener.onClickLikeBtn(com.kwad.sdk.core.response.a.c.h(detailContext.k), isAdd);
        }
    }

    /**
     * Negative counts from c.y are clamped to 0 before the local like is added; for a liked photo,
     * -3 gives 1 and 10 gives 11.
     */
    private long computeLikeCount() {
        long likeCount = com.kwad.sdk.core.response.a.c.y(this.a_5.k);
        if (likeCount < 0) {
            likeCount = 0;
        }
        // 本地记录已点赞的作品多计一次
        if (LikeState.isLiked(this.photoId)) {
            return likeCount + 1;
        }
        return likeCount;
    }


    @Override
    public void a() {
        super.a();
        com.kwad.sdk.contentalliance.detail.c detailContext = this.a_5;
        detailContext.q = true;
        this.photoId = com.kwad.sdk.core.response.a.c.G(detailContext.k);
        this.likeCount = computeLikeCount();
        // State and count come from the same LikeState check, so a liked photo shows state 2 with
        // its extra one already counted.
        this.likeButton.a(LikeState.isLiked(this.photoId) ? 2 : 1, this.likeCount);
        this.likeButton.setOnClickListener(this);
    }

    @Override
    public void c() {
        super.c();
        this.likeButton = (i) g();
    }

    public i createLikeButton() {
        return new i(t());
    }

    @Override
    public View h() {
        return createLikeButton();
    }

    /**
     * Adds a like only when likeButton.a() is false, like the click path's like branch but without
     * its ec.b.a call or page callback; otherwise it only reports (2, 1).
     */
    public void toggleLike() {
        if (!this.likeButton.a()) {
            this.likeButton.setLikeState(2);
            this.likeCount = this.likeCount + 1;
            this.likeButton.setLikeCount(this.likeCount);
            LikeState.markLiked(this.photoId);
            com.kwad.sdk.core.report.d.d(this.a_5.k, 1, 1);
            return;
        }
        com.kwad.sdk.core.report.d.d(this.a_5.k, 2, 1);
    }

    @Override
    public void i_() {
        super.i_();
        this.likeButton.setOnClickListener(null);
        this.likeButton.b();
    }

    /**
     * In-memory record of photo ids liked in this process, shared by all PhotoLikeAction instances
     * and lost when the process ends; set semantics make repeated marks or unmarks of one id have
     * no further effect.
     */
    public static class LikeState {
        public static Set<Long> likedPhotoIds = new HashSet<>();

        public static void markLiked(long photoId) {
            likedPhotoIds.add(photoId);
        }

        public static void unmarkLiked(long photoId) {
            likedPhotoIds.remove(photoId);
        }

        public static boolean isLiked(long photoId) {
            return likedPhotoIds.contains(photoId);
        }

    }
}
