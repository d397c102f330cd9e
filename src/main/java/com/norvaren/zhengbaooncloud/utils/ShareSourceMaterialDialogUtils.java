/*
 * Shows a centred share dialog that previews a bitmap, with two share rows and a cancel label.
 * Callers register the two listeners through the static setters, which store them in shared static
 * fields. showDialog then inflates the layout, wires each row to pass the same bitmap to its
 * listener and dismiss, sizes the window to the screen width and shows it. The listener fields are
 * read when a row is tapped, not when the dialog is built, so the most recently set listener is
 * the one called.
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
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareMaterialListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareMaterialListener;

public class ShareSourceMaterialDialogUtils {

    /**
     * Shared by every dialog this class shows, so setting a new listener also changes what an open
     * dialog calls on its next tap.
     */
    public static WXShareMaterialListener wxShareListener;
    public static WXCircleShareMaterialListener wxCircleShareListener;

    /**
     * Must be called before the user taps the matching row, because the click handler calls the
     * stored listener directly.
     */
    public static void setWxShareListener(WXShareMaterialListener wxShareListener) {
        ShareSourceMaterialDialogUtils.wxShareListener = wxShareListener;
    }

    public static void setWxCircleShareListener(WXCircleShareMaterialListener wxCircleShareListener) {
        ShareSourceMaterialDialogUtils.wxCircleShareListener = wxCircleShareListener;
    }


    public static void showDialog(Activity context, Bitmap bitmap) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_share_material_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShareDialogStyle);

        LinearLayout wx = v.findViewById(R.id.ll_wx);
        LinearLayout wxCircle = v.findViewById(R.id.ll_wxCircle);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);

        ImageView iv = v.findViewById(R.id.iv);
        iv.setImageBitmap(bitmap);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Each share row hands its listener the bitmap that was passed to showDialog, then closes
        // the dialog.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it gets the bitmap while the dialog is
                // still on screen.
                wxShareListener.WXShare(bitmap);
                dialog.dismiss();
            }
        });
        wxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxCircleShareListener.WXCircleShare(bitmap);
                dialog.dismiss();
            }
        });

        //获取dialog窗口
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
        // The content view is set before the window attributes are read and written back, and only
        // the width is changed there.
        dialog.setContentView(v);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        //设置dialog宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1 keeps the full width, so a display 1080 pixels wide gives a dialog 1080
        // pixels wide.
        lp.width = displayMetrics.widthPixels * 1;
        window.setAttributes(lp);

        // Touches outside the window do not close the dialog, so only the cancel label or a share
        // row closes it by tap.
        dialog.setCanceledOnTouchOutside(false); //外部点击不取消
        dialog.show();

    }


}
