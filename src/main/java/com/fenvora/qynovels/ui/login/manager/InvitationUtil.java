/*
 * Groups static invitation-code helpers that each take a BookApi client and a code string;
 * bindingInvitationCode is private, so only this class can call it.
 */
package com.fenvora.qynovels.ui.login.manager;

import com.fenvora.qynovels.api.BookApi;

public class InvitationUtil {
    public static void getVerifyInvitationState(final BookApi bookApi,final String invitationCode) {
    }



    private static void bindingInvitationCode(final BookApi bookApi, String invitationCode) {
    }

}
