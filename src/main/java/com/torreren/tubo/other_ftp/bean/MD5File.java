/*
 * Plain holder that pairs a File with an MD5 string and an MD5 file name, filled and read through
 * its setters and getters.
 */
package com.torreren.tubo.other_ftp.bean;

import java.io.File;

public class MD5File {

    private File file;
    /**
     * Both strings start empty, so their getters return "" rather than null until a setter
     * replaces them.
     */
    private String md5Value = "";

    private String md5FileName = "";


    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public String getMd5FileName() {
        return md5FileName;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }
}
