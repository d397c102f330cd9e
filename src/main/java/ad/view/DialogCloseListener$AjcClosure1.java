/*
 * Carries a DialogCloseListener tap's listener, view and join point so AspectJ around-advice can
 * invoke the close body through run.
 */
package ad.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogCloseListener$AjcClosure1 extends AroundClosure {

    public DialogCloseListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the args array built in DialogCloseListener.onClick.
        Object[] closureState = this.state;
        DialogCloseListener.onClick_aroundBody0((DialogCloseListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
