/*
 * Adds no behaviour, so spacing and full-row handling are exactly BaseSelectDecoration's.
 */
package com.fenvora.qynovels.utils.decoration;

/**
 * 精选好友推荐的三列网格，间距规则同 BaseSelectDecoration。
 */
public class BookStackFriendItemDecoration extends BaseSelectDecoration {

    public BookStackFriendItemDecoration(int space) {
        super(space);
    }
}
