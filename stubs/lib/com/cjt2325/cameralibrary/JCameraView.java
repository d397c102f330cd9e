// Stand-in for cjt2325 cameralibrary's JCameraView (plain: no real camera; a capture hands back a blank frame).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * A dark preview area with a round capture button at the bottom. There is no camera behind it:
 * pressing the button hands the listener a frame of the preview's size in the preview colour.
 */
public class JCameraView extends FrameLayout {
    private static final int PREVIEW_COLOR = Color.BLACK;
    private static final int BUTTON_DP = 72;
    private static final int BUTTON_MARGIN_DP = 40;

    private JCameraListener jCameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);

        float density = getResources().getDisplayMetrics().density;
        View captureButton = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        captureButton.setBackground(round);
        captureButton.setContentDescription("capture");
        LayoutParams params = new LayoutParams((int) (BUTTON_DP * density), (int) (BUTTON_DP * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (BUTTON_MARGIN_DP * density);
        addView(captureButton, params);
        captureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    private void capture() {
        if (jCameraListener == null) {
            return;
        }
        // Before the first layout the view has no size; the frame is then 1 x 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PREVIEW_COLOR);
        jCameraListener.captureSuccess(bitmap);
    }
}
