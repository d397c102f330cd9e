/*
 * Handles a tap on the skip badge that SplashView draws for itself when no skip view was supplied.
 * onClick sends the call through AspectTest's click advice, and the real body only tells the
 * splash listener that the ad was dismissed.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DefaultSkipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final SplashView splashView;

    static {
        ajc$preClinit();
    }

    public DefaultSkipClickListener(SplashView splashView) {
        this.splashView = splashView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashView.java", DefaultSkipClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.h$c", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Leaves SplashView's five second timer in place; that timer is cleared only when the view is
     * detached from its window.
     */
    static final void onClick_aroundBody0(DefaultSkipClickListener defaultSkipClickListener, View view, JoinPoint joinPoint) {
        defaultSkipClickListener.splashView.splashAdListener.onAdDismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClickLitener(new DefaultSkipClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
