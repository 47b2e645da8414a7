// Stand-in for NewbieGuide: entry point; builds a guide for an activity.
package com.app.hubert.library;

import android.app.Activity;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
