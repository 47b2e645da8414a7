/*
 * Returns the MD5 of a byte array as 32 lowercase hex characters, or null when the digest cannot
 * be computed.
 */
package com.torreren.tubo.utils;

import java.security.MessageDigest;

public class MD5Util {
    public static String getMD5(byte[] source) {
        String s = null;
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6','7','8','9','a','b','c','d', 'e','f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte[] arr = md.digest();
            char str[] = new char[32];
            int k = 0;
            for (int i=0;i<16;i++)
            {
                byte byte0 = arr[i];
                // The shift binds before the mask, and the mask drops the sign-extension bits:
                // byte 0xAB, which is -85, yields a and then b.
                str[k++] = hexDigits[byte0>>>4&0xf];
                str[k++] = hexDigits[byte0&0xf];
            }
            s = new String(str);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }
}
