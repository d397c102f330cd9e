/*
 * Shows messages as toasts. Two methods use the platform's default toast with a short duration.
 * showToast instead builds its own view, white centred text in a rounded, translucent black bar,
 * and shows it for a long duration in the centre of the screen. Each call that builds a toast
 * stores it, and the custom views, in static fields, replacing those from the previous call.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    private static TextView mTxtMsg;
    private static LinearLayout mLytShow;
    private static Toast mToast;
    private static boolean isShow = true;
    private static ImageView mImgIcon;

    public static void show(Context context, CharSequence text) {
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setText(text);
        mToast.show();
    }

    public static void show(Context context, int resId) {
        // Only a positive id builds a new toast; otherwise the toast left by the last call is
        // given the resource text and shown again.
        if (resId > 0) {
            mToast = Toast.makeText(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
        }
        mToast.setText(context.getResources().getText(resId));
        mToast.show();
    }


    public static void showToast(Context context, String message) {
        if (isShow) {
            mToast = new Toast(context);
            mTxtMsg = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mTxtMsg.setTextColor(Color.parseColor("#ffffff"));
            // Text size is in scaled pixels, while the padding and the extra line spacing below
            // are in raw pixels.
            mTxtMsg.setTextSize(14);
            mTxtMsg.setGravity(Gravity.CENTER);
            // Each line is 1.1 times the normal height plus 2 pixels.
            mTxtMsg.setLineSpacing(2, 1.1f);
            mTxtMsg.setLetterSpacing(0.1f);
            mTxtMsg.setPadding(15, 12, 15, 12);
            mTxtMsg.setLayoutParams(params);
            mLytShow = new LinearLayout(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(params2);

            int color = Color.parseColor("#AB000000"); // 半透明黑色，前两位AB代表透明度
            GradientDrawable shape = new GradientDrawable();
            // 设置矩形四个圆角的半径
            shape.setCornerRadius(8);
            // 设置相关属性，这里我只设置了背景颜色
            shape.setColor(color);
            // The corner radius of 8 is in raw pixels.
            mLytShow.setBackgroundDrawable(shape);

            mLytShow.addView(mTxtMsg);
            // A null message leaves the text view empty.
            if (message != null) {
                mTxtMsg.setText(message);
            }
            // With a custom view in place, the text is changed through mTxtMsg, since
            // Toast.setText only works on toasts made by makeText.
            mToast.setView(mLytShow);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.show();
        }
    }
}
