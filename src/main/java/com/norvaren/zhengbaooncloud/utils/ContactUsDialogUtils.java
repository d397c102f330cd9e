/*
 * Shows a full-width bottom sheet with three contact rows and a cancel row. Each contact row
 * closes the sheet and then calls one of three listeners kept in static fields. A page should set
 * those listeners before the user taps; a tap with no listener set only closes the sheet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.interfaces.WXCircleShareListener;
import com.norvaren.zhengbaooncloud.interfaces.WXShareListener;
import com.norvaren.zhengbaooncloud.interfaces.XCXShareListener;

/**
 * 联系我们：在线客服、客服电话、客服微信三项，分别经 wxCircleShareListener、wxShareListener、
 * xcxShareListener 交给页面处理
 */
public class ContactUsDialogUtils {

    /**
     * Static like ShareDialogUtils: the instance setters write these shared fields, and the last
     * call wins.
     */
    public static WXCircleShareListener wxCircleShareListener;
    public static WXShareListener wxShareListener;
    public static XCXShareListener xcxShareListener;

    /**
     * An instance is needed only to reach the static field; the object itself holds no state.
     */
    public void setWxCircleShareListener(WXCircleShareListener wxCircleShareListener1) {
        wxCircleShareListener = wxCircleShareListener1;
    }

    public void setWxShareListener(WXShareListener wxShareListener1) {
        wxShareListener = wxShareListener1;
    }

    public void setXcxShareListener(XCXShareListener xcxShareListener1) {
        xcxShareListener = xcxShareListener1;
    }

    /**
     * @param bitmap 原样交给回调（联系我们用不到，可传 null）
     */
    public static void showDialog(Activity activity, final Bitmap bitmap) {
        // Inflated with no parent, so the root's layout params are not applied; the window
        // attributes below set the sheet's width and height instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_contact_us_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        LinearLayout llOnlineService = view.findViewById(R.id.ll_online_service);
        LinearLayout llPhone = view.findViewById(R.id.ll_phone);
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        //在线客服
        llOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, not when showDialog runs, so a listener
                // set after the sheet opens still receives the tap.
                dialog.dismiss();
                if (wxCircleShareListener != null) {
                    wxCircleShareListener.WXCircleShare(bitmap);
                }
            }
        });
        //客服电话
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (wxShareListener != null) {
                    wxShareListener.WXShare(bitmap);
                }
            }
        });
        //客服微信
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (xcxShareListener != null) {
                    xcxShareListener.XCXShare(bitmap);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Gravity and size are set on the window before show, so the sheet opens already placed at
        // the bottom at full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部显示
        dialog.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        //宽度充满全屏，高度随内容
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside the sheet, or pressing back, closes it without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
