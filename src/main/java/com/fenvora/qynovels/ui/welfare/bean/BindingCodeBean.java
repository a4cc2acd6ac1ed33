/*
 * Carries one binding record as plain data: the bound user's name, the award as a String and the
 * invitation time as a long.
 */
package com.fenvora.qynovels.ui.welfare.bean;

public class BindingCodeBean {
    private String binding_user_name;
    private String bingding_award;
    private long invitation_time;

    public String getBingding_award() {
        return bingding_award;
    }

    public void setBingding_award(String bingding_award) {
        this.bingding_award = bingding_award;
    }

    public String getBinding_user_name() {
        return binding_user_name;
    }

    public void setBinding_user_name(String binding_user_name) {
        this.binding_user_name = binding_user_name;
    }

    public long getInvitation_time() {
        return invitation_time;
    }

    /**
     * The long is stored as given with no conversion, so its unit is whatever the caller supplies.
     */
    public void setInvitation_time(long invitation_time) {
        this.invitation_time = invitation_time;
    }
}
