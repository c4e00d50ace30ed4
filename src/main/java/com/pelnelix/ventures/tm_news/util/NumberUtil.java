/*
 * Formats counts for display and finds the largest of several integers.
 */
package com.pelnelix.ventures.tm_news.util;

import java.math.BigDecimal;

public class NumberUtil {

    public static String formatNumber(long num) {
        if (num >= 10000) {
            BigDecimal bigDecimal = new BigDecimal(num);
            // Values of 10000 and up are shown in units of ten thousand with one decimal, rounded
            // half up, so 12345 becomes 1.2345, then "1.2w".
            BigDecimal divide = bigDecimal.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP);
            String number = divide.toPlainString() + "w";
            return number;
        } else {
            return String.valueOf(num);
        }
    }

    public static int findMaxNum(Integer... nums) {
        // Starting from 0 means the result is 0 when no values are passed or all of them are
        // negative.
        int max = 0;
        for (Integer num : nums) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }
}
