/*
 * Routes a click on a native ad view through an AspectJ around-advice before forwarding it to the
 * ad item's click handler along with the container. The static join-point description is built
 * once at class load. Each onClick wraps this listener, the view and a fresh join point in
 * ViewClickListenerAjcClosure1 and hands it to AspectTest, which may go on to run
 * onClick_aroundBody0.
 */
package ads.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.norvaren.zhengbaooncloud.utils.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Clicks are woven by AspectJ: AspectTest decides whether the original body runs.
public class ViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final NativeAdLoader.NativeAdItem nativeAdItem;
    public final ViewGroup container;

    static {
        ajc$preClinit();
    }

    public ViewClickListener(NativeAdLoader.NativeAdItem nativeAdItem, ViewGroup container) {
        this.nativeAdItem = nativeAdItem;
        this.container = container;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BdAdAdapter.java", ViewClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The click body itself: handleClick receives the container, not the clicked view.
     */
    static final void onClick_aroundBody0(ViewClickListener listener, View view, JoinPoint point) {
        listener.nativeAdItem.callback.handleClick(listener.container);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        AspectTest test = AspectTest.aspectOf();
        Object[] args = {this, view, point};
        test.onClickLitener(new ViewClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
