/*
 * Validates login and account inputs (phone number, SMS code, password, bank card number) and
 * masks personal text for display. Each validator checks its rules in order, shows a toast with
 * the first failure and returns false; the phone and password checks pass only after
 * NetUtil.toastNetWorkAvailable also reports a network. getBankCardCheckCode computes the Luhn
 * check digit for a card number without its last digit.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    // 验证手机号是否有效
    public static boolean isPhone(Context context, String phone) {

        // TextUtils.isEmpty treats null as empty, so a null phone gets the hint toast instead of
        // throwing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSingleToast(context.getString(R.string.ac_login_hint_phone));
            return false;
        }

        //手机号长度校验
        if (phone.length() != 11) {
            ToastUtils.showSingleToast(context.getString(R.string.ac_login_phone_error));
            return false;
        }

        //网络校验
        if (!NetUtil.toastNetWorkAvailable(ReaderApplication.getsInstance())) {
            return false;
        }

        return true;
    }

    // 检验是否是字母数字混合
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // The regex rejects anything outside ASCII letters and digits, e.g. "abc123" passes while
        // "abcdef", "ab_12" and letters Character.isLetter accepts in other scripts fail.
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    // 验证短信验证码是否有效
    public static boolean isAuth(Context context, String code) {

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showSingleToast("请输入验证码");
            return false;
        }

        //短信验证码长度校验
        if (code.length() != 6) {
            ToastUtils.showSingleToast("短信验证码错误");
            return false;
        }


        // Allows an optional leading sign, so with the length check "+12345" counts as a valid
        // six-character code.
        String regexAuth = "^[-\\+]?[\\d]*$";
        Pattern patternAuth = Pattern.compile(regexAuth);

        Matcher matcher = patternAuth.matcher(code);

        if (!matcher.matches()) {

            ToastUtils.showSingleToast("短信验证码错误");
            return false;

        }
        return true;
    }

    // 验证密码是否有效
    public static boolean isPassword(String password) {

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showSingleToast("请输入8-12位字母数字组合密码");
            return false;
        }

        if (!isLetterDigit(password)) {
            ToastUtils.showSingleToast("请输入8-12位字母数字组合密码");
            return false;
        }

        // Length is tested after composition, so "abc12" fails here with the same toast as every
        // other password failure.
        if (password.length() < 8) {
            ToastUtils.showSingleToast("请输入8-12位字母数字组合密码");
            return false;
        }

        if (password.length() > 12) {
            ToastUtils.showSingleToast("请输入8-12位字母数字组合密码");
            return false;
        }

        //网络校验
        if (!NetUtil.toastNetWorkAvailable(ReaderApplication.getsInstance())) {
            return false;
        }
        return true;
    }


    //名字加密
    public static String replaceNameX(String fullname) {
        if (TextUtils.isEmpty(fullname)) {
            return "";
        }
        // Keeps the first character and replaces each later one with "*", e.g. "张三丰" becomes
        // "张**"; "." does not match line terminators, so those stay unchanged.
        StringBuffer returnName = new StringBuffer();
        Pattern p = Pattern.compile(".{1}");
        Matcher m = p.matcher(fullname);
        int i = 0;
        while (m.find()) {
            i++;
            if (i == 1) {
                continue;
            }
            m.appendReplacement(returnName, "*");
        }
        m.appendTail(returnName);
        fullname = returnName.toString();
        return fullname;
    }

    public static String replacePhoneX(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        // Masks the middle four of each 11-digit run, e.g. "13812345678" becomes "138****5678";
        // text without such a run is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String formatPhone(String phone) {
        // Unlike the validators there is no empty check, so a null phone throws
        // NullPointerException; "+86 138-1234-5678" becomes "13812345678".
        String phoneS1 = phone.replaceAll(" ", "");
        String phoneS2 = phoneS1.replaceAll("-", "");
        String phoneS3 = phoneS2.replaceAll("\\+86", "");
        return phoneS3;
    }

    // 验证银行卡号是否有效
    public static boolean isBankNumber(String num) {

        if (TextUtils.isEmpty(num)) {
            ToastUtils.showLongToast("请输入卡号");
            return false;
        }

        // Only a sign and digits are checked; card numbers of any length pass.
        String regexAuth = "^[-\\+]?[\\d]*$";
        Pattern patternAuth = Pattern.compile(regexAuth);

        Matcher matcher = patternAuth.matcher(num);

        if (!matcher.matches()) {

            ToastUtils.showLongToast("银行卡号输入错误");
            return false;

        }
        return true;
    }


    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        // The digit test runs on the untrimmed input, so surrounding spaces make the method return
        // 'N' even though the length test trims.
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {  //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // From the rightmost digit (j = 0), every other digit is doubled and its digits summed:
        // "7992739871" sums to 67, so the check digit is 10 - 7 = 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum ending in 0 must give '0', because 10 + '0' would be ':'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

}
