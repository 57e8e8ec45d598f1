/*
 * Shared number formats for metric and timer text, plus input checks and string cleanup.
 */
package com.evrono.capture.util;

import android.util.Patterns;

import com.google.android.gms.common.util.Strings;

import java.text.DecimalFormat;

public abstract class TextUtil {

    /**
     * Decimals here are optional, so trailing zeros are dropped: 2.50 prints as 2.5 and 3.0 as 3.
     */
    public static DecimalFormat METRIC_OPTIONAL_DECIMAL = new DecimalFormat("#.##");
    public static DecimalFormat METRIC_THREE_DECIMAL = new DecimalFormat("#0.000");
    public static DecimalFormat METRIC_TWO_DECIMAL = new DecimalFormat("#0.00");
    public static DecimalFormat METRIC_ONE_DECIMAL = new DecimalFormat("#0.0");
    public static DecimalFormat METRIC_NO_DECIMAL = new DecimalFormat("#0");
    /**
     * Positive numbers get a plus sign. The negative subpattern only sets the prefix, so 5 prints
     * as +5 and -3 as -3.
     */
    public static DecimalFormat METRIC_SIGNED_NO_DECIMAL = new DecimalFormat("+#0;-#");
    public static DecimalFormat TIMER_FORMAT = new DecimalFormat("#0.0");

    private static final Integer MIN_NAME_LENGTH = 2;
    private static final Integer MIN_EMAIL_LENGTH = 5;
    private static final Integer MIN_PASSWORD_LENGTH = 6;

    /**
     * A null or blank input is rejected before length() is called, and the length counts any
     * surrounding spaces.
     */
    public static boolean isNameValid(String s) {
        return !Strings.isEmptyOrWhitespace(s) && s.length() >= MIN_NAME_LENGTH;
    }

    public static boolean isEmailValid(String s) {
        return !Strings.isEmptyOrWhitespace(s) && s.length() >= MIN_EMAIL_LENGTH && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    public static boolean isPasswordValid(String s) {
        return !Strings.isEmptyOrWhitespace(s) && s.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * The input needs at least one character; "heLLo" becomes "Hello".
     */
    public static String capitalize(String value) {
        return Character.toUpperCase(value.charAt(0)) + value.substring(1).toLowerCase();
    }

    /**
     * Trims the string, then removes everything except ASCII letters and digits: " a-b 1 " becomes
     * "ab1".
     */
    public static String removeNonAlphaNumCharacters(String s) {
        String disallow = "[^a-zA-Z0-9]";
        return s.trim().replaceAll(disallow,"");
    }
}
