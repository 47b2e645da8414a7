package com.torreren.tubo.view;

import android.content.Context;

import com.torreren.tubo.R;

/**
 * Asks before a WeChat or QQ account is unbound; reports 1 for unbind, 2 for cancel.
 */
public class UnBindingDialog extends AgreePolicyDialog {

    public UnBindingDialog(Context context, String title) {
        super(context, title, R.layout.dialog_unbinding);
    }
}
