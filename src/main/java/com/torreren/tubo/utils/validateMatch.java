package com.torreren.tubo.utils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class validateMatch {
    private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /** A name of Chinese characters, letters, digits and underscores only. */
    public static boolean regex_nickName(String input) {
        return input != null && NICK_NAME.matcher(input).matches();
    }

    /** A mainland mobile number: 11 digits starting 13–19. */
    public static boolean isMobileExact(String input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
