// Stand-in for NewbieGuide: collects a guide's label, highlighted views and layout, then shows it.
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    final List<HighLight> highLights = new ArrayList<>();
    int layoutRes;
    int[] closeIds = new int[0];
    boolean everywhereCancelable = true;
    OnGuideChangedListener onGuideChangedListener;

    Builder(Activity activity) {
        this.activity = activity;
    }

    /** A guide with a label already shown is not shown again. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addHighLight(View view, HighLight.Type type) {
        highLights.add(new HighLight(view, type));
        return this;
    }

    /** The guide's own layout; a tap on a view with one of the ids closes the guide. */
    public Builder setLayoutRes(int resId, int... closeIds) {
        this.layoutRes = resId;
        this.closeIds = closeIds;
        return this;
    }

    public Builder setEveryWhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
