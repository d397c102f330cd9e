/*
 * Shows one bank entry per row: initView inflates the lv_item_bank_name layout once and keeps its
 * image and title views, then refreshView fills the title from the bank's name.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.BankBean;

public class BankListHolder extends MyViewHolder<BankBean.BanklistBean> {
    ImageView ivImage;
    TextView tvTitle;

    @Override
    public View initView() {
        // The view is inflated from the application context with no parent, so it carries no
        // parent layout params.
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_bank_name, null);
        ivImage = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void refreshView(BankBean.BanklistBean data, int position) {
        tvTitle.setText(data.getName());
        // The image is hidden on every refresh, so a reused row never shows it.
        ivImage.setVisibility(View.GONE);
    }
}
