// Stand-in for XUI: one titled row of a simple list or popup menu.
package com.xuexiang.xui.adapter.simple;

public class AdapterItem {

    private final CharSequence mTitle;

    public AdapterItem(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getTitle() {
        return mTitle;
    }
}
