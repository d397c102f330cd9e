/*
 * A non-cancelable dialog that shows one interstitial image ad. Callers chain setWidth, setHeight,
 * setAdData and setListener before showing it. onCreate sizes the content from width and height,
 * then builds the image, close button and ad label from adData and listener. A tap on the close
 * button dismisses the dialog and reports a close. A tap elsewhere in the container reports a
 * click through DialogClickListener. A failed image load reports an error and dismisses.
 */
package ad.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.adsdk.R;

import d2.ads.callback.InterstitialAdListener2;
import d2.imagelistener.ImageLoadListener;
import d2.imageloader.ImageLoader2;
import d2.imageresult.LoadFailReason;
import d2.model.AdInfo2;
import d2.util.AdLabelFactory;
import d2.util.DensityUtil;
import d2.util.StringDecoder;

public class InterstitialAdDialog extends Dialog {

    /**
     * In pixels and passed straight to the content LayoutParams; both stay 0 unless set before
     * onCreate.
     */
    public int width;
    public int height;

    public FrameLayout container;
    public AdInfo2 adData;
    public InterstitialAdListener2 listener;

    public InterstitialAdDialog(Context context) {
        super(context);
    }

    public static InterstitialAdListener2 getAdListener(InterstitialAdDialog dialog) {
        return dialog.listener;
    }

    public static AdInfo2 getAdData(InterstitialAdDialog dialog) {
        return dialog.adData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside taps don't close it. Within this class, only the close button
        // and a failed image load call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        container = new FrameLayout(getContext());
        // The container must exist before loadImage, which adds every child to it.
        setContentView(container, new ViewGroup.LayoutParams(width, height));
        loadImage();
    }

    public InterstitialAdDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public InterstitialAdDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public InterstitialAdDialog setAdData(AdInfo2 adData) {
        this.adData = adData;
        return this;
    }

    public InterstitialAdDialog setListener(InterstitialAdListener2 listener) {
        this.listener = listener;
        return this;
    }

    public final void loadImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(imageView, params);
        // adData and listener are dereferenced here and in the callbacks without null checks, so
        // both must be set first.
        ImageLoader2.getInstance().displayImage(adData.getImageUrl(), imageView, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, LoadFailReason failReason) {
                // Reports error code -80002 with a decoded message, then closes the dialog.
                listener.onError(-80002, StringDecoder.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
                dismiss();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // Added after the image so the button and label draw above it in the FrameLayout.
        addCloseButton();
        addAdLabel();
        // Fires right after displayImage is called, not from onLoadingComplete, so it does not
        // wait for the image.
        listener.onAdShow();
    }

    public final void addAdLabel() {
        Context context = getContext();
        TextView textView = AdLabelFactory.createLabel(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The label is inset 5 dp from the bottom and end edges.
        params.rightMargin = DensityUtil.dpToPx(context, 5);
        params.bottomMargin = DensityUtil.dpToPx(context, 5);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        container.addView(textView, params);
    }

    public final void addCloseButton() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.d2_interstitial_close);
        int size = DensityUtil.dpToPx(getContext(), 20);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // The 20 dp button is inset 3 dp from the top and end.
        params.topMargin = DensityUtil.dpToPx(getContext(), 3);
        params.rightMargin = DensityUtil.dpToPx(getContext(), 3);
        params.gravity = Gravity.TOP | Gravity.END;
        container.addView(imageView, params);
        imageView.setOnClickListener(new DialogCloseListener(this));
        // The container listener covers the whole ad area. Taps on the close button stay with that
        // button, because it has its own click listener.
        container.setOnClickListener(new DialogClickListener(this));
    }

}
