// Stand-in for NewbieGuide: a view to leave uncovered by the guide's dim layer, and the hole's shape.
package com.app.hubert.library;

import android.view.View;

public class HighLight {

    final View view;
    final Type type;

    HighLight(View view, Type type) {
        this.view = view;
        this.type = type;
    }

    public enum Type {
        CIRCLE, RECTANGLE
    }
}
