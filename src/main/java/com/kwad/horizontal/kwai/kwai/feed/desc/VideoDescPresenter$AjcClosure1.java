/*
 * Around-advice closure for VideoDescPresenter.onClick. When the aspect proceeds, it unpacks the
 * presenter, the view and the join point from its state array and runs onClickBody.
 */
package com.kwad.horizontal.kwai.kwai.feed.desc;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoDescPresenter$AjcClosure1 extends AroundClosure {
    public VideoDescPresenter$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        VideoDescPresenter.onClickBody((VideoDescPresenter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
