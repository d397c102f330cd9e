/*
 * Dismisses a dialog when its close control is tapped, behind a time-based throttle. onClick wraps
 * the click in an AspectJ join point built from the static part that the static initializer
 * prepares. It passes that join point, with the AspectTest instance from aspectOf(), to
 * onClickAdvice. onClickAdvice compares the current time with the last-click time read from that
 * instance and only then runs onClickBody, which dismisses the dialog.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class QualityGoodsCloseClickListener implements android.view.View.OnClickListener {
	final Dialog dialog;

	QualityGoodsCloseClickListener(Dialog param1) {
		super();
		dialog = param1;
	}

	private final static void onClickBody(QualityGoodsCloseClickListener ajc$this,
			View v, org.aspectj.lang.JoinPoint ajc$jp) {
		{
		    ajc$this.dialog.dismiss();

		}
	}

	static {
		QualityGoodsCloseClickListener.ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$sjp_0;

	private static void ajc$preClinit() {
		Factory factory = new Factory("QualityGoodsDialogUtils.java",
				QualityGoodsCloseClickListener.class);
		ajc$sjp_0 = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig("1", "onClick",
						"com.norvaren.zhengbaooncloud.utils.QualityGoodsDialogUtils$1", "android.view.View", "v",
						"", "void"), 39);
	}

	@Override
	public void onClick(View v) {
		// The static part must already exist here; the static initializer sets it when the class
		// loads, before any instance can receive a click.
		JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$sjp_0, this, this, v);
		onClickAdvice(this, v, linkClosureAndJoinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
	}

	// 过滤短时间内的重复点击
	private static final void onClickAdvice(QualityGoodsCloseClickListener clicked, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
		long currentTime = System.currentTimeMillis();
		long invokeTime = AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest);
		long FILTER_TIME = AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest);
		// Clicks inside the window are dropped with no feedback; with a stored time of 1000 ms and
		// a filter of 500 ms, a click at 1400 ms gives 400 and is ignored, while one at 1500 ms
		// passes because the test uses >=.
		if ((currentTime - invokeTime) >= FILTER_TIME) {
			AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
			{

				try {
					onClickBody(clicked, v, proceedingJoinPoint);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}



	}

}
