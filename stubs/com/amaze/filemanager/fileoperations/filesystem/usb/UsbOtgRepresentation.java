// Stand-in for Amaze File Manager: identifies the connected USB-OTG device by its serial number.
package com.amaze.filemanager.fileoperations.filesystem.usb;

public class UsbOtgRepresentation {
    private final String serialNumber;

    public UsbOtgRepresentation(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
