/*
 * Click listener created by PhotoCommentButton for its comment icon; each click goes through the
 * AspectTest aspect first and is then relayed to whatever listener was set on the button. onClick
 * wraps itself, the view and a runtime join point in a ClickClosure, and proceeding that closure
 * runs onClickBody.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentButtonClickListener implements View.OnClickListener {
    public final PhotoCommentButton photoCommentButton;

    public CommentButtonClickListener(PhotoCommentButton photoCommentButton) {
        this.photoCommentButton = photoCommentButton;
    }

    // 点击经由 AspectTest 切面转发到 onClickBody
    @Override
    public void onClick(View view) {
        AspectTest aspectOf = AspectTest.aspectOf();
        // The state array order (listener, view, join point) must match the indices
        // ClickClosure.run casts back.
        ProceedingJoinPoint linkClosureAndJoinPoint = new CommentButtonClickListener$ClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
        aspectOf.onClickLitener(linkClosureAndJoinPoint);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", CommentButtonClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.e.g$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(CommentButtonClickListener commentButtonClickListener, View view, JoinPoint thisJoinPoint) {
        // With no listener set on the button the click is dropped; otherwise the button, not the
        // icon, is passed as the clicked view.
        if (PhotoCommentButton.getClickListener(commentButtonClickListener.photoCommentButton) != null) {
            PhotoCommentButton.getClickListener(commentButtonClickListener.photoCommentButton).onClick(commentButtonClickListener.photoCommentButton);
        }
    }
}
