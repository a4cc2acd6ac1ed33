/*
 * Holds one character of novel text; only a getter is exposed.
 */
package com.fenvora.qynovels.ui.read.view.page;

/**
 * @Description 小说的一个字
 */
public class TxtChar {

    char chardata;

    public char getChardata() {
        return chardata;
    }
}
