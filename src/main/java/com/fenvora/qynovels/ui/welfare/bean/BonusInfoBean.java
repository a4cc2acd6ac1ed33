/*
 * Carries exchange options as plain data: a first_exchange flag and two String lists,
 * exchange_cold and exchange_rmb, each kept and returned as the same list reference.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

import java.util.List;

public class BonusInfoBean extends Base {
    /**
     * A primitive, so it reads false until the setter is called.
     */
    private boolean first_exchange;
    private List<String> exchange_cold; //coin
    private List<String> exchange_rmb; //alipay/wechar

    public boolean isFirst_exchange() {
        return first_exchange;
    }

    public void setFirst_exchange(boolean first_exchange) {
        this.first_exchange = first_exchange;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's contents
     * too; it is null until set.
     */
    public List<String> getExchange_cold() {
        return exchange_cold;
    }

    public void setExchange_cold(List<String> exchange_cold) {
        this.exchange_cold = exchange_cold;
    }

    public List<String> getExchange_rmb() {
        return exchange_rmb;
    }

    public void setExchange_rmb(List<String> exchange_rmb) {
        this.exchange_rmb = exchange_rmb;
    }

}
