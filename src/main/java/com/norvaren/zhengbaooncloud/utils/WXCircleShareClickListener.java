/*
 * Passes the dialog's bitmap to the wxCircle callback held in ShareDialogUtils and then closes the
 * dialog, behind a time-based throttle. onClick builds an AspectJ join point from the static part
 * prepared at class load. It hands that join point, with the AspectTest instance from aspectOf(),
 * to onClickAdvice. onClickAdvice runs onClickBody only when the time since the last click stored
 * on that instance reaches the filter time.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class WXCircleShareClickListener implements android.view.View.OnClickListener {
	final Bitmap bitmap;
	final Dialog dialog;

	WXCircleShareClickListener(Bitmap param1, Dialog param2) {
		super();
		bitmap = param1;
		dialog = param2;
	}

	private final static void onClickBody(WXCircleShareClickListener ajc$this,
			View v, org.aspectj.lang.JoinPoint ajc$jp) {
		{
		    // The callback is read from the static field at click time; if it is still null this
		    // throws, the catch in onClickAdvice prints the exception and the dialog stays open.
		    ShareDialogUtils.wxCircleShareListener.WXCircleShare(ajc$this.bitmap);
			ajc$this.dialog.dismiss();
		}
	}

	static {
		WXCircleShareClickListener.ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$sjp_0;

	private static void ajc$preClinit() {
		Factory factory = new Factory("ShareDialogUtils.java", WXCircleShareClickListener.class);
		ajc$sjp_0 = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig("1", "onClick",
						"com.norvaren.zhengbaooncloud.utils.ShareDialogUtils$2", "android.view.View", "v",
						"", "void"), 87);
	}

	@Override
	public void onClick(View v) {
		JoinPoint linkClosureAndJoinPoint= Factory.makeJP(ajc$sjp_0,this, this, v);
		onClickAdvice(this,v,linkClosureAndJoinPoint,AspectTest.aspectOf(),(ProceedingJoinPoint)linkClosureAndJoinPoint);
	}

	// 过滤短时间内的重复点击
	private static final void onClickAdvice(WXCircleShareClickListener clicked, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
		long currentTime = System.currentTimeMillis();
		long invokeTime=AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest);
		long FILTER_TIME=AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest);

		if ((currentTime-invokeTime)>=FILTER_TIME){
		// Stored before the body runs, so a failing share still starts a new window.
		AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
		{
			try {
				onClickBody(clicked,v, proceedingJoinPoint);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}}
}
