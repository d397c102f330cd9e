/*
 * Drives the close button of a feed item. onInit finds the close image, makes this presenter its
 * click listener and paints it from the color style. onBind takes the item's ad template and page
 * list from the caller context and registers a theme listener, which onUnbind removes. A click is
 * handed to the aspect's onClickLitener inside a closure, and the body reached through it ignores
 * fast repeat clicks, reports a click on the close view when the template allows, and removes the
 * template from the page list. onStatusChanged repaints the icon from the current color style when
 * the theme status changes.
 */
package com.kwad.sdk.feed.kwai.kwai.presenter;

import android.view.View;
import android.widget.ImageView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.click.kwai.FastClickChecker;
import com.kwad.sdk.core.report.AdClickReporter;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.feed.kwai.kwai.kwai.FeedItemBasePresenter;
import com.kwad.sdk.feed.kwai.kwai.kwai.FeedItemCallerContext;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.widget.recycler.item.context.ItemCallerContext;
import com.kwad.sdk.theme.ThemeChangeListener;
import com.kwad.sdk.theme.ThemeListenerWrapper;
import com.kwad.sdk.theme.ThemeManager;
import com.kwad.sdk.theme.ViewStyler;
import com.mob.adsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseButtonPresenter extends FeedItemBasePresenter
		implements View.OnClickListener, ThemeChangeListener {
	public ThemeListenerWrapper adListener;
	public ImageView closeView;
	public AdTemplate adTemplate;
	public PageList<?, AdTemplate> pageList;

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
		AspectTest aspect = AspectTest.aspectOf();
		Object[] state = {this, v, thisJoinPoint};
		// The state order must match the indexes that CloseButtonPresenter$AjcClosure1.run casts:
		// presenter, view, join point.
		aspect.onClickLitener(new CloseButtonPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	static final void onClick_aroundBody0(CloseButtonPresenter this__,
										  View v__, JoinPoint thisJoinPoint) {
		if (FastClickChecker.isFastClick()) {
			return;
		}
		if (v__ == this__.closeView) {
			if (AdTemplateHelper.shouldReport(this__.adTemplate)) {
				AdClickReporter.reportClick
						(this__.adTemplate, 69);
			}
		}
		// Removal runs for any click that passes the fast-click check, whichever view it came
		// from, and relies on onBind having set pageList and adTemplate.
		this__.pageList.remove(this__.adTemplate);
	}

	@Override
	public void onBind() {
		super.onBind();
		ItemCallerContext context = (FeedItemCallerContext) this.callerContext;
		adTemplate = (AdTemplate) context.data;
		pageList = context.pageList;
		adListener = new ThemeListenerWrapper(this);
		ThemeManager.getInstance().register(adListener);
	}

	@Override
	public void onInit() {
		super.onInit();
		closeView = (ImageView) findView(R.id.ksad_feed_item_close);
		closeView.setOnClickListener(this);
		ViewStyler.applyImage(closeView, getColorStyle().closeIcon);
	}

	@Override
	public void onUnbind() {
		super.onUnbind();
		// Unregisters the same wrapper instance that onBind created, so each bind and unbind pair
		// leaves the theme manager's registrations as they were.
		ThemeManager.getInstance().unregister(adListener);
	}

	@Override
	public void onStatusChanged(int status) {
		ViewStyler.applyImage(closeView, getColorStyle().closeIcon);
	}

	// static join point of onClick, handed to the click aspect
	static {
		ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory
				factory = new org.aspectj.runtime.reflect.Factory
				("<Unknown>", CloseButtonPresenter.class);
		ajc$tjp_0 = factory.makeSJP
				("method-execution",
						factory.makeMethodSig
								("1", "onClick", "com.kwad.sdk.feed.kwai.kwai.a.b",
										"android.view.View", "arg0", "", "void"), 0);
	}
}
