// Stand-in for XUI: a horizontal progress bar.
package com.xuexiang.xui.widget.progress.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        // Always horizontal; the library defaults to circular.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
