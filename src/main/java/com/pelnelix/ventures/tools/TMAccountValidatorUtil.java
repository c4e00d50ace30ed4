/*
 * Checks whether a string is eleven digits long, starts with 1 and has a second digit from 3 to 9.
 * A null input returns false instead of throwing.
 */
package com.pelnelix.ventures.tools;

import java.util.regex.Pattern;

/**
 * 账号格式校验
 */
public class TMAccountValidatorUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
