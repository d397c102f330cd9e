/*
 * Binds a business-centre order card: the header fields, an action that copies the order number to
 * the clipboard, and a nested vertical list of goods rows built by hand. refreshView runs on every
 * bind, so it sets the copy listener again and clears, then re-inflates, the goods rows from the
 * bean's goods list. Each goods row opens GoodsDetailsActivity with that item's id and image. The
 * Context passed to the constructor is not kept; the base holder's getContext() is used instead.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.BusinessCenterOrderBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.ui.activity.GoodsDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.ToastUtils;

public class BusinessCenter1OrderViewHolder extends SimpleViewHolder<BusinessCenterOrderBean> {


    TextView tv_order_sn;
    TextView tv_copy;
    TextView estimated_income_tv;
    TextView tv_order_status;
    TextView tvDes;
    TextView tv_pay_price;
    LinearLayout ll_goods_list;
    TextView tv_order_time;

    public BusinessCenter1OrderViewHolder(View itemView, SimpleRecyclerAdapter<BusinessCenterOrderBean> adapter, Context context) {
        super(itemView, adapter);
        tv_order_sn = itemView.findViewById(R.id.tv_order_sn);
        tv_copy = itemView.findViewById(R.id.tv_copy);
        estimated_income_tv = itemView.findViewById(R.id.estimated_income_tv);
        tv_order_status = itemView.findViewById(R.id.tv_order_status);
        tvDes = itemView.findViewById(R.id.tv_des);
        tv_pay_price = itemView.findViewById(R.id.tv_pay_price);
        ll_goods_list = itemView.findViewById(R.id.ll_goods_list);
        tv_order_time = itemView.findViewById(R.id.tv_order_time);
    }


    @Override
    protected void refreshView(final BusinessCenterOrderBean item, int position) {
        tv_order_sn.setText("订单编号：" + item.getOrderNum());
        tv_order_time.setText("下单时间：" + item.getStatus_time());
        tvDes.setText(item.getDesc());
        tv_order_status.setText(item.getOrderStatus());
        estimated_income_tv.setText(item.getProfit());
        tv_pay_price.setText(" ¥" + item.getActual_price());
        // The listener captures the final item, so each bind replaces it. It copies this row's
        // current order number and then shows a toast.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getOrderNum());
                ToastUtils.show(getContext(), "订单编号已复制");
            }
        });


        // Without this clear, a recycled card would keep the previous order's goods rows and
        // append the new ones after them.
        ll_goods_list.removeAllViews();

        // The goods list is fetched again through getGoodInfo for each access. An empty list
        // leaves the container empty.
        for (int i = 0; i < item.getGoodInfo().size(); i++) {
            // The anonymous click listener can only capture an effectively final copy of the loop
            // index, so the index is copied here.
            final int finalI = i;
            View inflate = View.inflate(MyApplication.getInstance(), R.layout.layout_business_center1_order_goods_list, null);

            ImageView goods_image = inflate.findViewById(R.id.goods_image);
            TextView goods_name = inflate.findViewById(R.id.goods_name);
            TextView tv_pay_price = inflate.findViewById(R.id.tv_pay_price);
            TextView tv_market_price = inflate.findViewById(R.id.tv_market_price);
            TextView goods_num = inflate.findViewById(R.id.goods_num);

            // Goods images here are prefixed with Constants.IP, while the other holders use IP1.
            Glide.with(MyApplication.getInstance())
                    .load(Constants.IP + item.getGoodInfo().get(i).getGoods_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(goods_image);
            goods_name.setText(item.getGoodInfo().get(i).getGoods_name());
            tv_market_price.setText("¥" + item.getGoodInfo().get(i).getPrice());
            // setFlags replaces all the paint flags with strikethrough plus anti-alias, so the
            // market price is drawn struck through.
            tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            goods_num.setText("共计" + item.getGoodInfo().get(i).getGoods_num() + "件商品");

            // These params are applied to the container itself on every pass, so the 10-pixel
            // vertical margins set below land on ll_goods_list. Each inflated row is added with
            // default layout params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_goods_list.setLayoutParams(layoutParams);
            ll_goods_list.setOrientation(LinearLayout.VERTICAL);
            layoutParams.setMargins(0, 10, 0, 10);
            ll_goods_list.addView(inflate);

            // Tapping a goods row starts GoodsDetailsActivity with the extras goodsId and image,
            // taken from the item at finalI.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(
                            new Intent(getContext(), GoodsDetailsActivity.class)
                                    .putExtra("goodsId", item.getGoodInfo().get(finalI).getGoods_id())
                                    .putExtra("image", item.getGoodInfo().get(finalI).getGoods_image()));
                }
            });
        }
    }
}
