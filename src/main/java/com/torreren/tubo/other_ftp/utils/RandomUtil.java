/*
 * Builds 16-character ids by drawing each character from 62 letters and digits with SecureRandom,
 * which gives 62^16 (about 4.8e28) possible ids.
 */
package com.torreren.tubo.other_ftp.utils;

import java.security.SecureRandom;

/**
 * Random ids for transfer tasks.
 */
public class RandomUtil {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * One instance is shared by all calls rather than made for each id.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 random letters and digits. */
    public static String randomLen16() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
