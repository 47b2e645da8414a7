package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogSendPhotosProgressBinding;

/**
 * Progress of photos being sent to a PC: the percent of the batch and how many have arrived.
 * setProgress may be called from a network thread.
 */
public class SendPhotosProgressDialog extends Dialog {

    private final DialogSendPhotosProgressBinding binding;

    public SendPhotosProgressDialog(Context context) {
        super(context, R.style.BottomDialog);
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.dialog_send_photos_progress, null));
        binding.pbBar.setMax(100);
        binding.pushTitle.setText(R.string.sending_photos);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    public void setProgress(int progress, int index) {
        binding.getRoot().post(() -> {
            binding.pbBar.setProgress(progress);
            binding.pushTitle.setText(getContext().getString(R.string.send_count, index));
        });
    }
}
