/*
 * Builds a list item's root view in the constructor through the subclass's initView and tags that
 * root with the holder, so the holder can be fetched back from the view. setData stores the item
 * and then asks the subclass to redraw it with refreshView.
 */
package com.norvaren.zhengbaooncloud.base;

import android.view.View;

public abstract class MyViewHolder<T> {
    private View mRootView;// 见名之意，它就是孩子UI的总布局
    private T data;


    /**
     * initView runs from this superclass constructor, before the subclass's field initialisers, so
     * subclass fields are still unset inside initView.
     */
    public MyViewHolder(){
        //初始化布局
        mRootView = initView();
        //设置Tag
        mRootView.setTag(this);
    }

    public View getRootView() {
        return mRootView;
    }

    /*
     * 界面初始化
     * */
    public abstract View initView();

    /**
     * 用于将我们的数据在此得出的view中进行绑定
     * */
    public abstract void refreshView(T data,int position);//下标：position

    public void setData(T data,int position) {
        this.data = data;

        refreshView(data,position);
    }

    public T getData() {
        return data;
    }
}
