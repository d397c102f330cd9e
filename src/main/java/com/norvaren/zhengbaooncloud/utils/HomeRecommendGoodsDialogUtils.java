/*
 * Shows a centered modal dialog for one recommended product, built from a HomeRecommendGoodsBean
 * and an already loaded product bitmap. The method inflates the layout, fills in the price, the
 * title and a struck-through original price, and sizes a full-width banner to its drawable's
 * aspect ratio. It then wires a close area that dismisses the dialog and a details area that opens
 * GoodsDetailsActivity, sizes the window to 90% of the screen and shows it.
 */
package com.norvaren.zhengbaooncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeRecommendGoodsBean;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;

/**
 * 首页推荐商品
 */
public class HomeRecommendGoodsDialogUtils {

    public static void showDialog(final Activity activity, Bitmap bitmap, final HomeRecommendGoodsBean bean) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_recommend_goods_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.ShareDialogStyle);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        ImageView ivGoods = view.findViewById(R.id.iv_goods);
        TextView tvPrice = view.findViewById(R.id.tv_goods_price);
        TextView tvMarketPrice = view.findViewById(R.id.tv_market_price);
        ImageView ivTeJia = view.findViewById(R.id.iv_tejia);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        RelativeLayout rlDetails = view.findViewById(R.id.rl_details);
        Bitmap bitmapTeJia = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.ic_tejia_bg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTeJia.getLayoutParams();
        // Keeps the banner's aspect ratio at the width DensityUtils.getWith() returns. With 1080
        // and a 750x200 drawable, the height is 1080*200/750 = 288; multiplying before dividing
        // avoids integer-division loss.
        params.height = DensityUtils.getWith() * bitmapTeJia.getHeight() / bitmapTeJia.getWidth();
        params.width = DensityUtils.getWith();
        // The negative bottom margin pushes the banner's bottom edge 22 pixels past its laid-out
        // position.
        params.setMargins(0, 0, 0, -22);
        ivTeJia.setImageBitmap(bitmapTeJia);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivGoods.setImageBitmap(bitmap);
        tvPrice.setText("¥" + bean.getPrice());
        tvGoodsName.setText(bean.getTitle());
        tvMarketPrice.setText(bean.getOriginal_price());
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again alongside
        // the strike-through.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen opens only when ButtonUtils.isFastDoubleClick() returns true.
                // It receives the product id and image, and the dialog stays open behind it.
                if (ButtonUtils.isFastDoubleClick()) {
                    activity.startActivity(new Intent(activity, GoodsDetailsActivity.class)
                            .putExtra("goodsId", bean.getId())
                            .putExtra("image", bean.getImg()));
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        WindowManager.LayoutParams params1 = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // Sizes the window to 90% of the screen on each axis: 1080x1920 pixels gives 972x1728, and
        // the int cast drops any fraction.
        params1.width = (int) (dm.widthPixels * 0.9);// 设置宽度为屏幕的0.9
        params1.height = (int) (dm.heightPixels * 0.9);// 设置高度为屏幕的0.9
        window.setAttributes(params1);
        // Touches outside the window do not dismiss the dialog, so the close area is the in-dialog
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
