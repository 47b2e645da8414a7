package com.symevia.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner view of the symevia banner module; the app shows it in its layouts and sets nothing on it.
 */
public class ChangeBanner extends FrameLayout {
    public ChangeBanner(Context context) {
        super(context);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
