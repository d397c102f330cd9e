/*
 * Holds the presenter, clicked view and join point in its state array, and run passes them in that
 * order to CallButtonPresenter.onClick_aroundBody0, always returning null.
 */
package com.kwad.sdk.reward.presenter.endcard.actions;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallButtonPresenter$AjcClosure1 extends AroundClosure {
    public CallButtonPresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallButtonPresenter.onClick_aroundBody0((CallButtonPresenter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
