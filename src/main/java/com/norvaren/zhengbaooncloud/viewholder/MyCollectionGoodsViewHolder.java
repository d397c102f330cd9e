/*
 * Binds a collected-goods entry to a list row. The constructor resolves the image view and three
 * text views once. refreshView then writes the brand name, goods name and price, and starts an
 * asynchronous Glide load into the row's image view.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.MyCollectionBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class MyCollectionGoodsViewHolder extends SimpleViewHolder<MyCollectionBean> {
    ImageView goodsImage;
    TextView goodsName;
    TextView goodsAttr;
    TextView goodsPrice;
    public MyCollectionGoodsViewHolder(View itemView, SimpleRecyclerAdapter<MyCollectionBean> adapter) {
        super(itemView, adapter);
        goodsImage = itemView.findViewById(R.id.goods_image);
        goodsName = itemView.findViewById(R.id.goods_name);
        goodsAttr = itemView.findViewById(R.id.goods_attr);
        goodsPrice = itemView.findViewById(R.id.goods_price);
    }

    @Override
    protected void refreshView(MyCollectionBean item, int position) {
        // The brand name goes into the view with id goods_name, and the goods name goes into the
        // one with id goods_attr.
        goodsName.setText(item.getBrand_name());
        goodsPrice.setText("¥ " + item.getPrice());
        goodsAttr.setText(item.getGoods_name());

        // The URL is Constants.IP1 joined to the bean's relative image path. The placeholder shows
        // until the load completes, and SOURCE caches the downloaded original on disk. Requests go
        // through the application context, so they are not tied to an activity lifecycle.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + item.getGoods_image()).placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(goodsImage);

    }
}
