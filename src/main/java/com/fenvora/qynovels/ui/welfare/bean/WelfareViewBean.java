/*
 * Welfare task entry holding name, content, points, reward and link text, a status code, an amount
 * and a list of sign-in entries. Every field is read-only except amount, which has a setter so it
 * can be changed after loading.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;
import java.util.List;

/**
 * 福利任务（兑换、免广告等）；status 为 1 表示已完成。
 */
public class WelfareViewBean extends Base {

    private int id;
    private String taskName;
    private String taskContent;
    private String taskPoints;
    private String reward;
    private String url;
    private int status;
    private int amount;
    /**
     * Nested list that is null when nothing was filled in.
     */
    private List<UserSignBean> signList;

    public int getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskPoints() {
        return taskPoints;
    }

    public String getReward() {
        return reward;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<UserSignBean> getSignList() {
        return signList;
    }
}
