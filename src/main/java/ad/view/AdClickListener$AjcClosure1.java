/*
 * Holds the clicked listener, view and join point so that AspectTest's around advice can run
 * AdClickListener's real click body when it proceeds.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickListener$AjcClosure1 extends AroundClosure {
    public AdClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AdClickListener.onClick_aroundBody0((AdClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
