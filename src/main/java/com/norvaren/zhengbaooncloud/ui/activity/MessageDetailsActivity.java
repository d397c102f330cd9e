/*
 * Displays one notification message passed in the starting Intent under the key "bean": its add
 * time, formatted by StringUtils.getStrTime4, and its content. Nothing is fetched; the extra is
 * read once in initData.
 */
package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.NotificationMessageBean;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

import butterknife.BindView;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private NotificationMessageBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The caller must put a serializable NotificationMessageBean under "bean" before starting
        // this screen.
        bean = (NotificationMessageBean) getIntent().getSerializableExtra("bean");
        tvTime.setText(StringUtils.getStrTime4(bean.getAddtime()));
        tvContent.setText(bean.getContent());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("消息详情");
    }
}
