/*
 * Same offsets as BaseSelectDecoration; the column count comes from the grid's span count.
 */
package com.fenvora.qynovels.utils.decoration;

/**
 * 选择分类页：四列分类格子，标题和底部整行，间距规则同 BaseSelectDecoration。
 */
public class MyFunctionItemDecoration extends BaseSelectDecoration {

    public MyFunctionItemDecoration(int space) {
        super(space);
    }
}
