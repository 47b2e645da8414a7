/*
 * A bottom sheet that offers three edit actions for an album. onCreate binds the layout and maps
 * each row to its code for the listener. show() then pins the window to the bottom at full width
 * with the slide animation. Tapping a row never dismisses the sheet, so the listener decides
 * whether it closes.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogAlbumEditBinding;

/**
 * Bottom sheet of a custom album's edit menu: edit its photos (1), its labels (2) or its name (3).
 */
public class AlbumEditDialog extends Dialog {

    private final Context mContext;
    private OnSureOnclickListener sureOnclickListener;

    public AlbumEditDialog(Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
        this.sureOnclickListener = sureOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_edit, null);
        // DataBindingUtil.bind needs dialog_album_edit to be a data-binding layout. The binding
        // gives typed access to the three rows.
        DialogAlbumEditBinding binding = DataBindingUtil.bind(view);
        setContentView(view);
        binding.tvEdit.setOnClickListener(v -> choose(1));
        binding.tvLabel.setOnClickListener(v -> choose(2));
        binding.tvName.setOnClickListener(v -> choose(3));
    }

    /**
     * Taps made before a listener is set are dropped silently.
     */
    private void choose(int type) {
        if (sureOnclickListener != null) {
            sureOnclickListener.onSureClick(type);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnSureOnclickListener {
        /**
         * @param type 1 edit the photos, 2 labels, 3 rename
         */
        void onSureClick(int type);
    }
}
