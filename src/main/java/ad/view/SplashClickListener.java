/*
 * Handles a tap anywhere on the splash ad; the listener is only attached once the image has loaded
 * and the countdown has started. onClick hands a closure to AspectTest's click advice. The real
 * body reports the click to the splash listener and then lets AdClickHandler act on the view's ad
 * entity, using the view's context.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import d2.util.AdClickHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final SplashView splashView;

    static {
        ajc$preClinit();
    }

    public SplashClickListener(SplashView splashView) {
        this.splashView = splashView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashView.java", SplashClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.h$e", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The listener is told before the click is handled, and the splash countdown keeps running
     * afterwards.
     */
    static final void onClick_aroundBody0(SplashClickListener splashClickListener, View view, JoinPoint joinPoint) {
        splashClickListener.splashView.splashAdListener.onAdClick();
        AdClickHandler.getInstance().handleClick(splashClickListener.splashView.getContext(), splashClickListener.splashView.adEntity);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClickLitener(new SplashClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
