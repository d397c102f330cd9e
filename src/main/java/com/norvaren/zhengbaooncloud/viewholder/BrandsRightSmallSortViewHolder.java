/*
 * Renders one sort item as a name, a remote image and a check mark, with the layout chosen once
 * per holder by a tab number. The constructor sets text gravity and the visibility of the image
 * and card for tab 1 or 2. refreshView then fills the text, loads the image through Glide, and
 * sets the check mark and row background from the item's isCheck state.
 */
package com.norvaren.zhengbaooncloud.viewholder;

import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.base.SimpleViewHolder;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class BrandsRightSmallSortViewHolder extends SimpleViewHolder<SortItem> {

    private ImageView imageView;
    private TextView textView;
    private ImageView ivCheck;
    private RelativeLayout rlBackground;
    private CardView cardView;

    public BrandsRightSmallSortViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter, int state) {
        super(itemView, adapter);
        textView = itemView.findViewById(R.id.tv_brand_name);
        imageView = itemView.findViewById(R.id.iv_brand);
        ivCheck = itemView.findViewById(R.id.iv_check);
        rlBackground = itemView.findViewById(R.id.rl_bg);
        cardView = itemView.findViewById(R.id.cardView);

        // Tab 1 centres the name and shows the image and card on white. Tab 2 hides both and
        // left-aligns the name. Other values keep the layout defaults.
        if (state == 1) {
            //一号tab
            textView.setGravity(Gravity.CENTER);
            imageView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            rlBackground.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        } else if (state == 2) {
            //二号tab
            imageView.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            textView.setGravity(Gravity.LEFT);

        }


    }

    @Override
    protected void refreshView(SortItem item, int position) {
        textView.setText(item.name);
        // The image path is appended to Constants.IP1 and loaded on every bind, even in tab 2
        // where the image view is gone.
        Glide.with(MyApplication.getInstance())
                .load(Constants.IP1 + item.image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        // Checked rows show the mark on gray4, and unchecked rows hide it with INVISIBLE, which
        // keeps its space, on white. Because this runs on every bind, it replaces the background
        // the constructor set for tab 1.
        if (item.isCheck()) {
            ivCheck.setVisibility(View.VISIBLE);
            rlBackground.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.gray4));
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
            rlBackground.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        }
    }
}
