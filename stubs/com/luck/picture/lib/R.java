// Stand-in for PictureSelector's R: the library drawable the app names, kept in the app's resources.
package com.luck.picture.lib;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ps_image_placeholder = com.torreren.tubo.R.drawable.ps_image_placeholder;

        private drawable() {
        }
    }
}
