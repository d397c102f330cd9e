package com.norvaren.zhengbaooncloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.adapter.MorePosterAdapter;
import com.norvaren.zhengbaooncloud.base.BaseActivity;
import com.norvaren.zhengbaooncloud.bean.PosterBean;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 更多主题
 */
public class MorePosterActivity extends BaseActivity implements MorePosterAdapter.ItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MorePosterAdapter morePosterAdapter;
    /**
     * The adapter is given this list, so items are added here and then announced to the adapter.
     */
    private List<PosterBean.Images> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_poster;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        morePosterAdapter = new MorePosterAdapter(mInstance, mList);
        // Three columns here must match the column count given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 3));
        recyclerView.setAdapter(morePosterAdapter);
        // The gap is 6dp between cells. The last argument controls whether the outer edges also
        // get spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(this, 6), false));
        morePosterAdapter.setItemClickListener(this);
        httpData();

    }

    private void httpData() {
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("更多主题");
    }

    @Override
    public void onClick(View view, int position) {

    }
}
