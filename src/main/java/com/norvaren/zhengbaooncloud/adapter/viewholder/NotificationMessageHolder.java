/*
 * Shows one notification per row: initView inflates lv_item_news_message and caches its image,
 * content and time views, and refreshView sets the content text and a formatted time.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.NotificationMessageBean;
import com.norvaren.zhengbaooncloud.utils.StringUtils;

public class NotificationMessageHolder extends MyViewHolder<NotificationMessageBean> {

    ImageView ivImage;
    TextView tvContent;
    TextView tvTime;
    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.lv_item_news_message, null);
        ivImage = view.findViewById(R.id.iv_image);
        tvContent = view.findViewById(R.id.tv_content);
        tvTime = view.findViewById(R.id.tv_time);
        return view;
    }

    @Override
    public void refreshView(NotificationMessageBean data, int position) {
        tvContent.setText(data.getContent());
        // The raw addtime is passed through StringUtils.getStrTime4 for display rather than shown
        // as is.
        tvTime.setText(StringUtils.getStrTime4(data.getAddtime()));

    }
}
