/*
 * Supplies a ListView with shopping-cart rows built from a list of ShopCartBean.CarBean. getView
 * inflates a new row, fills its views from the bean at that position and attaches four click
 * listeners holding the adapter, the position and, where needed, the bean and holder. Those
 * listeners read the package-visible listener fields when a tap happens, so the three setters
 * should be called before rows can be tapped. The list is stored by reference in the constructor,
 * and checkbox taps write into its beans.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.ShopCartBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.CheckChildListener;
import com.norvaren.zhengbaooncloud.interfaces.EditShopCartNumListener;
import com.norvaren.zhengbaooncloud.interfaces.LookMoreListener;
import com.norvaren.zhengbaooncloud.view.GlideRoundTransform;

import java.util.List;

public class ShopCartListAdapter extends BaseAdapter {

    private Context context;
    private boolean flag = true;
    private List<ShopCartBean.CarBean> list;
    //注意viewholder要抽象出来用到的控件，这里之类偷懒都给放在内部类中

    public ShopCartListAdapter(Context context, List<ShopCartBean.CarBean> list) {
        this.context = context;
        this.list = list;
    }

    LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows nothing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed or
        // reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so no visibility, text
        // or listener from a recycled row carries over.
        convertView = View.inflate(context, R.layout.lv_item_shop_cart_goods, null);
        ViewHolder holder = new ViewHolder(convertView);
        // A position past the end returns the blank inflated row instead of throwing.
        if (position < list.size()) {
            final ShopCartBean.CarBean bean = list.get(position);

            holder.tvGoodsName.setText(bean.getGoodInfo().getTitle());
            holder.tvGoodsPrice.setText(bean.getGoodInfo().getPrice());
            // An empty attribute leaves tvGoodsAttr as the layout defines it; any other value is
            // shown after the "规格：" label.
            if (!bean.getGoodInfo().getAttr().equals("")) {
                holder.tvGoodsAttr.setText("规格：" + bean.getGoodInfo().getAttr());
            }
            holder.goodsNumTv.setText("x" + bean.getNum());
            // editGoodsNum holds the bare count for the edit controls, while goodsNumTv shows it
            // as "x3" for a count of 3.
            holder.editGoodsNum.setText(bean.getNum() + "");
            Glide.with(context)
                    .load(Constants.IP1 + bean.getGoodInfo().getGoods_image()) // 图片地址
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//设置缓存
                    .placeholder(R.drawable.ic_big_brand)
                    .transform(new GlideRoundTransform(context, 2))
                    .into(holder.ivGoodsImage); // 显示的ImgeView控件

            //根据bean的选中状态设置CheckBox
            holder.ckGoodsSelect.setChecked(bean.isChoosed());

            // The out-of-stock text takes priority: with stockStatus 0 and goodStatus 0, only
            // "库存不足" appears. goodStatus is checked only when stockStatus is not 0.
            if (bean.getStockStatus() == 0) {
                holder.goodsStatusTv.setVisibility(View.VISIBLE);
                holder.goodsStatusTv.setText("库存不足");
            } else {
                if (bean.getGoodStatus() == 0) {
                    holder.goodsStatusTv.setVisibility(View.VISIBLE);
                    holder.goodsStatusTv.setText("商品已下架");
                }
            }

            // Rows where isCheck is true get a disabled checkbox, so its taps do not reach
            // CartGoodsCheckClickListener.
            if (bean.isCheck()) {
                holder.ckGoodsSelect.setEnabled(false);
            } else {
                holder.ckGoodsSelect.setEnabled(true);
            }

            holder.llShopCart.setOnClickListener(new CartGoodsClickListener(this, position));
            //设置CheckBox的选中监听事件，选中状态的取反交给Activity中回调去做
            holder.ckGoodsSelect.setOnClickListener(new CartGoodsCheckClickListener(this, bean, holder, position));
            //添加按钮
            holder.addGoodsNum.setOnClickListener(new CartGoodsIncreaseClickListener(this, position, holder));
            //删减按钮
            holder.reduceGoodsNum.setOnClickListener(new CartGoodsDecreaseClickListener(this, position, holder));
            // Edit mode replaces the plain "xN" count with the plus/minus controls, so exactly one
            // of the two is visible.
            if (bean.isEdit()) {
                holder.llEditNum.setVisibility(View.VISIBLE);
                holder.goodsNumTv.setVisibility(View.GONE);
            } else {
                holder.llEditNum.setVisibility(View.GONE);
                holder.goodsNumTv.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Read directly by CartGoodsCheckClickListener when the checkbox is tapped.
     */
    CheckChildListener checkChildListener;

    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    /**
     * Read directly by the increase and decrease listeners when their controls are tapped.
     */
    EditShopCartNumListener editShopCartNumListener;

    public EditShopCartNumListener getEditShopCartNumListener() {
        return editShopCartNumListener;
    }

    public void setEditShopCartNumListener(EditShopCartNumListener editShopCartNumListener) {
        this.editShopCartNumListener = editShopCartNumListener;
    }

    static class ViewHolder {
        CheckBox ckGoodsSelect;
        ImageView ivGoodsImage;
        TextView tvGoodsName;
        TextView tvGoodsAttr;
        TextView tvGoodsPrice;
        TextView tvMarketPrice;
        TextView goodsNumTv;
        TextView reduceGoodsNum;
        TextView editGoodsNum;
        TextView addGoodsNum;
        LinearLayout llEditNum;
        RelativeLayout rlGoodsData;
        TextView goodsSize;
        TextView delGoods;
        LinearLayout llEdit;
        TextView goodsStatusTv;
        LinearLayout llShopCart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
