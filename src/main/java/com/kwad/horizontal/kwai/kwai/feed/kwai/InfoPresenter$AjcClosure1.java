/*
 * Holds the arguments of an InfoPresenter click for AspectTest's onClickLitener. run casts state
 * slots 0 to 2 to the presenter, view and join point, calls the click body and returns null.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoPresenter$AjcClosure1 extends AroundClosure {
    public InfoPresenter$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        InfoPresenter.onClick_aroundBody0((InfoPresenter) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
