/*
 * Click listener created by PhotoMoreButton for its more icon. Each click first goes to the
 * AspectTest aspect as a linked ProceedingJoinPoint, and proceeding runs onClickBody, which
 * forwards to the listener stored on the button.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreButtonClickListener implements View.OnClickListener {
    public final PhotoMoreButton photoMoreButton;

    public MoreButtonClickListener(PhotoMoreButton photoMoreButton) {
        this.photoMoreButton = photoMoreButton;
    }

    // 点击经由 AspectTest 切面转发到 onClickBody
    @Override
    public void onClick(View view) {
        AspectTest aspectOf = AspectTest.aspectOf();
        // Slot order this, view, join point is what MoreButtonClickListener$ClickClosure.run reads
        // back by index.
        ProceedingJoinPoint linkClosureAndJoinPoint = new MoreButtonClickListener$ClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
        aspectOf.onClickLitener(linkClosureAndJoinPoint);
    }

    /**
     * Filled once by preClinit in the static initializer, so it is set before any onClick builds a
     * runtime join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("<Unknown>", MoreButtonClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.kwad.sdk.contentalliance.detail.photo.e.e$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void onClickBody(MoreButtonClickListener moreButtonClickListener, View view, JoinPoint thisJoinPoint) {
        // Without a stored listener the click ends here.
        if (PhotoMoreButton.getClickListener(moreButtonClickListener.photoMoreButton) != null) {
            PhotoMoreButton.getClickListener(moreButtonClickListener.photoMoreButton).onClick(moreButtonClickListener.photoMoreButton);
        }
    }
}
