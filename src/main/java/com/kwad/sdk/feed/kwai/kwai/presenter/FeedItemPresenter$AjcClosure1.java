/*
 * Carries a FeedItemPresenter click as an AspectJ around-closure; run casts state entries 0 to 2
 * to presenter, view and join point and invokes the click body.
 */
package com.kwad.sdk.feed.kwai.kwai.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedItemPresenter$AjcClosure1 extends AroundClosure {
	public FeedItemPresenter$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		FeedItemPresenter.onClick_aroundBody0((FeedItemPresenter) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
