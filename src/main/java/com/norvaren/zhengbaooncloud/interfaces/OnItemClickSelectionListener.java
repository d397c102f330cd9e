package com.norvaren.zhengbaooncloud.interfaces;

/**
 * Carries the new selection flag together with the position.
 */
public interface OnItemClickSelectionListener {

    /**
     * point改变
     * @param position
     * @param isSelected
     */
    void OnItemClick(int position,boolean isSelected);

}
