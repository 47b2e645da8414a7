// Stand-in for Amaze File Manager: where a HybridFile lives (plain file path or the USB-OTG document tree).
package com.amaze.filemanager.fileoperations.filesystem;

public enum OpenMode {
    UNKNOWN, FILE, OTG
}
