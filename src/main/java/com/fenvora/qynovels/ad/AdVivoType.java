/*
 * Integer codes for ad kinds, using only the values 1, 2 and 8.
 */
package com.fenvora.qynovels.ad;

public interface AdVivoType {

    int AD_WEBSITE = 1;

    int AD_APP_DOWNLOADER = 2;


    int AD_RPK = 8;


}
