// Stand-in for Amaze File Manager: gives the file browser's shared helpers.
package com.amaze.filemanager.ui.provider;

import android.content.Context;

import com.amaze.filemanager.ui.colors.ColorPreferenceHelper;

public class UtilitiesProvider {
    private final ColorPreferenceHelper colorPreference = new ColorPreferenceHelper();

    public UtilitiesProvider(Context context) {
    }

    public ColorPreferenceHelper getColorPreference() {
        return colorPreference;
    }
}
