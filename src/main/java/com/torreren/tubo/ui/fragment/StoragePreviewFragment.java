/*
 * Shows one image page of a preview pager. It compresses the AlbumBean's file on a shared thread
 * pool, decodes the compressed copy, and sets the bitmap on the image view on the UI thread.
 * Loading starts from onCreateView, and also from onCreate through the handler when serial equals
 * mTabPos. A tap flips isShow and passes the new value to PreviewsStorageActivity.updateView.
 * onDestroyView resets the image view and deletes the compressed copy.
 */
package com.torreren.tubo.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.FragmentPreviewBinding;
import com.torreren.tubo.ui.activity.preview.PreviewsStorageActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.GlobalThreadUtil;

import id.zelory.compressor.Compressor;

import java.io.File;

public class StoragePreviewFragment extends Fragment {
    private View view;
    private AlbumBean mAlbumBean;
    /**
     * Index of this page, compared with mTabPos in onCreate.
     */
    private int serial = 0;
    /**
     * Must be set through setTabPos before onCreate for that comparison to see it; both default to
     * 0.
     */
    private int mTabPos = 0;
    private FragmentPreviewBinding previewBinding;
    private boolean IS_LOADED = false;
    private boolean isShow = false;

    public StoragePreviewFragment(int serial, AlbumBean albumBean) {
        this.serial = serial;
        this.mAlbumBean = albumBean;
    }

    /**
     * Uses the Looper of the thread that built the fragment. Each message runs initData() while
     * IS_LOADED is false and an activity is attached; otherwise onCreateView loads the page once
     * attached.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED && getActivity() != null) {
                initData();
            }

        }
    };

    public void sendMessage() {
        // Posts an empty message, so initData runs later on the handler's looper instead of inside
        // the caller.
        handler.obtainMessage().sendToTarget();
    }


    public void setTabPos(int tabPos) {
        this.mTabPos = tabPos;
    }

    /**
     * Leaves serial at 0 and mAlbumBean null.
     */
    public StoragePreviewFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load right away when this page is the selected tab
        if (mTabPos == serial) {
            sendMessage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        previewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false);
        view = previewBinding.getRoot();
        // Clears the views of any parent that the inflated root already has before the root is
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }

        // Loads here regardless of the message sent in onCreate, so both paths can run for the
        // same page.
        initData();
        return view;
    }

    /**
     * Holds the latest compressed copy. It is written by the worker and read by onDestroyView, and
     * each load overwrites it.
     */
    private File compressedImageFile;

    private void initData() {
        // With no activity attached, it sleeps 300 ms on the calling thread and calls itself again
        // until one is attached.
        if (getActivity() == null) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initData();
            return;
        }

        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Compression and decoding run off the UI thread. Any exception, such as a
                    // missing source file, is only printed.
                    compressedImageFile = new Compressor(getActivity()).compressToFile(new File(mAlbumBean.getFilePath()));
                    Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getPath());
                    // view is null once onDestroyView has run, so the fresh copy is deleted and
                    // nothing is shown.
                    if (view == null) {
                        compressedImageFile.delete();
                        return;
                    }
                    // The activity can detach while the worker runs, so it is checked again before
                    // posting to the UI thread.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                previewBinding.imageView.setImageBitmap(bitmap);
                                previewBinding.imageView.setMaxScale(3);

                                previewBinding.imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap flips isShow and sends the new state, so the
                                        // activity sees true, false, true on successive taps.
                                        if (isShow) {
                                            ((PreviewsStorageActivity) getActivity()).updateView(false);
                                            isShow = false;
                                        } else {
                                            ((PreviewsStorageActivity) getActivity()).updateView(true);
                                            isShow = true;
                                        }
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lets the host resync the toggle so the next tap sends the opposite of this value.
     */
    public void setIsShow(boolean show) {
        this.isShow = show;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the image view before the view reference is dropped.
        if (previewBinding.imageView != null) {
            previewBinding.imageView.reset();
        }
        // A worker still running sees this null and discards its result.
        view = null;
        // Deletes the compressed copy only if one was made and is still on disk.
        if (compressedImageFile != null && compressedImageFile.exists()) {
            compressedImageFile.delete();
        }
    }
}
