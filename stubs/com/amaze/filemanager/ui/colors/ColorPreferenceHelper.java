// Stand-in for Amaze File Manager: the file browser's colour settings; the app only passes it around.
package com.amaze.filemanager.ui.colors;

public class ColorPreferenceHelper {
}
