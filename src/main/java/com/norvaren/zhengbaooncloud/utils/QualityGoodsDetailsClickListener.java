/*
 * Opens the agreement page in WebViewActivity and closes the quality-goods dialog when the details
 * image is tapped. onClick builds an AspectJ join point from the static part prepared at class
 * load and passes it, with the AspectTest instance, to onClickAdvice. onClickAdvice lets the click
 * through only when enough time has passed since the last-click time stored on that instance. The
 * body then applies a second check through ButtonUtils before doing anything.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.WebViewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class QualityGoodsDetailsClickListener implements android.view.View.OnClickListener {
	final Activity activity;
	final Dialog dialog;

	QualityGoodsDetailsClickListener(Activity param1, Dialog param2) {
		super();
		activity = param1;
		dialog = param2;
	}

	private final static void onClickBody(QualityGoodsDetailsClickListener ajc$this,
			View v, org.aspectj.lang.JoinPoint ajc$jp) {
		// The page opens and the dialog closes only when ButtonUtils.isFastDoubleClick() returns
		// true; on false this click does nothing, even though onClickAdvice has already recorded
		// its time.
		if (ButtonUtils.isFastDoubleClick()) {
			// The URL is Constants.IP with the relative path appended directly, so Constants.IP
			// must end with a separator for the path to be well formed.
			ajc$this.activity.startActivity(new Intent(ajc$this.activity, WebViewActivity.class).
					putExtra("url", Constants.IP + "index/agreement/index"));
			ajc$this.dialog.dismiss();
		}
	}

	static {
		QualityGoodsDetailsClickListener.ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$sjp_0;

	private static void ajc$preClinit() {
		Factory factory = new Factory("QualityGoodsDialogUtils.java",
				QualityGoodsDetailsClickListener.class);
		ajc$sjp_0 = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION,
				factory.makeMethodSig("1", "onClick",
						"com.norvaren.zhengbaooncloud.utils.QualityGoodsDialogUtils$2", "android.view.View", "v",
						"", "void"), 46);
	}

	@Override
	public void onClick(View v) {
		JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$sjp_0, this, this, v);
		onClickAdvice(this, v, linkClosureAndJoinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
	}

	// 过滤短时间内的重复点击
	private static final void onClickAdvice(QualityGoodsDetailsClickListener clicked, View v, JoinPoint joinPoint, AspectTest aspectTest, ProceedingJoinPoint proceedingJoinPoint) {
		long currentTime = System.currentTimeMillis();
		long invokeTime = AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest);
		long FILTER_TIME = AspectTest.ajc$inlineAccessFieldGet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$FILTER_TIMEM(aspectTest);

		if ((currentTime - invokeTime) >= FILTER_TIME) {
			// The time is read again after the check and stored before the body runs, so a body
			// that throws still counts as a click for the next window.
			AspectTest.ajc$inlineAccessFieldSet$com_norvaren_zhengbaooncloud_utils_AspectTest$com_norvaren_zhengbaooncloud_utils_AspectTest$sLastclick(aspectTest, System.currentTimeMillis());
			{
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
}
