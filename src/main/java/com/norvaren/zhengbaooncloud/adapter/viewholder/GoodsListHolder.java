/*
 * Shows one ordered goods item per row: initView inflates lv_item_goods_list and caches the image
 * and text views, and refreshView loads the image with Glide and fills name, count, attributes and
 * price. The evaluate button is styled only when refreshView receives position 1, and its look
 * then depends on whether the item has been commented on.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

public class GoodsListHolder extends MyViewHolder<GoodsListBean> {
    ImageView goodsImage;
    TextView goodsName, tvEvaluate, tvAfterSale, tvGoodsNum, tvGoodsAttr, tvGoodsPrice;

    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_goods_list, null);
        goodsImage = view.findViewById(R.id.goods_image);
        goodsName = view.findViewById(R.id.goods_name);
        tvEvaluate = view.findViewById(R.id.tv_evaluate);
        tvAfterSale = view.findViewById(R.id.tv_after_sale);
        tvGoodsNum = view.findViewById(R.id.goods_num);
        tvGoodsAttr = view.findViewById(R.id.goods_attr);
        tvGoodsPrice = view.findViewById(R.id.goods_price);
        return view;
    }

    @Override
    public void refreshView(GoodsListBean data, int position) {
        // The image URL is Constants.IP1 followed by the goods_image path; the bitmap is resized
        // to 150 by 150 and the resized result is what goes to the disk cache.
        Glide.with(MyApplication.getInstance()).load(Constants.IP1 + data.getGoods_image()).override(150, 150).
                diskCacheStrategy(DiskCacheStrategy.RESULT).into(goodsImage);
        goodsName.setText(data.getGoods_name());
        tvGoodsNum.setText("x" + data.getGoods_num());
        // The spec text is set only when attr is non-empty; for an empty attr the view is left as
        // it is.
        if (!data.getAttr().equals("")) {
            tvGoodsAttr.setText("规格：" + data.getAttr());
        }
        tvGoodsPrice.setText("¥" + data.getGoods_price());
        // Only when the position argument equals 1 is the evaluate button shown and the after-sale
        // view hidden; for any other value both keep their current visibility.
        if (position == 1) {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvAfterSale.setVisibility(View.GONE);
            // is_comment 0 gives the red evaluate style and text; any other value gives the gray
            // already-rated style.
            if (data.getIs_comment() == 0) {
                tvEvaluate.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
                tvEvaluate.setBackgroundResource(R.drawable.shape_order_red);
                tvEvaluate.setText(MyApplication.getInstance().getResources().getString(R.string.evaluate_drying_list));
            } else {
                tvEvaluate.setText("已评价");
                tvEvaluate.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.gray1));
                tvEvaluate.setBackgroundResource(R.drawable.shape_gray_six);
            }
        }
    }
}
