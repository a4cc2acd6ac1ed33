/*
 * Overrides nothing; every offset comes from BaseSelectDecoration, with full-span items left
 * unspaced.
 */
package com.fenvora.qynovels.utils.decoration;

/**
 * 书库排行榜：首个整行，其余两列，间距规则同 BaseSelectDecoration。
 */
public class BookStackTopItemNewDecoration extends BaseSelectDecoration {

    public BookStackTopItemNewDecoration(int space) {
        super(space);
    }
}
