package com.norvaren.zhengbaooncloud.bean;

/**
 * 品质保障服务 (the endpoint has no caller)
 */
public class GoodsServiceListBean {
}
