/*
 * Dismisses the share dialog when its close area is tapped, behind a time-based throttle. onClick
 * builds an AspectJ join point from the static part that the static initializer prepares and
 * passes it, with the AspectTest instance from aspectOf(), to onClickAdvice. That method runs
 * onClickBody only when the time since the last click stored on that instance is at least the
 * filter time.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ShareDialogCloseClickListener implements android.view.View.OnClickListener {
	final Dialog dialog;

	ShareDialogCloseClickListener(Dialog param1) {
		super();
		dialog = param1;
	}

	private final static void onClickBody(ShareDialogCloseClickListener ajc$this,
			View v, org.aspectj.lang.JoinPoint ajc$jp) {
		{

		    ajc$this.dialog.dismiss();

		}
	}

	static {
		ShareDialogCloseClickListener.ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$sjp_0;

	private static void ajc$preClinit() {
		Factory factory = new Factory("ShareDialogUtils.java", ShareDialogCloseClickListener.class);
		ajc$sjp_0 = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig("1", "onClick",
						"com.norvaren.zhengbaooncloud.utils.ShareDialogUtils$1", "android.view.View", "v",
						"", "void"), 80);
	}

	@Override
	public void onClick(View v) {
		JoinPoint linkClosureAndJoinPoint= Factory.makeJP(ajc$sjp_0,this, this, v);
		onClickAdvice(this,v,linkClosureAndJoinPoint,AspectTest.aspectOf(),(ProceedingJoinPoint)linkClosureAndJoinPoint);
	}

	// 过滤短时间内的重复点击
	private static final void onClickAdvice(ShareDialogCloseClickListener clicked, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
		long currentTime = System.currentTimeMillis();
		long invokeTime=AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest);
		long FILTER_TIME=AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest);

		// With a stored time of 1000 ms and a filter of 500 ms, a click at 1499 ms gives 499 and
		// is dropped, while one at 1500 ms passes and becomes the new stored time.
		if ((currentTime-invokeTime)>=FILTER_TIME){
		AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
		{
			// Any Throwable from the body is printed and swallowed, so a failing dismiss never
			// reaches the caller.
			try {
				onClickBody(clicked,v, proceedingJoinPoint);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}}
}
