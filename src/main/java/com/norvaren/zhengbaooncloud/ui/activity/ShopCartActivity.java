package com.norvaren.zhengbaooncloud.ui.activity;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.ui.fragment.ShopCartFragment;

/**
 * The cart on its own screen (from goods details): the cart tab's fragment with its back button.
 */
public class ShopCartActivity extends Base1Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_shop_cart, ShopCartFragment.newInstance("1"))
                .commit();
    }
}
