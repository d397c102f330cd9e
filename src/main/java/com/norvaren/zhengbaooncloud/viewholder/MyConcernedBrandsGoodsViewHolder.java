/*
 * Binds a SortItem to a goods cell showing its price and a thumbnail. The constructor resolves the
 * views once, and refreshView reads the item's public price and image fields directly.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class MyConcernedBrandsGoodsViewHolder extends SimpleViewHolder<SortItem> {
    ImageView ivGoodsImage;
    TextView tvGoodsPrice;
    LinearLayout llBg;

    public MyConcernedBrandsGoodsViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        ivGoodsImage = itemView.findViewById(R.id.iv_goods_image);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        llBg = itemView.findViewById(R.id.ll_bg);
    }

    @Override
    protected void refreshView(SortItem item, int position) {

        tvGoodsPrice.setText("¥" + item.price);

        // The image is resized to 200 by 200 pixels before display, and the same drawable serves
        // as both placeholder and error image. RESULT caches the resized output rather than the
        // original.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + item.image)
                .override(200, 200).placeholder(R.drawable.ic_big_brand).error(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivGoodsImage);
        // The background is set on every bind, so each cell gets the same background whichever
        // item used it before.
        llBg.setBackgroundResource(R.drawable.shape_gray_two);
    }
}
