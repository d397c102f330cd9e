/*
 * Holds the arguments of a CloseDialogPresenter click for AspectTest's onClickLitener. run unpacks
 * state slots 0, 1 and 2 as the presenter, the clicked view and the join point, calls the click
 * body and returns null.
 */
package com.kwad.horizontal.kwai.kwai.feed.kwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseDialogPresenter$AjcClosure1 extends AroundClosure {
    public CloseDialogPresenter$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        CloseDialogPresenter.onClick_aroundBody0((CloseDialogPresenter) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
