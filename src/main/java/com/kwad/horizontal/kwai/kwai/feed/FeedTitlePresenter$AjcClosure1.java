/*
 * Around-advice closure for FeedTitlePresenter.onClick. When the aspect proceeds, it unpacks the
 * presenter, the clicked view and the join point, in the order onClick stored them, and runs
 * onClickBody.
 */
package com.kwad.horizontal.kwai.kwai.feed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedTitlePresenter$AjcClosure1 extends AroundClosure {
    public FeedTitlePresenter$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        FeedTitlePresenter.onClickBody((FeedTitlePresenter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
