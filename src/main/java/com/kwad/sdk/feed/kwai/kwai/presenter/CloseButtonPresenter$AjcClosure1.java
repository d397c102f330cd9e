/*
 * Wraps a CloseButtonPresenter click as an AspectJ around-closure: run casts state entries 0, 1
 * and 2 to presenter, clicked view and join point, in that order, and calls the click body.
 */
package com.kwad.sdk.feed.kwai.kwai.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseButtonPresenter$AjcClosure1 extends AroundClosure {
	public CloseButtonPresenter$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CloseButtonPresenter.onClick_aroundBody0
				((CloseButtonPresenter) state[0], (View) state[1],
						(JoinPoint) state[2]);
		return null;
	}
}
