/*
 * Holds the listener, view and join point as state and, when the aspect proceeds, replays the
 * click body with them, ignoring run's own argument.
 */
package ads.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickListenerAjcClosure1 extends AroundClosure { public ViewClickListenerAjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; ViewClickListener.onClick_aroundBody0((ViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; }}
