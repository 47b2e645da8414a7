/*
 * Bottom menu with three text rows, each passing a fixed action number (0, 1 or 2) to one
 * listener. The dialog stays open after a tap unless the listener dismisses it.
 */
package com.torreren.tubo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torreren.tubo.R;

/**
 * Bottom menu of the notification screen: action 0 marks all read, 1 clears the read ones, 2 cancels.
 */
public class NotifyInformDialog extends DialogFragment {
    private OnClickActionListener mListener;

    public NotifyInformDialog() {
    }

    /**
     * The context is not kept; this builds the same empty dialog as the no-argument constructor.
     */
    public NotifyInformDialog(Context context) {
    }

    public void setOnClickActionListener(OnClickActionListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notify_inform, container, false);
        view.findViewById(R.id.tv_all_read).setOnClickListener(v -> onAction(0));
        view.findViewById(R.id.tv_clear_read).setOnClickListener(v -> onAction(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onAction(2));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment has no dialog, hence the check; otherwise the
        // window is pinned to the bottom edge, spans the full screen width and is as tall as its
        // content.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onAction(int action) {
        // With no listener set, a tap does nothing.
        if (mListener != null) {
            mListener.onClickActionListener(action);
        }
    }

    public interface OnClickActionListener {
        void onClickActionListener(int action);
    }
}
