/*
 * Groups a boxed Integer color, which may be null, with its name and a byte array, all set by the
 * constructor.
 */
package com.fenvora.qynovels.bean.support;

/**
 * 作用:主题色，皮肤切换实体类
 */

public class ThemeColorBean {
    public Integer color;
    public String colorName;
    public byte[] bytes;

    public ThemeColorBean(Integer color, String colorName,byte[] bytes) {
        this.color = color;
        this.colorName = colorName;
        this.bytes=bytes;
    }
}
