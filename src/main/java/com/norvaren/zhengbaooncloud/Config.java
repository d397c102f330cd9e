package com.norvaren.zhengbaooncloud;

/**
 * 布局配置参数
 */
public class Config {
    //子View的间隔
    public int space = 60;

    /**
     * Has no default; it stays null until assigned.
     */
    public Alig align;
    //最大层度
    public int maxStackCount = 3;
    //首次展示的层度
    public int initialStackCount = 0;
    //视差
    public float parallex = 1;
    //第二可见的 view缩放 （由于在最底层，不需要设置）
    public float scaleRatio;
    //其他可见的 view 缩放
    public float secondaryScale;
}
