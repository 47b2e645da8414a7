// Stand-in for XUI: input type and hint of an input dialog's text field.
package com.xuexiang.xui.widget.dialog.strategy;

public class InputInfo {

    private final int mInputType;
    private final String mHint;

    public InputInfo(int inputType, String hint) {
        mInputType = inputType;
        mHint = hint;
    }

    public int getInputType() {
        return mInputType;
    }

    public String getHint() {
        return mHint;
    }
}
