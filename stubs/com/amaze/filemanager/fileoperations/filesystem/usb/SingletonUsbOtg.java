// Stand-in for Amaze File Manager: holds the connected USB-OTG device and the root URI of its document tree
// (a SAF tree URI, or a file path/URI), which OTG paths ("otg:/a/b") are resolved against.
package com.amaze.filemanager.fileoperations.filesystem.usb;

import android.net.Uri;

public final class SingletonUsbOtg {
    private static final SingletonUsbOtg INSTANCE = new SingletonUsbOtg();

    private UsbOtgRepresentation connectedDevice;
    private Uri usbOtgRoot;

    public static SingletonUsbOtg getInstance() {
        return INSTANCE;
    }

    public void setConnectedDevice(UsbOtgRepresentation device) {
        connectedDevice = device;
    }

    public UsbOtgRepresentation getConnectedDevice() {
        return connectedDevice;
    }

    public void setUsbOtgRoot(Uri root) {
        usbOtgRoot = root;
    }

    public Uri getUsbOtgRoot() {
        return usbOtgRoot;
    }

    public void resetUsbOtgRoot() {
        connectedDevice = null;
        usbOtgRoot = null;
    }
}
