/*
 * Shows a share dialog in one of two layouts with a close control and three share rows
 * (ll_wxCircle, ll_wx, ll_xcx). Each row gets a throttled listener holding the bitmap and the
 * dialog. On a click, that listener passes the bitmap to the matching callback in the static
 * fields below and then dismisses the dialog. The callbacks are set through the instance setters
 * and must be in place before a share row is clicked.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;

public class ShareDialogUtils {

    /**
     * Static, so one callback of each kind serves every dialog; the click listeners read these
     * fields at click time, not when the dialog is built.
     */
    public static WXCircleShareListener wxCircleShareListener;
    public static WXShareListener wxShareListener;
    public static XCXShareListener xcxShareListener;

    /**
     * Writes the static field through this, so a call on any instance replaces the callback for
     * all dialogs.
     */
    public void setWxCircleShareListener(WXCircleShareListener wxCircleShareListener1) {
        this.wxCircleShareListener = wxCircleShareListener1;
    }

    public void setWxShareListener(WXShareListener wxShareListener1) {
        this.wxShareListener = wxShareListener1;
    }

    public void setXcxShareListener(XCXShareListener xcxShareListener1) {
        this.xcxShareListener = xcxShareListener1;
    }

    /**
     * @param position      为2时隐藏小程序分享
     * @param type          类型（1为带图片预览的布局，2为layout_share_dialog1布局）
     */
    public static void showDialog(Activity activity, Bitmap bitmap, int position, int type){

        // type must be 1 or 2; any other value leaves this view null and the first findViewById
        // below throws NullPointerException.
        View mContextView = null;

        if (type == 1){
            mContextView = LayoutInflater.from(activity).inflate(R.layout.layout_share_dialog, null);
            ImageView ivShareImage = mContextView.findViewById(R.id.iv_share_image);
            ivShareImage.setImageBitmap(bitmap);
        }else if (type == 2){
            mContextView = LayoutInflater.from(activity).inflate(R.layout.layout_share_dialog1, null);
        }

        Dialog dialog = new Dialog(activity, R.style.ShareDialogStyle);
        LinearLayout llWxCircle = mContextView.findViewById(R.id.ll_wxCircle);
        RelativeLayout rlClose = mContextView.findViewById(R.id.rl_close);
        LinearLayout llWx = mContextView.findViewById(R.id.ll_wx);
        LinearLayout llWxcx = mContextView.findViewById(R.id.ll_xcx);
        // Hiding with GONE also removes the row from layout and touch handling, so its listener,
        // still attached below, cannot fire.
        if (position == 2){
            llWxcx.setVisibility(View.GONE);
        }

        rlClose.setOnClickListener(new ShareDialogCloseClickListener(dialog));

        llWxCircle.setOnClickListener(new WXCircleShareClickListener(bitmap, dialog));

        llWx.setOnClickListener(new WXShareClickListener(bitmap, dialog));

        llWxcx.setOnClickListener(new XCXShareClickListener(bitmap, dialog));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(mContextView);

        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;
        localLayoutParams.width = (int) (deviceWidth * 0.9);
        localLayoutParams.height = (int) (deviceHeight * 0.9);

        window.setAttributes(localLayoutParams);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
