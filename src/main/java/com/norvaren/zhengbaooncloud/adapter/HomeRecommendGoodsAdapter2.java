/*
 * Supplies an AdapterView with recommended-goods cells built from HomeDataBean1.LabelsBean
 * entries. getView inflates gv_item_home_goods only when no recycled view is passed in, and it
 * keeps the ButterKnife-bound ViewHolder in the view's tag. It then rewrites every text field and
 * starts a Glide image load for the current entry. The list is stored by reference, not copied.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean1;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeRecommendGoodsAdapter2 extends BaseAdapter {
    private Context context;
    private List<HomeDataBean1.LabelsBean> list;
    private Bitmap bmap;

    public HomeRecommendGoodsAdapter2(Context context, List<HomeDataBean1.LabelsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index the list directly, so they
        // must not be reached while it is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.gv_item_home_goods, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeDataBean1.LabelsBean bean = list.get(i);
        // With add "Sale" and name "Tea" the cell reads "Sale · Tea". getAdd must not return null,
        // because equals is called on its result.
        if(!bean.getAdd().equals("")){
            holder.tvName.setText(bean.getAdd() + " · " + bean.getName());
        }else{
            holder.tvName.setText(bean.getName());
        }

        // The struck-through market price is blanked only for exactly "0.00"; "0" or "0.0" still
        // print, as "¥0" or "¥0.0".
        if (!bean.getOriginal_price().equals("0.00")) {
            holder.tvMarketPrice.setText("¥" + bean.getOriginal_price());
        } else {
            // Cleared explicitly because a recycled view may still show the previous item's price.
            holder.tvMarketPrice.setText("");
        }
        // Reset on every bind because a recycled cell keeps whatever visibility the last bind
        // left.
        holder.tvPopularity.setVisibility(View.VISIBLE);
        holder.tvPopularity.setText(bean.getInc()+"");
        // setFlags replaces all of the paint's flags rather than adding to them.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线 加清晰

        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        // The URL is the Constants.IP1 prefix joined to the goods image path. The image is resized
        // to the Constants width and height and stored in the disk cache after that transformation
        // (RESULT). It appears without a fade.
        Glide.with(context).load(Constants.IP1 + bean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .dontAnimate()
                .override(Constants.IMAGE_WEIGHT,Constants.IMAGE_HIGHT)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through
     * HomeRecommendGoodsAdapter2$ViewHolder_ViewBinding, which assigns them directly, so they must
     * stay visible to that package.
     */
    static class ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;
        TextView tvPopularity;
        CardView cardView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
