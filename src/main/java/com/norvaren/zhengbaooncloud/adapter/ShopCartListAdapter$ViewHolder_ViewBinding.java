/*
 * Binds and unbinds the seventeen view fields of ShopCartListAdapter.ViewHolder for one inflated
 * cart row. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding" and calls its constructor. The constructor looks up each field's view
 * by id inside source and stores it on the holder. unbind undoes this and can succeed only once
 * per binding.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaren.zhengbaooncloud.R;

public class ShopCartListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private ShopCartListAdapter.ViewHolder target;

  public ShopCartListAdapter$ViewHolder_ViewBinding(ShopCartListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.ckGoodsSelect = Utils.findRequiredViewAsType(source, R.id.ck_goods_select, "field 'ckGoodsSelect'", CheckBox.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'tvGoodsAttr'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.reduceGoodsNum = Utils.findRequiredViewAsType(source, R.id.reduce_goodsNum, "field 'reduceGoodsNum'", TextView.class);
    target.editGoodsNum = Utils.findRequiredViewAsType(source, R.id.edit_goods_Num, "field 'editGoodsNum'", TextView.class);
    target.addGoodsNum = Utils.findRequiredViewAsType(source, R.id.add_goods_Num, "field 'addGoodsNum'", TextView.class);
    target.llEditNum = Utils.findRequiredViewAsType(source, R.id.ll_edit_num, "field 'llEditNum'", LinearLayout.class);
    target.rlGoodsData = Utils.findRequiredViewAsType(source, R.id.rl_goods_data, "field 'rlGoodsData'", RelativeLayout.class);
    target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goodsSize, "field 'goodsSize'", TextView.class);
    target.delGoods = Utils.findRequiredViewAsType(source, R.id.del_goods, "field 'delGoods'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.goodsStatusTv = Utils.findRequiredViewAsType(source, R.id.goods_status_tv, "field 'goodsStatusTv'", TextView.class);
    target.llShopCart = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart, "field 'llShopCart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binding stops holding the
    // holder straight away.
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views, so the holder
    // no longer keeps them alive.
    target.ckGoodsSelect = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsAttr = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.goodsNumTv = null;
    target.reduceGoodsNum = null;
    target.editGoodsNum = null;
    target.addGoodsNum = null;
    target.llEditNum = null;
    target.rlGoodsData = null;
    target.goodsSize = null;
    target.delGoods = null;
    target.llEdit = null;
    target.goodsStatusTv = null;
    target.llShopCart = null;
  }
}
