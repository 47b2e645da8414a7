/*
 * Computes MD5 digests of files and renders the bytes as uppercase hex, unlike the lowercase
 * output of MD5Util.getMD5, so hashes from the two classes differ in case. The String overload
 * only wraps the path in a File.
 */
package com.torreren.tubo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MD5Utils {

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转为大写十六进制字符串
     */
    public static String toHexString(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    /**
     * 获取文件的MD5值
     */
    public static String getFileMD5(File file) {

        // Missing paths and directories return null, as does any failure while hashing.
        if (!file.exists() || !file.isFile()) {

            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 1024-byte blocks, so it is never held in memory whole; read
            // returns -1 at end of file, which ends the loop.
            while ((len = in.read(buffer, 0, 1024)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取文件的MD5值
     */
    public static String getFileMD5(String filePath) {
        File file = new File(filePath);  //获取一个File对象
        return getFileMD5(file);
    }
}
