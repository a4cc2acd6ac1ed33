// Plain stand-in for the vivo ad SDK's back-link settings: no network.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
