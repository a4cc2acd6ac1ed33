/*
 * Holds invitation data as four String fields (award, award total, invitation count and invitation
 * code) with plain getters and setters.
 */
package com.fenvora.qynovels.ui.welfare.bean;

public class DailyInvitationBean {
    /**
     * Counts and totals are Strings, not numbers, so any arithmetic or comparison needs parsing
     * first, and callers must handle a null or non-numeric value themselves.
     */
    private String award_num;
    private String award_total;
    private String invitation_count;
    private String invitation_code;

    public String getAward_num() {
        return award_num;
    }

    public void setAward_num(String award_num) {
        this.award_num = award_num;
    }

    public String getAward_total() {
        return award_total;
    }

    public void setAward_total(String award_total) {
        this.award_total = award_total;
    }

    public String getInvitation_count() {
        return invitation_count;
    }

    public void setInvitation_count(String invitation_count) {
        this.invitation_count = invitation_count;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }
}
