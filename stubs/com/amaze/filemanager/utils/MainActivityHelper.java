// Stand-in for Amaze File Manager: tells the user which file operations failed.
package com.amaze.filemanager.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

public class MainActivityHelper {
    public void showFailedOperationDialog(ArrayList<?> failedOps, Context context) {
        StringBuilder message = new StringBuilder();
        for (Object op : failedOps) message.append(op).append('\n');
        new AlertDialog.Builder(context)
                .setTitle("Operation failed")
                .setMessage(message.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
