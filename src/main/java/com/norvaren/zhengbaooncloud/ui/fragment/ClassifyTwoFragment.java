/*
 * Turns a list of second-level categories into a flat SortItem list for a three-column grid. Each
 * category becomes a header row (viewType 0) followed by one cell per child (viewType 1). The list
 * arrives as a Serializable argument built by newInstance and is read back in onBaseCreate. A tap
 * on a header or a cell opens ClassificationGoodsListActivity with that item's id as cate_id and
 * an empty keyWord.
 */
package com.norvaren.zhengbaooncloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.ClassifyTwoAdapter;
import com.norvaren.zhengbaooncloud.base.BaseFragment;
import com.norvaren.zhengbaooncloud.base.SimpleRecyclerAdapter;
import com.norvaren.zhengbaooncloud.bean.ClassifyBean;
import com.norvaren.zhengbaooncloud.bean.SortItem;
import com.norvaren.zhengbaooncloud.ui.activity.ClassificationGoodsListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyTwoFragment extends BaseFragment {

    RecyclerView recyclerView;

    private List<SortItem> mList = new ArrayList<>();
    private List<ClassifyBean.ChildBeanX> classifyList = new ArrayList<>();
    private ClassifyTwoAdapter mAdapter;

    public static ClassifyTwoFragment newInstance(List<ClassifyBean.ChildBeanX>  classifyList) {
        ClassifyTwoFragment fragment = new ClassifyTwoFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the passed list does not implement Serializable.
        bundle.putSerializable("list", (Serializable) classifyList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, classifyList stays the empty list and initData then sets up
            // nothing.
            classifyList = (List<ClassifyBean.ChildBeanX>) bundle.getSerializable("list");
        }
        initData();
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Example: a category with four children gives a header taking all 3 spans, three
            // cells on the next row and the fourth cell alone on the row after. The next header
            // then starts its own row.
            @Override
            public int getSpanSize(int position) {
                // group headers (viewType 0) span the whole row
                if (mList.get(position).viewType == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        // An empty or null list leaves the RecyclerView with no layout manager and no adapter.
        if (classifyList != null && classifyList.size() > 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                SortItem sortItem = new SortItem();
                sortItem.viewType = 0;
                sortItem.id = classifyList.get(i).getId();
                sortItem.name = classifyList.get(i).getName();
                sortItem.image = classifyList.get(i).getImage();
                // position is set only on headers and holds the category's index in classifyList.
                sortItem.position = i;
                mList.add(sortItem);
                // Each category's getChild() is dereferenced, so it must not be null. An empty
                // child list yields a header alone.
                for (int j = 0; j < classifyList.get(i).getChild().size(); j++) {
                    SortItem sortItem1 = new SortItem();
                    sortItem1.viewType = 1;
                    sortItem1.id = classifyList.get(i).getChild().get(j).getId();
                    sortItem1.name = classifyList.get(i).getChild().get(j).getName();
                    sortItem1.image = classifyList.get(i).getChild().get(j).getImage();
                    mList.add(sortItem1);
                }
            }

            recyclerView.setLayoutManager(gridLayoutManager);
            mAdapter = new ClassifyTwoAdapter();
            mAdapter.setListData(mList);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
                @Override
                public void onItemClick(SortItem data, int position) {
                    // Both view types open the same screen; "" + id turns the id into the String
                    // extra.
                    if (mList.get(position).viewType == 1) {
                        startActivity(new Intent(mActivity, ClassificationGoodsListActivity.class).putExtra("cate_id", "" + mList.get(position).id).putExtra("keyWord", ""));
                    }
                    if (mList.get(position).viewType == 0) {
                        startActivity(new Intent(mActivity, ClassificationGoodsListActivity.class).putExtra("cate_id", "" + mList.get(position).id).putExtra("keyWord", ""));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_claasify_two;
    }
}
