/*
 * Handles taps on a feed item and opens that item's detail page. onInit routes clicks on the cover
 * image, the optional description text and the root view to this presenter, and onBind caches the
 * ad template, recycler view and page list from the caller context. A click goes to the aspect
 * inside a closure; the body skips fast repeats, reports a click value chosen by the view that was
 * hit, then openDetail fills the shared FeedDataCache and launches the detail screen, and
 * reportItemShow reports an action. With auto-scroll on, a PositionScroller registered with the
 * cache later reloads the page list and scrolls the recycler view after a delayed message.
 * onUnbind and onDestroy detach that listener and drop pending messages.
 */
package com.kwad.sdk.feed.kwai.kwai.presenter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.utils.AspectTest;
import com.kwad.sdk.click.kwai.FastClickChecker;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.AdClickReporter;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.PhotoInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.feed.detail.FeedDetailLauncher;
import com.kwad.sdk.feed.detail.FeedSlideParam;
import com.kwad.sdk.feed.kwai.FeedDataCache;
import com.kwad.sdk.feed.kwai.kwai.kwai.FeedItemBasePresenter;
import com.kwad.sdk.feed.kwai.kwai.kwai.FeedItemCallerContext;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.widget.recycler.item.context.ItemCallerContext;
import com.kwad.sdk.utils.ActionUtils;
import com.kwad.sdk.utils.WeakHandler;
import com.mob.adsdk.R;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedItemPresenter extends FeedItemBasePresenter
		implements View.OnClickListener {
	public TextView photoDescView;
	public ImageView coverImage;
	public Handler handler;
	public AdTemplate adTemplate;
	public RecyclerView recyclerView;
	public PageList<?, AdTemplate> pageList;
	public boolean autoScrollEnabled = true;
	public FeedDataCache.PositionListener scrollListener;

	@Override
	public void onClick(View v) {
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
		AspectTest aspect = AspectTest.aspectOf();
		Object[] state = {this, v, thisJoinPoint};
		// The state order must match the casts in FeedItemPresenter$AjcClosure1.run.
		aspect.onClickLitener(new FeedItemPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	static final void onClick_aroundBody0(FeedItemPresenter this__,
			View v__, JoinPoint thisJoinPoint) {
		if (FastClickChecker.isFastClick()) {
			return;
		}
		// Only the reported value depends on the view: the root view and any other view fall into
		// the last branch, and every path then opens the detail.
		if (v__ == this__.coverImage) {
			if (AdTemplateHelper.shouldReport(this__.adTemplate)) {
				AdClickReporter.reportClick
						(this__.adTemplate, 83);
			}
		} else if (v__ == this__.photoDescView) {
			if (AdTemplateHelper.shouldReport(this__.adTemplate)) {
				AdClickReporter.reportClick
						(this__.adTemplate, 24);
			}
		} else {
			if (AdTemplateHelper.shouldReport(this__.adTemplate)) {
				AdClickReporter.reportClick
						(this__.adTemplate, 79);
			}
		}
		// openDetail may return early without launching, but the action report below still runs.
		this__.openDetail();
		this__.reportItemShow();
	}

	// static join point of onClick, handed to the click aspect
	static {
		ajc$preClinit();
	}
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory
				factory = new org.aspectj.runtime.reflect.Factory
				("<Unknown>", FeedItemPresenter.class);
		ajc$tjp_0 = factory.makeSJP
				("method-execution",
						factory.makeMethodSig
								("1", "onClick", "com.kwad.sdk.feed.kwai.kwai.a.a",
										"android.view.View", "arg0", "", "void"), 0);
	}

	/**
	 * Static accessors for the handler, page list and recycler view; setHandler returns the
	 * handler it stored so a caller can use it inline.
	 */
	public static Handler setHandler(FeedItemPresenter presenter, Handler handler) {
		presenter.handler = handler;
		return handler;
	}

	public static PageList getPageList(FeedItemPresenter presenter) {
		return presenter.pageList;
	}

	public static Handler getHandler(FeedItemPresenter presenter) {
		return presenter.handler;
	}

	public static RecyclerView getRecyclerView(FeedItemPresenter presenter) {
		return presenter.recyclerView;
	}

	private void openDetail() {
		ItemCallerContext context = (FeedItemCallerContext) this.callerContext;
		AdTemplate adTemplate = (AdTemplate) context.data;
		SceneImpl mAdScene = adTemplate.mAdScene;
		// Without a scene there is no entry scene for the slide parameters, so nothing is cached
		// or launched.
		if (mAdScene == null) {
			return;
		}
		List<AdTemplate> dataList = context.pageList.getItems();
		// The same list object is marked at this item's position and then stored in the shared
		// cache.
		ActionUtils.markSelected(dataList, ((FeedItemCallerContext) this.callerContext).position);
		FeedDataCache.getInstance().setData(dataList);
		FeedDataCache.getInstance().refresh();
		if (autoScrollEnabled) {
			// getScrollListener creates one PositionScroller per presenter lazily, so repeated
			// opens hand the cache the same listener object.
			FeedDataCache.getInstance().addPositionListener(getScrollListener());
		}
		FeedSlideParam feedSlideParam = new FeedSlideParam();
		feedSlideParam.mEntryScene = mAdScene.entryScene;
		feedSlideParam.mSelectedPosition = ((FeedItemCallerContext) this.callerContext).position;
		feedSlideParam
				.mIsWallpaperPage = PhotoInfoHelper
				.isWallpaper(AdTemplateHelper.getPhotoInfo(adTemplate));
		FeedDetailLauncher.launch(((FeedItemCallerContext) this.callerContext).launchContext, feedSlideParam);
	}

	private FeedDataCache.PositionListener getScrollListener() {
		if (scrollListener == null) {
			scrollListener = new PositionScroller(this);
		}
		return scrollListener;
	}

	private void reportItemShow() {
		AdReportManager.reportAction(((FeedItemCallerContext) this.callerContext).data, 1);
	}

	@Override
	public void onBind() {
		super.onBind();
		ItemCallerContext context = (FeedItemCallerContext) this.callerContext;
		adTemplate = (AdTemplate) context.data;
		recyclerView = context.recyclerView;
		pageList = context.pageList;
	}

	@Override
	public void onInit() {
		super.onInit();
		coverImage = (ImageView) findView(R.id.ksad_feed_item_cover);
		photoDescView = (TextView) findView(R.id.ksad_feed_item_photo_desc);
		coverImage.setOnClickListener(this);
		// The description view may be missing from the layout, so only it is null-checked.
		if (photoDescView != null) {
			photoDescView.setOnClickListener(this);
		}
		getRootView().setOnClickListener(this);
	}

	@Override
	public void onUnbind() {
		super.onUnbind();
		// removeCallbacksAndMessages(null) drops every pending message, so a queued scroll does
		// not run after unbind or destroy.
		if (scrollListener != null) {
			FeedDataCache.getInstance().removePositionListener(scrollListener);
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (scrollListener != null) {
			FeedDataCache.getInstance().removePositionListener(scrollListener);
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Returns this for chaining; openDetail reads the flag at click time, so it must be set before
	 * the tap.
	 */
	public FeedItemPresenter setAutoScroll(boolean autoScrollEnabled) {
		this.autoScrollEnabled = autoScrollEnabled;
		return this;
	}

	public static class PositionScroller implements FeedDataCache.PositionListener, WeakHandler.MessageListener {
		public final int messageWhat = 100;
		/**
		 * Held weakly so a listener left in the cache does not keep the presenter alive; each
		 * callback returns early once it is cleared.
		 */
		public WeakReference<FeedItemPresenter> presenterRef;

		public PositionScroller(FeedItemPresenter presenter) {
			presenterRef = new WeakReference(presenter);
		}

		@Override
		public void onPositionClick(int pos) {
			Logger.log("FeedHomeItemClickPresenter", "position=" + pos);
			FeedItemPresenter presenter = presenterRef.get();
			if (presenter == null) {
				return;
			}
			if (presenter.pageList == null) {
				return;
			}
			// Reloads first, then queues the scroll 100 ms later: for pos 7 the message carries
			// what 100 and arg1 7, and handleMessage calls scrollToPosition(7). The handler is
			// created lazily as a WeakHandler given this scroller.
			presenter.pageList.reload();
			if (presenter.handler == null) {
				presenter.handler = new WeakHandler(this);
			}
			Message msg = Message
					.obtain(presenter.handler);
			msg.what = messageWhat;
			msg.arg1 = pos;
			presenter.handler.sendMessageDelayed(msg, 100L);
		}

		@Override
		public void handleMessage(Message msg) {
			FeedItemPresenter presenter = presenterRef.get();
			if (presenter == null) {
				return;
			}
			// Only messages whose what is 100, the value of messageWhat, are acted on; arg1
			// carries the position.
			if (msg.what == 100) {
				int pos = msg.arg1;
				presenter.recyclerView.scrollToPosition(pos);
			}
		}
	}
}
