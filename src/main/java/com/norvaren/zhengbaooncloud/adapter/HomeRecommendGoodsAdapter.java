/*
 * Fills HomeDataBean.GoodsBean rows for an AdapterView through BaseAdapter. getView reuses a
 * recycled row when one is passed in, and keeps its ViewHolder in the view's tag so the lookups
 * run only when the row is first inflated. getCount treats a null list as empty. getItem and
 * getView index the list directly.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.HomeDataBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.util.List;

public class HomeRecommendGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<HomeDataBean.GoodsBean> list;

    public HomeRecommendGoodsAdapter(Context context, List<HomeDataBean.GoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check here. Callers are expected to stay within getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available. The new row stores its ViewHolder as its
        // tag, and the else branch reads it back on reuse.
        if (view == null) {
            view = View.inflate(context, R.layout.gv_item_home_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        HomeDataBean.GoodsBean goodsBean = list.get(i);
        // The name line joins the place string resource, the bean's add value, a space and the
        // name. For example, add "A" and name "B" give the resource text followed by "A B".
        viewHolder.tvName.setText(context.getResources().getString(R.string.place) + goodsBean.getAdd() + " " + goodsBean.getName());
        viewHolder.tvGoodsPrice.setText("¥" + goodsBean.getPrice());
        // The image URL is Constants.IP1 plus goods_image. ic_big_brand is shown while the image
        // loads.
        Glide.with(context).load(Constants.IP1 + goodsBean.getGoods_image())
                .placeholder(R.drawable.ic_big_brand)
                .into(viewHolder.image);

        return view;
    }

    static class ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            // ButterKnife.bind fills the three view fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
