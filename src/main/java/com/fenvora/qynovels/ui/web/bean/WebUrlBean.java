/*
 * Holds one page address per app variant, and WebActivity.refreshWebUI reads the one that matches
 * the build's application id.
 */
package com.fenvora.qynovels.ui.web.bean;

import com.fenvora.qynovels.bean.base.Base;

public class WebUrlBean extends Base {
    private String quanben;
    private String pinpin;
    private String jinri;
    private String juzi;
    private String qynovels;

    public String getQynovels() {
        // This is the only getter that turns null into an empty string; the other four return the
        // stored value as it is, null included.
        return qynovels == null ? "" : qynovels;
    }

    public void setQynovels(String qynovels) {
        this.qynovels = qynovels;
    }

    public String getJuzi() {
        return juzi;
    }

    public void setJuzi(String juzi) {
        this.juzi = juzi;
    }

    public String getJinri() {
        return jinri;
    }

    public void setJinri(String jinri) {
        this.jinri = jinri;
    }

    public String getPinpin() {
        return pinpin;
    }

    public void setPinpin(String pinpin) {
        this.pinpin = pinpin;
    }


    public String getQuanben() {
        return quanben;
    }

    public void setQuanben(String quanben) {
        this.quanben = quanben;
    }
}
