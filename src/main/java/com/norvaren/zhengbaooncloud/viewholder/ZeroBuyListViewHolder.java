package com.norvaren.zhengbaooncloud.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.ZeroBuyListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

/**
 * One zero-price goods row. The sale price is always "¥0"; the goods' own price is shown struck
 * through, as on the home page's zero-buy grid.
 */
public class ZeroBuyListViewHolder extends SimpleViewHolder<ZeroBuyListBean.ListBean> {

    ImageView ivGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvMarketPrice;
    TextView tvStatus;

    public ZeroBuyListViewHolder(View itemView, SimpleRecyclerAdapter<ZeroBuyListBean.ListBean> adapter) {
        super(itemView, adapter);
        ivGoodsImage = itemView.findViewById(R.id.goods_image);
        tvGoodsName = itemView.findViewById(R.id.goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }

    @Override
    protected void refreshView(ZeroBuyListBean.ListBean item, int position) {
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText("¥0");
        tvMarketPrice.setText("¥" + item.getPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set with the strike-through.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // zeroStatus "1" is a running activity, the one ZeroBuyActivity opens on a click; both
        // branches set the label, so a recycled row does not keep the other state.
        if ("1".equals(item.getZeroStatus())) {
            tvStatus.setText("免费领");
            tvStatus.setBackgroundResource(R.drawable.shape_red);
        } else {
            tvStatus.setText("已结束");
            tvStatus.setBackgroundResource(R.drawable.shape_gray);
        }
        Glide.with(MyApplication.getInstance())
                .load(Constants.IP1 + item.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivGoodsImage);
    }
}
