/*
 * Builds a fresh FlexboxLayoutManager on each call whose items flow along rows from the start
 * edge, wrapping onto a new line when a row fills.
 */
package com.torreren.tubo.utils;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class FlexUtil {

    public static FlexboxLayoutManager getFlexboxLayoutManager(Context context){
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
}
