/*
 * Declares one shared string constant whose value is simply phone.
 */
package com.fenvora.qynovels.constant;

public interface IntentConstant {

    //公用提交 统一
    String AC_EDIT_PROFILE_PHONE = "phone";

}
