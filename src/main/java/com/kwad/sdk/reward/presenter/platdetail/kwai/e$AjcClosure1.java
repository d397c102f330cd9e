/*
 * When the around advice for e's onClick proceeds, unpacks the stored presenter, view and join
 * point from state and runs e.onClick_aroundBody0.
 */
package com.kwad.sdk.reward.presenter.platdetail.kwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class e$AjcClosure1 extends AroundClosure {
    public e$AjcClosure1(Object[] objectArr) {
        super(objectArr);
    }

    @Override
    public Object run(Object[] objectArr) {
        Object[] objArr = this.state;
        e.onClick_aroundBody0((e) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
