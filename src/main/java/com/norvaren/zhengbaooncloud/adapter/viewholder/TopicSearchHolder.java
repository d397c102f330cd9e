/*
 * Shows one topic search result per row: initView inflates rl_item_topic and caches the title and
 * count views, and refreshView fills them from a DownBean's name and weigh.
 */
package com.norvaren.zhengbaooncloud.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.MyApplication;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.base.MyViewHolder;
import com.norvaren.zhengbaooncloud.bean.TopicSearchBean;

public class TopicSearchHolder extends MyViewHolder<TopicSearchBean.DownBean> {


    TextView tvTitle;
    TextView tvNum;
    @Override
    public View initView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.rl_item_topic, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvNum = view.findViewById(R.id.tv_num);
        return view;
    }

    @Override
    public void refreshView(TopicSearchBean.DownBean data, int position) {
        tvTitle.setText(data.getName());
        // Appending an empty string turns weigh into text; were an int passed to setText directly,
        // Android would read it as a string resource id.
        tvNum.setText(data.getWeigh() + "");
    }
}
