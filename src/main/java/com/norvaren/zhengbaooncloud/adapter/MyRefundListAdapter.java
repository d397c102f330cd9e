/*
 * Feeds a ListView with refund records, one row per RefundBean. getView recycles row views by
 * keeping a ViewHolder in the view's tag. For each row it sets a label and icon from the refund
 * type and shows the status text. A details button opens AfterSaleDetailsActivity with the bean,
 * and the goods block is rebuilt from scratch with one inflated sub-row per good.
 */
package com.norvaren.zhengbaooncloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.bean.RefundBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.interfaces.CancelRefundListener;
import com.norvaren.zhengbaooncloud.ui.activity.AfterSaleDetailsActivity;
import com.norvaren.zhengbaooncloud.utils.ButtonUtils;
import com.norvaren.zhengbaooncloud.utils.CheckFastClick;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

public class MyRefundListAdapter extends BaseAdapter {

    Context context;
    /**
     * Used directly by getCount, getItem and the click handler, so changes to the caller's list
     * are visible after the ListView refreshes.
     */
    List<RefundBean> list;
    private CancelRefundListener cancelRefundListener;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setCancelRefundListener(CancelRefundListener cancelRefundListener) {
        this.cancelRefundListener = cancelRefundListener;
    }

    public MyRefundListAdapter(Context context, List<RefundBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        View view;
        // First use inflates the row and stores its holder as the tag; a recycled convertView
        // reuses that holder, so every field below must be reset on each call.
        if (convertView == null) {
            view = View.inflate(context, R.layout.lv_item_refund_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        RefundBean refundBean = list.get(position);
        // Only type codes 1, 2 and 3 set the label and icon; any other value leaves whatever a
        // recycled row showed before.
        if (refundBean.getType() == 1) {
            viewHolder.tvRefundType.setText("仅退款");
            viewHolder.ivRefundImage.setImageResource(R.drawable.ic_refund_money);
        } else if (refundBean.getType() == 2) {
            viewHolder.tvRefundType.setText("退货退款");
            viewHolder.ivRefundImage.setImageResource(R.drawable.ic_refund_goods);
        } else if (refundBean.getType() == 3) {
            viewHolder.tvRefundType.setText("换货");
            viewHolder.ivRefundImage.setImageResource(R.drawable.ic_exchange_goods);
        }
        viewHolder.tvRefundStatus.setText(refundBean.getStatus_text());
        // btnOne is hidden on every row, and btnTwo always acts as the details button.
        viewHolder.btnOne.setVisibility(View.GONE);
        viewHolder.btnTwo.setText("查看详情");
        viewHolder.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            @CheckFastClick
            public void onClick(View view) {
                // The activity starts only when ButtonUtils.isFastDoubleClick() returns true. The
                // bean is read from the list at click time and cast to Serializable, which throws
                // if RefundBean does not implement it.
                if (ButtonUtils.isFastDoubleClick()) {
                    context.startActivity(new Intent(context, AfterSaleDetailsActivity.class).putExtra("bean", (Serializable) list.get(position)));
                }
            }
        });

        // A recycled row still holds the previous record's goods sub-rows, so they are cleared
        // before the loop adds this record's goods.
        viewHolder.llGoods.removeAllViews();

        for (int i = 0; i < refundBean.getGoodInfo().size(); i++) {
            View inflate = View.inflate(context, R.layout.layout_refund_list_goods, null);
            ImageView goodsImage = inflate.findViewById(R.id.goods_image);
            TextView goodsName = inflate.findViewById(R.id.goods_name);
            TextView goodsPrice = inflate.findViewById(R.id.goods_price);
            TextView goodsAttr = inflate.findViewById(R.id.goods_attr);
            TextView goodsNum = inflate.findViewById(R.id.goods_num);
            // The image URL is Constants.IP prefixed to the stored path. It is decoded at 80 dp
            // square converted to pixels, and the disk cache keeps the source data.
            Glide.with(context).load(Constants.IP + refundBean.getGoodInfo().get(i).getGoods_image())
                    .override(DensityUtils.dp2px(context, 80), DensityUtils.dp2px(context, 80))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(goodsImage);
            goodsName.setText(refundBean.getGoodInfo().get(i).getGoods_name());
            goodsPrice.setText("¥" + refundBean.getGoodInfo().get(i).getGoods_price());
            // The attribute must be non-null, because equals is called on it. An empty attribute
            // leaves goodsAttr at its layout default instead of writing "规格：".
            if (!refundBean.getGoodInfo().get(i).getAttr().equals("")) {
                goodsAttr.setText("规格：" + refundBean.getGoodInfo().get(i).getAttr());
            }
            goodsNum.setText("x" + refundBean.getGoodInfo().get(i).getGoods_num());


            // These params go to the llGoods container itself, not to the added sub-row, and are
            // reassigned on every iteration.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            viewHolder.llGoods.setLayoutParams(layoutParams);//--线性布局
            viewHolder.llGoods.setOrientation(LinearLayout.VERTICAL);
            // The margins are 10 px top and bottom. They are set after assignment, but on the same
            // object llGoods now holds, so they still take effect at the next layout.
            layoutParams.setMargins(0, 10, 0, 10);

            viewHolder.llGoods.addView(inflate);


        }
        return view;
    }

    /**
     * Plain holder kept in the row view's tag; ButterKnife fills its fields from the row in the
     * constructor.
     */
    static class ViewHolder {

        @BindView(R.id.tv_refund_type)
        TextView tvRefundType;
        @BindView(R.id.tv_refund_status)
        TextView tvRefundStatus;
        @BindView(R.id.tv_refund_money)
        TextView tvRefundMoney;
        @BindView(R.id.btn_one)
        TextView btnOne;
        @BindView(R.id.btn_two)
        TextView btnTwo;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;
        @BindView(R.id.iv_refund_image)
        ImageView ivRefundImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
