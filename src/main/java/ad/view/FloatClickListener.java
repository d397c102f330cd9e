/*
 * Handles taps on the float ad's image through the AspectTest aspect. The body reads the action
 * type and click url of the float view's current item. When the type equals one fixed decoded
 * value, it opens the url in the SDK web activity. It always reports event code 2 for the
 * placement and notifies the float listener when one is set.
 */
package ad.view;

import android.app.Activity;
import android.view.View;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.mob.adsdk.AdSdk;

import d2.constant.AdConstants;
import d2.stats.StatsReporter;
import d2.util.StringDecoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FloatClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    public final FloatView floatView;

    public FloatClickListener(FloatView floatView) {
        this.floatView = floatView;
    }

    static final void onClick_aroundBody0(FloatClickListener clickListener, View view, JoinPoint joinPoint) {
        // currentAd is read at tap time, not when the listener was made. A rotation swaps
        // currentAd before the new frames arrive, so a tap in that window uses the new item's type
        // and url on the old image.
        String type = FloatView.getCurrentAd(clickListener.floatView).getActionType();
        String clickUrl = FloatView.getCurrentAd(clickListener.floatView).getClickUrl();
        if (StringDecoder.decode("'9<").equals(type)) {
            // The cast only works when the float view was created with an Activity context;
            // otherwise it throws ClassCastException.
            AdSdk.getInstance().startWebActivity((Activity) clickListener.floatView.getContext(), clickUrl, null);
        }
        // This report is sent whether or not the web activity was opened.
        StatsReporter.getInstance().report(null, AdConstants.AD_TYPE_FLOAT, FloatView.getPlacementId(clickListener.floatView), null, null,
                2, 0, null);
        // The float listener is optional here, unlike the interstitial dialog's listener.
        if (FloatView.getFloatViewListener(clickListener.floatView) != null) {
            FloatView.getFloatViewListener((clickListener.floatView)).onClick();
        }
    }

    @Override
    public void onClick(View view) {
        // The array order must match FloatClickListener$AjcClosure1.run.
        Object[] args = new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)};
        AspectTest.aspectOf().onClickLitener(new FloatClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FloatView.java", FloatClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d2.l1.c$c", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }
}
