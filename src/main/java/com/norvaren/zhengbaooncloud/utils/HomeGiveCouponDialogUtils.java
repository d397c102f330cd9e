/*
 * Shows a centred dialog that lists the given coupons in a vertical RecyclerView. The list goes to
 * the adapter before the dialog appears, and nothing here reloads it afterwards. The dialog closes
 * through its close area or the back key.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.HomeGiveCouponAdapter;
import com.norvaren.zhengbaooncloud.bean.MyCouponsBean;

import java.util.List;

/**
 * 首页新人优惠券：列出已发到账户里的优惠券
 */
public class HomeGiveCouponDialogUtils {

    public static void showDialog(Activity activity, List<MyCouponsBean> couponList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_give_coupon_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.ShareDialogStyle);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        HomeGiveCouponAdapter adapter = new HomeGiveCouponAdapter();
        adapter.setListData(couponList);
        // A RecyclerView lays out no items without a layout manager, so one is set here alongside
        // the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // The cast truncates: on a 1079-pixel-wide screen, 0.85 of the width is 917.15, so the
        // dialog is 917 px wide.
        params.width = (int) (dm.widthPixels * 0.85);// 设置宽度为屏幕的0.85
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Only the close area or the back key dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
