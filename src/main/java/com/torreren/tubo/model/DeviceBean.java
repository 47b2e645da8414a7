/*
 * Immutable row data for a USB disk entry, with the display strings already formatted by the
 * caller.
 */
package com.torreren.tubo.model;

import androidx.documentfile.provider.DocumentFile;

/**
 * One entry (folder or file) of the USB disk's backup folder, as the file list shows it.
 */
public class DeviceBean {
    private final DocumentFile usbFile;
    private final String title;
    private final String size;
    private final String date;
    private final int defaultCover;
    public long lastModified;

    public DeviceBean(DocumentFile usbFile, String title, String size, String date, int defaultCover) {
        this.usbFile = usbFile;
        this.title = title;
        this.size = size;
        this.date = date;
        this.defaultCover = defaultCover;
        // Read once here, so later changes on the disk are not seen. DocumentFile gives 0 when the
        // time is unknown, and a null usbFile fails at this line. Unlike the other fields,
        // lastModified stays public and writable.
        this.lastModified = usbFile.lastModified();
    }

    public DocumentFile getUsbFile() {
        return usbFile;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    public int getDefaultCover() {
        return defaultCover;
    }
}
