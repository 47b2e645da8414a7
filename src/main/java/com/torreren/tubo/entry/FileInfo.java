package com.torreren.tubo.entry;

import java.io.Serializable;

/**
 * One file moved between the phone and the USB disk: its URL or source path, the sub-folder it
 * goes to ("" for the top folder) and its length in bytes.
 */
public class FileInfo implements Serializable {
    private final String url;
    private final String fileName;
    private final String filePath;
    private final String subName;
    private final int length;

    public FileInfo(String url, String fileName, String filePath, String subName, int length) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
        this.subName = subName;
        this.length = length;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSubName() {
        return subName;
    }

    public int getLength() {
        return length;
    }
}
