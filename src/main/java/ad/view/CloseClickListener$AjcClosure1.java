/*
 * Holds the close listener, the clicked view and the join point so that AspectTest's around advice
 * can run CloseClickListener's real close body when it proceeds.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListener$AjcClosure1 extends AroundClosure {
    public CloseClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CloseClickListener.onClick_aroundBody0((CloseClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
