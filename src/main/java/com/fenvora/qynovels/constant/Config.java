package com.fenvora.qynovels.constant;

/**
 * 常量配置
 */
public class Config {

    /**
     * 分页加载时每页的条数；请求偏移量 = 已加载页数 * PAGE_SIZE
     */
    public static final int PAGE_SIZE = 20;
}
