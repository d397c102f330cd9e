/*
 * A draggable frame layout that rotates through an ad group's items. show stores the placement,
 * group and listener, then starts a handler loop. Each loop step picks an item by weight, loads
 * its frame animation and reposts itself after the group's interval. When the frames load, the
 * view swaps in an animated image and an optional close button, sizes itself exactly to the item,
 * reports the show and calls onShow. A failed load reports the failure and calls onError. Taps go
 * to FloatClickListener and FloatCloseListener, which read state through the static getters.
 * Detaching from the window stops the loop.
 */
package ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;

import d2.constant.AdConstants;
import d2.model.AdGroup;
import d2.stats.StatsReporter;
import d2.util.DensityUtil;
import d2.util.FrameAnimationLoader;
import d2.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FloatView extends DraggableFrameLayout {

    public final Random random = new Random();
    /**
     * Made with the no-argument constructor, so it binds to the constructing thread's Looper. It
     * carries the single rotation Runnable.
     */
    public final Handler handler = new Handler();

    /**
     * Held in pixels; setAttachMargin converts from dp.
     */
    public int attachMargin;

    public String placementId;
    public AdSdk.FloatViewListener listener;
    public AdGroup adGroup;
    public AdGroup.AdItem currentAd;
    /**
     * False while an item's frames load. onMeasure ignores currentAd until this becomes true.
     */
    public boolean imageReady;
    /**
     * Sum of item weights, recomputed by getSumWeight on each scheduleRotation; selectAd draws a
     * number below it.
     */
    public int totalWeight;

    public FloatView(Context context) {
        super(context);
    }

    public static AdGroup.AdItem getCurrentAd(FloatView floatView) {
        return floatView.currentAd;
    }

    public static String getPlacementId(FloatView floatView) {
        return floatView.placementId;
    }

    public static AdSdk.FloatViewListener getFloatViewListener(FloatView floatView) {
        return floatView.listener;
    }

    @Override
    public int getAttachMargin() {
        return attachMargin;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued rotation posts so the loop stops once the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentAd != null && imageReady) {
            // A closeable 100 by 50 dp item measures at 105 by 55 dp, leaving a 5 dp strip for the
            // 10 dp close button at the top end.
            int gap = currentAd.isCloseable() ? 5 : 0;
            int realWidth = DensityUtil.dpToPx(getContext(), currentAd.getWidth() + gap);
            int realHeight = DensityUtil.dpToPx(getContext(), currentAd.getHeight() + gap);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void show(String placementId, AdGroup adGroup, AdSdk.FloatViewListener listener) {
        this.placementId = placementId;
        this.adGroup = adGroup;
        this.listener = listener;
        // Calling show again replaces the group and restarts the loop, because scheduleRotation
        // clears earlier posts.
        scheduleRotation();
    }

    public void setAttachMargin(int attachMargin) {
        this.attachMargin = DensityUtil.dpToPx(getContext(), attachMargin);
    }

    public final void scheduleRotation() {
        if (adGroup == null) {
            return;
        }
        // Must run before any selectAd. An empty item list returns null before drawing, but a
        // non-empty list whose weights sum to zero or less makes nextInt throw.
        getSumWeight();
        // Clears any earlier loop so only one rotation Runnable is ever pending.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                currentAd = selectAd();
                if (currentAd != null) {
                    loadImages();
                    // The interval is in seconds, so 30 reposts after 30000 ms. With an interval
                    // of 0 or less, or when no item is picked, the loop ends after this step.
                    if (adGroup.getInterval() > 0) {
                        handler.postDelayed(this, adGroup.getInterval() * 1000);
                    }
                }
            }
        });
    }

    public final void loadImages() {
        // Reset so onMeasure uses the incoming specs until the new frames arrive.
        imageReady = false;
        FrameAnimationLoader loader = new FrameAnimationLoader();
        ArrayList<String> urls = new ArrayList<>();
        // A frame count of 3 yields urls for frames 0, 1 and 2.
        for (int i = 0; i < currentAd.getFrameCount(); i++) {
            urls.add(buildImageUrl(i));
        }
        loader.setImageUrls(urls);
        loader.setFrameDuration(currentAd.getFrameDuration());
        loader.setSize(DensityUtil.dpToPx(getContext(), currentAd.getWidth()), DensityUtil.dpToPx(getContext(), currentAd.getHeight()));
        loader.setListener(new FrameAnimationLoader.FrameAnimationListener() {
            @Override
            public void onLoaded(AnimationDrawable drawable) {
                imageReady = true;
                // The old image and close button are removed only now, so the previous item stays
                // visible while the next one loads.
                removeAllViews();
                addImageView(drawable);
                addCloseButton();
                // Sent on every rotation whose frames load, not just the first.
                StatsReporter.getInstance().report(null, AdConstants.AD_TYPE_FLOAT, placementId, null, null,
                        1, 0, null);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onFailed() {
                // On failure the earlier views stay in place and imageReady stays false. The
                // already-posted next rotation still runs.
                StatsReporter.getInstance().report(null, AdConstants.AD_TYPE_FLOAT, placementId, null, null,
                        4, -11000, StringDecoder.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
                if (listener != null) {
                    listener.onError(null, -11000, StringDecoder.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
                }
            }
        });
        loader.load(getContext());
    }

    // Frame i is stored at the image url without its extension, followed by "/i.png".
    public final String buildImageUrl(int i) {
        String absoluteUrl = currentAd.getImageUrl();
        if (TextUtils.isEmpty(absoluteUrl)) {
            return "";
        }
        // For "a/b.gif" and i = 2, the url becomes "a/b/2.png". A missing url or one without a dot
        // yields an empty string that is still handed to the loader.
        int index = absoluteUrl.lastIndexOf(".");
        if (index == -1) {
            return "";
        }
        String prefix = absoluteUrl.substring(0, index);
        return prefix + "/" + i + ".png";
    }

    // Weighted random pick among the group's items.
    public final AdGroup.AdItem selectAd() {
        List<AdGroup.AdItem> items = adGroup.getItems();
        if (items == null || items.size() == 0) {
            return null;
        }
        // With weights 2, 5 and 3, totalWeight is 10: ran 0–1 picks the first item, 2–6 the second
        // and 7–9 the third.
        int ran = random.nextInt(totalWeight);
        int start = 0;
        for (AdGroup.AdItem item : items) {
            start += item.getWeight();
            if (ran < start) {
                return item;
            }
        }
        // Reached only when the running sum never passes ran, such as when the items changed after
        // getSumWeight ran.
        return null;
    }

    private void getSumWeight() {
        // Reset first so an empty group leaves 0 rather than the previous sum.
        totalWeight = 0;
        List<AdGroup.AdItem> items = adGroup.getItems();
        if (items == null || items.size() == 0) {
            return;
        }
        for (AdGroup.AdItem item : items) {
            totalWeight += item.getWeight();
        }
    }

    public final void addImageView(AnimationDrawable drawable) {
        ImageView imageView = new ImageView(getContext());
        int realWidth = DensityUtil.dpToPx(getContext(), currentAd.getWidth());
        int realHeight = DensityUtil.dpToPx(getContext(), currentAd.getHeight());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(realWidth, realHeight);
        // The image sits at the bottom start and the close button at the top end, so they overlap
        // only by the 5 dp gap onMeasure adds.
        params.gravity = Gravity.BOTTOM | Gravity.START;
        imageView.setOnClickListener(new FloatClickListener(this));
        imageView.setImageDrawable(drawable);
        // Started before addView, so the animation plays as soon as it appears.
        drawable.start();
        addView(imageView, params);
    }

    public final void addCloseButton() {
        if (!currentAd.isCloseable()) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.d2_float_close);
        // The close button is a 10 dp square.
        int closeBtnSize = DensityUtil.dpToPx(getContext(), 10);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(closeBtnSize, closeBtnSize);
        params.gravity = Gravity.END | Gravity.TOP;
        addView(imageView, params);
        imageView.setOnClickListener(new FloatCloseListener(this));
    }
}
