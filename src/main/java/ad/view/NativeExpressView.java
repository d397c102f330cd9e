/*
 * Builds a white, padded, vertical ad card from an AdInfo2: description text, then an image sized
 * by a ratio with an ad label in its corner, then a row with the title and a close button. Callers
 * must set the ad entity, image ratio, width, listener and unit id before calling render. render
 * clears any old children, adds the three parts in that order, attaches AdClickListener to the
 * whole card and reports the show. The close button's CloseClickListener removes the card from its
 * parent and reports the close.
 */
package ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.adsdk.R;

import d2.ad.listener.NativeExpressAdListener;
import d2.imageloader.ImageLoader2;
import d2.model.AdInfo2;
import d2.util.AdLabelFactory;
import d2.util.DensityUtil;

public class NativeExpressView extends LinearLayout {

    public String unitId;
    public AdInfo2 adEntity;
    /**
     * The image's width divided by its height, since addImage divides the width by it. A ratio of
     * zero gives Infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    public double imageRatio;
    /**
     * Card width, run through DensityUtil.dp like the other sizes here before the image height is
     * worked out from it.
     */
    public float width;
    public NativeExpressAdListener nativeExpressListener;

    public NativeExpressView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp(getContext(), 15);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * Does nothing when the card has no parent or when the parent is not a ViewGroup.
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(NativeExpressView.this);
        }
    }

    /**
     * removeAllViews runs first, so calling render again rebuilds the content rather than
     * duplicating it. onAdShow fires on every call, after the views are added.
     */
    public void render() {
        removeAllViews();
        addTitle();
        addImage();
        addHeader();
        setOnClickListener(new AdClickListener(this));
        nativeExpressListener.onAdShow(unitId);
    }

    public void setAdEntity(AdInfo2 adEntity) {
        this.adEntity = adEntity;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setNativeExpressAdListener(NativeExpressAdListener listener) {
        this.nativeExpressListener = listener;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The title takes the leftover width through a width of 0 and a weight of 1. It keeps a gap of
     * DensityUtil.dp(15) from the fixed-size close icon on the right.
     */
    public final void addHeader() {
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(getContext());
        titleView.setText(adEntity.getTitle());
        titleView.setTextColor(0xFF626262);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(2);
        titleView.setTextSize(14);
        LinearLayout.LayoutParams titleViewLp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewLp.weight = 1;
        titleViewLp.rightMargin = DensityUtil.dp(getContext(), 15);
        headerLayout.addView(titleView, titleViewLp);

        ImageView closeBtnView = new ImageView(getContext());
        closeBtnView.setImageResource(R.mipmap.d2_float_close);
        int closeBtnSize = DensityUtil.dp(getContext(), 15);
        LayoutParams closeBtnLp = new LayoutParams(closeBtnSize, closeBtnSize);
        headerLayout.addView(closeBtnView, closeBtnLp);
        closeBtnView.setOnClickListener(new CloseClickListener(this));
    }

    public final void addImage() {
        FrameLayout layout = new FrameLayout(getContext());
        // The height is the card width minus the left and right padding, divided by imageRatio.
        // For example, with dp(width) of 1000 px, padding of 45 px on each side and a ratio of
        // 1.5, the height is 910 / 1.5, truncated to 606.
        int height = (int) ((DensityUtil.dp(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        lp.topMargin = DensityUtil.dp(getContext(), 15);
        lp.bottomMargin = DensityUtil.dp(getContext(), 15);
        addView(layout, lp);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imageViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.addView(imageView, imageViewLp);
        // ImageLoader2 is given no load listener, so nothing here reacts if the image fails to
        // load.
        ImageLoader2.getInstance().displayImage(adEntity.getImageUrl(), imageView);
        TextView adLabel = AdLabelFactory.createLabel(getContext());
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLp.rightMargin = DensityUtil.dp(getContext(), 5);
        logoLp.bottomMargin = DensityUtil.dp(getContext(), 5);
        logoLp.gravity = Gravity.END | Gravity.BOTTOM;
        layout.addView(adLabel, logoLp);
    }

    /**
     * Despite its name, this shows the ad description, in larger and darker text than the header's
     * title.
     */
    public final void addTitle() {
        TextView titleView = new TextView(getContext());
        titleView.setText(adEntity.getDescription());
        titleView.setTextColor(0xFF323232);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(2);
        titleView.setTextSize(16);
        titleView.setLineSpacing(DensityUtil.dp(getContext(), 3), 1f);
        addView(titleView);
    }
}
