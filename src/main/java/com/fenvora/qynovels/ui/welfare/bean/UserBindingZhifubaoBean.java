/*
 * Read-only bound account record: an int id plus name, phone and idIdentity strings. It has no
 * setters, so its values come only from how the object is filled.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 绑定的支付宝账户。
 */
public class UserBindingZhifubaoBean extends Base {

    private int id;
    private String name;
    private String phone;
    private String idIdentity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdIdentity() {
        return idIdentity;
    }
}
