/*
 * Declares a layout-id getter and a parameterless data-initialisation hook.
 */
package com.norvaren.zhengbaooncloud.base;

public interface IBaseView {

    int getLayoutId();

    void initData();
}
