/*
 * Holds an upload's progress dialog: a bottom-styled dialog that the back key can't close, with a
 * four-column grid of the photos being sent. All views are inflated and looked up in the
 * constructor, so setProgress, setTitleColor and getRetryButton work even before the dialog is
 * shown; onCreate only attaches that view. The caller drives it: it pushes percentages, switches
 * the title on failure, wires the retry view, and must dismiss the dialog itself.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.adapter.SharePhotoAdapter;

import java.util.ArrayList;

/**
 * Shows the photos being shared while they upload, with the percent sent. After a failed upload
 * the title turns red and the retry button is shown by the caller.
 */
public class ShareProgressDialog extends Dialog {

    private final View view;
    private final TextView title;
    private final ProgressBar bar;
    private final TextView percent;
    private final TextView retry;

    public ShareProgressDialog(Context context, ArrayList<String> pathList) {
        super(context, R.style.BottomDialog);
        // Inflated with no parent, so the root's own layout_* attributes are not applied; the
        // window sets the size.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share_progress, null);
        title = view.findViewById(R.id.tv_title);
        bar = view.findViewById(R.id.pb_share);
        percent = view.findViewById(R.id.tv_percent);
        retry = view.findViewById(R.id.tv_retry);
        RecyclerView photos = view.findViewById(R.id.rv_photos);
        photos.setLayoutManager(new GridLayoutManager(context, 4));
        photos.setAdapter(new SharePhotoAdapter(context, pathList));
        // With this off, the back key does nothing, so every path that ends the upload has to call
        // dismiss.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
        // The text shows the value exactly as passed (42 gives "42%"), while the bar clamps it to
        // its own range.
        percent.setText(progress + "%");
    }

    /** true: sharing goes on; false: the upload failed. */
    public void setTitleColor(boolean ok) {
        title.setText(ok ? R.string.share_in_progress : R.string.share_upload_failed);
        // Both colours are opaque ARGB: dark grey while sharing, red after a failure.
        title.setTextColor(ok ? 0xFF333333 : 0xFFE53935);
    }

    public View getRetryButton() {
        // The dialog sets no click listener on this view; the caller adds the retry action.
        return retry;
    }
}
