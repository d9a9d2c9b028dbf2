/*
 * Regex checks for sign-up input; null fails both.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    // 11 位手机号，1 开头，第二位 3-9
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    // 6-12 位字母加数字的组合，不含特殊字符
    public static boolean isPassword(String password) {
        // The lookaheads reject all-digit and all-letter strings: "abc123" passes, while "123456"
        // and "abcdef" fail.
        return password != null && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", password);
    }
}
