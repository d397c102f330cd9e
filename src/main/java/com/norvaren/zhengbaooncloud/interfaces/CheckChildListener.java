/*
 * Callback reporting a child row's position and its new checked state.
 */
package com.norvaren.zhengbaooncloud.interfaces;

public interface CheckChildListener {

    void checkChild(int position,boolean isChecked);
}
