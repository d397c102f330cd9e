/*
 * Shows one refund record passed in the launching intent under "bean" as a RefundBean. Fixed text
 * views show its status, times, prices, reason, count and refund number, and Glide loads the main
 * goods image. setData then rebuilds llGoods with one inflated row per entry of getGoodInfo().
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.RefundBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;
import com.norvaren.zhengbaooncloud.utils.DensityUtils;

import butterknife.BindView;

/**
 * 售后详情
 */

public class AfterSaleDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_goods_information)
    TextView tvGoodsInformation;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_color_size)
    TextView goodsColorSize;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_refund_order_num)
    TextView tvRefundOrderNum;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The launching intent must carry a RefundBean under "bean". A missing extra yields null,
        // and the getter calls below would then throw a NullPointerException.
        RefundBean refund = (RefundBean) getIntent().getSerializableExtra("bean");

        tvOrderStatus.setText(refund.getStatus_text());
        tvRefundTime.setText(refund.getUpdatetime());
        // Both the total and the refund amount display getPrice() with a ¥ prefix.
        tvTotalMoney.setText("¥"+refund.getPrice());
        goodsName.setText(refund.getGoods_name());
        goodsColorSize.setText(refund.getAttr());
        tvRefundReason.setText("退款原因："+refund.getWhy());
        tvRefundNum.setText("申请件数："+refund.getNum());
        tvRefundMoney.setText("退款金额：¥"+refund.getPrice());
        tvApplyTime.setText("申请时间："+refund.getCreatetime());
        tvRefundOrderNum.setText("退款编号："+refund.getOrder_num());
        // Goods image paths are relative: Constants.IP is prefixed to form the URL.
        Glide.with(mInstance)
                .load(Constants.IP+refund.getGoods_image())
                .into(image);

        setData(refund);
    }

    /**
     * Removes old rows first so that repeated calls never stack duplicates. Each row loads an 80dp
     * image using the RESULT disk cache.
     */
    private void setData(RefundBean refundList) {

        llGoods.removeAllViews();
        //动态添加view
        for (int i = 0; i < refundList.getGoodInfo().size(); i++) {
            View view = View.inflate(mInstance, R.layout.layout_refund_list_goods, null);
            ImageView goodsImage = view.findViewById(R.id.goods_image);
            TextView goodsName = view.findViewById(R.id.goods_name);
            TextView goodsPrice = view.findViewById(R.id.goods_price);
            TextView goodsAttr = view.findViewById(R.id.goods_attr);
            TextView goodsNum = view.findViewById(R.id.goods_num);
            Glide.with(mInstance)
                    .load(Constants.IP + refundList.getGoodInfo().get(i).getGoods_image())
                    .override(DensityUtils.dp2px(mInstance,80), DensityUtils.dp2px(mInstance,80))
                    .diskCacheStrategy( DiskCacheStrategy.RESULT)
                    .into(goodsImage);
            goodsName.setText(refundList.getGoodInfo().get(i).getGoods_name());
            goodsPrice.setText("¥"+refundList.getGoodInfo().get(i).getGoods_price());
            // When attr is empty, the row's spec text is left as the layout inflated it.
            if (!refundList.getGoodInfo().get(i).getAttr().equals("")){
                goodsAttr.setText("规格：" + refundList.getGoodInfo().get(i).getAttr());
            }
            goodsNum.setText("x" + refundList.getGoodInfo().get(i).getGoods_num());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            llGoods.setOrientation(LinearLayout.VERTICAL);
            // The margins are set after setLayoutParams but on the same params object, so they
            // still apply: 10 pixels above and below each row.
            params.setMargins(0, 10, 0, 10);
            llGoods.addView(view);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.details));
    }

}
