/*
 * Runs the original more-button click when the wrapping join point is proceeded, unpacking
 * listener, view and join point from the state array that onClick filled and calling onClickBody.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreButtonClickListener$ClickClosure extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        View view = (View) this.state[1];
        MoreButtonClickListener.onClickBody((MoreButtonClickListener) this.state[0], view, (JoinPoint) this.state[2]);
        return null;
    }

    public MoreButtonClickListener$ClickClosure(Object[] objArr) {
        super(objArr);
    }
}
