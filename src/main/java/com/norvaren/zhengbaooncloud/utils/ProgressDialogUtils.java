/*
 * Keeps one loading dialog in a static field that all callers share. createLoadingDialog builds
 * and shows it unless one is already showing. cancelLoadingDialog dismisses whatever dialog that
 * field holds, so it only has an effect after a create call.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvaren.zhengbaooncloud.R;

public class ProgressDialogUtils {
    public static Dialog loadingDialog;

    public static void createLoadingDialog(Activity context, boolean cancelable) {
        //加载布局
        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_loading_dialog, null);
        RelativeLayout layout = v.findViewById(R.id.dialog_view);
        // A second create while the first dialog is still visible returns here, so nested loads
        // show a single dialog and one cancel hides it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        //主要效果为背景透明
        if (context.getParent() != null) {
            loadingDialog = new Dialog(context.getParent(), R.style.loading_dialog);//主要地方
        } else {
            loadingDialog = new Dialog(context, R.style.loading_dialog);//主要地方
        }
        loadingDialog.setCancelable(cancelable);//是否可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        //填充对话框的布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //将布局设置给Dialog
        loadingDialog.setContentView(layout);

        //Activity未结束时才显示
        if (!context.isFinishing()) {
            loadingDialog.show();//显示Dialog
        }
    }

    /**
     * 正在加载
     *
     * @param context
     */
    public static void createLoadingDialog(Activity context) {
        // Defaults to letting the back key cancel the dialog.
        createLoadingDialog(context, true);
    }

    /**
     * 关闭正在加载
     */
    public static void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
