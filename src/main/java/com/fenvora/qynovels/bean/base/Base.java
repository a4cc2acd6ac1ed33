/*
 * Subclasses inherit Serializable and the ok field, which starts false until it is assigned.
 */
package com.fenvora.qynovels.bean.base;

import java.io.Serializable;

/**
 * 作用:可序列化的实体基类，
 * 以及一些通用的变量
 */

public class Base implements Serializable {
    public boolean ok;
}
