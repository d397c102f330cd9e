/*
 * Builds and shows a centered quality-goods dialog whose close area and details image are wired to
 * the two throttled listeners in this package, each holding the same Dialog so either can dismiss
 * it.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvaren.zhengbaooncloud.R;

public class QualityGoodsDialogUtils {

    public static void showDialog(Activity activity){

        View mContextView = LayoutInflater.from(activity).inflate(R.layout.layout_quality_dialog, null);
        Dialog dialog = new Dialog(activity, R.style.ShareDialogStyle);
        RelativeLayout rlClose = mContextView.findViewById(R.id.rl_close);
        ImageView ivDetails = mContextView.findViewById(R.id.iv_details);

        rlClose.setOnClickListener(new QualityGoodsCloseClickListener(dialog));

        ivDetails.setOnClickListener(new QualityGoodsDetailsClickListener(activity, dialog));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(mContextView);

        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;
        // The window is sized to 90% of the screen on each axis, truncated by the int cast; a 1080
        // by 1920 display gives 972 by 1728.
        localLayoutParams.width = (int) (deviceWidth * 0.9);
        localLayoutParams.height = (int) (deviceHeight * 0.9);

        window.setAttributes(localLayoutParams);
        // Only taps outside stop closing the dialog; the back key still follows the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
