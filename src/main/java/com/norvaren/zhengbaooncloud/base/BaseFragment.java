package com.norvaren.zhengbaooncloud.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayout, binds the views and calls onBaseCreate, all inside
 * onCreateView, so a subclass can use its views right after super.onCreateView. The host must
 * be a Base1Activity.
 */
public abstract class BaseFragment extends Fragment {

    public Base1Activity mActivity;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Base1Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        onBaseCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager's first page is made visible before its view exists: it loads here.
        if (getUserVisibleHint()) {
            onLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager page becomes visible: the page may load lazily here.
        if (isVisibleToUser && getView() != null) {
            onLoad();
        }
    }

    /**
     * 懒加载：页面在 ViewPager 中可见时调用
     */
    public void onLoad() {
    }

    public abstract int getLayout();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
