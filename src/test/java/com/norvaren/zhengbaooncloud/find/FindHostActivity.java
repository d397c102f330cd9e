package com.norvaren.zhengbaooncloud.find;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.Base1Activity;
import com.norvaren.zhengbaooncloud.ui.fragment.FindFragment;

/** Hosts the find tab, which MainActivity never shows (its tab only toasts "开发中"). */
public class FindHostActivity extends Base1Activity {

    FindFragment find = new FindFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_cart, find).commitNow();
    }
}
