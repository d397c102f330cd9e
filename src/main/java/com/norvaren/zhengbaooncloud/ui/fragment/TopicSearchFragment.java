/*
 * Shows a list of topic search results passed in by the caller and returns the tapped item to the
 * host activity. newInstance puts the list in the arguments as a Serializable, onBaseCreate reads
 * it back into mList, and initData binds it to the ListView through the adapter. A tap sets the
 * activity result with the item's id and name as strings and then finishes the activity.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.TopicSearchAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.bean.TopicSearchBean;
import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicSearchFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    private TopicSearchAdapter topicSearchAdapter;
    List<TopicSearchBean.DownBean> mList = new ArrayList<>();

    public static TopicSearchFragment newInstance(List<TopicSearchBean.DownBean> list) {
        TopicSearchFragment topicSearchFragment = new TopicSearchFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list passed in to be Serializable, as an ArrayList is.
        bundle.putSerializable("list", (Serializable) list);
        topicSearchFragment.setArguments(bundle);
        return topicSearchFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_topic_search;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mList keeps its empty default and the list shows nothing.
            mList = (List<TopicSearchBean.DownBean>) bundle.getSerializable("list");
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        topicSearchAdapter = new TopicSearchAdapter(mList, mActivity, 1);
        listView.setAdapter(topicSearchAdapter);
        topicSearchAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id and name are turned into strings with +"" and returned under the keys
                // "id" and "name" with Constants.RESULT_CODE, for the activity that started this
                // one.
                mActivity.setResult(Constants.RESULT_CODE, new Intent()
                        .putExtra("id", mList.get(position).getId()+"")
                        .putExtra("name", mList.get(position).getName()+""));
                mActivity.finish();
            }
        });

    }

}
