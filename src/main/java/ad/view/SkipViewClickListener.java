/*
 * Handles a tap on a skip view that the caller supplied through SplashView.setSkipView. onClick
 * routes the tap through AspectTest's click advice by way of a closure. The real body tells the
 * splash listener the ad was dismissed, just as the built-in skip badge does.
 */
package ad.view;

import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkipViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final SplashView splashView;

    static {
        ajc$preClinit();
    }

    public SkipViewClickListener(SplashView splashView) {
        this.splashView = splashView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashView.java", SkipViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.h$b", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Only notifies the listener; removing the splash view and stopping its timer are left to
     * others.
     */
    static final void onClick_aroundBody0(SkipViewClickListener skipViewClickListener, View view, JoinPoint joinPoint) {
        skipViewClickListener.splashView.splashAdListener.onAdDismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest aspect = AspectTest.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClickLitener(new SkipViewClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
