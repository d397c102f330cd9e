/*
 * Binds one second-level category tile: the name text and an image that Glide loads from
 * Constants.IP1 plus the item's image path. ic_big_brand is shown until that load completes, and
 * also when the item has no image yet.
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
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class ClassifyTwoContentViewHolder extends SimpleViewHolder<SortItem> {


    private TextView tv_name;
    private ImageView iv_image;

    public ClassifyTwoContentViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    @Override
    protected void refreshView(SortItem item, int position) {
        tv_name.setText(item.name);
        // Using the application context ties the request to the app's lifetime rather than to the
        // hosting screen. DiskCacheStrategy.SOURCE stores the original downloaded data, not
        // resized copies.
        Glide.with(MyApplication.getInstance())
                .load(Constants.IP1 + item.image)
                .placeholder(R.drawable.ic_big_brand)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_image);
    }
}
