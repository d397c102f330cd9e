/*
 * Runs PhotoLikeAction's click handling when the join point is proceeded, casting the state slots
 * set in onClick back to the action, view and join point.
 */
package com.kwad.sdk.contentalliance.detail.photo.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoLikeAction$ClickClosure extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        View view = (View) this.state[1];
        PhotoLikeAction.onClickBody((PhotoLikeAction) this.state[0], view, (JoinPoint) this.state[2]);
        return null;
    }

    public PhotoLikeAction$ClickClosure(Object[] objArr) {
        super(objArr);
    }
}
