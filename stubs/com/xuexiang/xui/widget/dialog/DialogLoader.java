// Stand-in for XUI: shows confirm and input dialogs (MaterialDialog) and returns them.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;

public class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public DialogInterface showConfirmDialog(Context context, String content, String submitText, DialogInterface.OnClickListener submitListener,
                                             String cancelText, DialogInterface.OnClickListener cancelListener) {
        MaterialDialog dialog = new MaterialDialog(context, 0, "", content);
        dialog.addButton(cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE);
        dialog.addButton(submitText, submitListener, DialogInterface.BUTTON_POSITIVE);
        dialog.show();
        return dialog;
    }

    public DialogInterface showInputDialog(Context context, int iconId, String title, String content, InputInfo inputInfo,
                                           MaterialDialog.InputCallback inputCallback, String submitText, DialogInterface.OnClickListener submitListener,
                                           String cancelText, DialogInterface.OnClickListener cancelListener) {
        MaterialDialog dialog = new MaterialDialog(context, iconId, title, content);
        dialog.addInput(inputInfo, inputCallback);
        dialog.addButton(cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE);
        dialog.addButton(submitText, submitListener, DialogInterface.BUTTON_POSITIVE);
        dialog.show();
        return dialog;
    }
}
