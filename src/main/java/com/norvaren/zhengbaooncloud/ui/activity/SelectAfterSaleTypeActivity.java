/*
 * Lets the user pick an after-sale service for one product passed in the "bean" extra, showing
 * that product's name and image. The chosen option forwards the same bean: the first two open
 * AfterSaleActivity with tag 1 or 2, and the third opens ExchangeGoodsActivity. The activity
 * registers with the default EventBus in initData and unregisters in onDestroy. While it is
 * registered, a posted "apply_success" string closes it.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.GoodsListBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description:选择售后类型
 */
public class SelectAfterSaleTypeActivity extends BaseActivity {

    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Read from the "bean" extra, which must be present because initData dereferences it
     * immediately; it is passed unchanged to whichever screen is opened next.
     */
    private GoodsListBean goodsListBean;

    @Subscribe
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registering makes onEvent receive every String posted to the default bus until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);//订阅事件
        goodsListBean = (GoodsListBean) getIntent().getSerializableExtra("bean");
        tvGoodsName.setText(goodsListBean.getGoods_name());
        // The bean's image path is relative and is appended to Constants.IP1 to form the load URL.
        Glide.with(mInstance).load(Constants.IP1 + goodsListBean.getGoods_image()).into(ivGoodsImage);
    }

    //申请成功后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Any other String posted on the bus is ignored here.
        if ("apply_success".equals(msg)) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.select_service_type));
    }

    @OnClick({R.id.rl_refund, R.id.rl_refund1, R.id.rl_refund2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_refund:
                // Both refund options open the same AfterSaleActivity; only the "tag" extra, 1 or
                // 2, tells them apart.
                startActivity(new Intent(mInstance, AfterSaleActivity.class).putExtra("bean", goodsListBean).putExtra("tag", 1));
                break;
            case R.id.rl_refund1:
                startActivity(new Intent(mInstance, AfterSaleActivity.class).putExtra("bean", goodsListBean).putExtra("tag", 2));
                break;
            case R.id.rl_refund2://换货
                startActivity(new Intent(mInstance, ExchangeGoodsActivity.class).putExtra("bean", goodsListBean));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑事件
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_after_sale_type;
    }
}
