/*
 * When the around advice for d's onClick proceeds, unpacks the stored presenter, view and join
 * point and runs d.onClick_aroundBody0 with them.
 */
package com.kwad.sdk.reward.presenter.platdetail.kwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class d$AjcClosure1 extends AroundClosure {
    public d$AjcClosure1(Object[] objectArr) {
        super(objectArr);
    }

    @Override
    public Object run(Object[] objectArr) {
        Object[] objArr = this.state;
        d.onClick_aroundBody0((d) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
