/*
 * Shows one album photo as a zoomable page. A compressed copy of the image file is made on a
 * shared thread pool, and the decoded bitmap is handed to the UI thread. A page loads when its
 * view is created, and also through its Handler when its serial equals the tab position set by
 * setTabPos. Each tap calls updateView on the hosting PreviewsActivity with the opposite of
 * isShow. Destroying the view resets the image and deletes the compressed copy.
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
import com.torreren.tubo.ui.activity.preview.PreviewsActivity;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.GlobalThreadUtil;

import id.zelory.compressor.Compressor;

import java.io.File;

public class PreviewFragment extends Fragment {
    /**
     * Index of this page, compared with mTabPos in onCreate to decide whether to post an early
     * load.
     */
    private int serial = 0;
    /**
     * setTabPos must run before onCreate for the comparison to see it; otherwise it stays 0 and
     * only a page with serial 0 posts early.
     */
    private int mTabPos = 0;
    private AlbumBean mAlbumBean;
    /**
     * Written by the background task in initData and deleted in onDestroyView, or at once if the
     * view is gone when compression ends.
     */
    private File compressedImageFile;
    private View view;
    private FragmentPreviewBinding previewBinding;
    private boolean IS_LOADED = false;

    /**
     * Mirrors the last value sent to updateView; setIsShow lets the activity keep it in step when
     * the state changes elsewhere.
     */
    private boolean isShow = true;

    private static final String ALBUM_BEAN = "album_bean";

    public PreviewFragment() {
    }

    public PreviewFragment(int serial, AlbumBean mAlbumBean) {
        this.serial = serial;
        this.mAlbumBean = mAlbumBean;
        // The bean also travels in the arguments, so a page the system recreates through the
        // no-argument constructor still has its photo.
        Bundle args = new Bundle();
        args.putSerializable(ALBUM_BEAN, mAlbumBean);
        setArguments(args);
    }

    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    public void setTabPos(int pos) {
        mTabPos = pos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean from the arguments replaces the constructor value, which is what a
        // system-recreated page depends on.
        if (getArguments() != null) {
            mAlbumBean = (AlbumBean) getArguments().getSerializable(ALBUM_BEAN);
        }
        // A recreated page has serial 0, so it posts when mTabPos is still 0.
        if (mTabPos == serial) {
            sendMessage();
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment, so
     * handleMessage runs there. initData runs only while IS_LOADED is false and an activity is
     * attached; otherwise onCreateView loads the page once attached.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED && getActivity() != null) {
                initData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        previewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false);
        view = previewBinding.getRoot();
        // If the inflated root already has a parent, that parent's children are cleared before the
        // root is returned.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeAllViewsInLayout();
        }
        // Starts loading for every page whose view is created, independently of the handler path.
        initData();
        return view;
    }

    private void initData() {
        // Without an activity the method sleeps 300 ms on the calling thread and calls itself
        // again until one is attached; an interrupt is printed and the retry still happens.
        if (getActivity() == null) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initData();
        } else {

            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Compressor writes a smaller copy of the album file and returns it; the
                        // decode reads that copy, not the original.
                        compressedImageFile = new Compressor(getActivity())
                                .compressToFile(new File(mAlbumBean.getFilePath()));
                        Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getPath());
                        // If onDestroyView ran during compression, its cleanup may already have
                        // run, so the new copy is deleted here instead.
                        if (view == null) {
                            compressedImageFile.delete();
                            return;
                        }
                        // The activity can detach during compression; without it there is no UI
                        // thread to post to, and the bitmap is dropped.
                        if (getActivity() != null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    previewBinding.imageView.setImageBitmap(bitmap);
                                    // Limits zoom to at most 3.
                                    previewBinding.imageView.setMaxScale(3);
                                    previewBinding.imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each tap sends the opposite of isShow and stores it;
                                            // for example, starting from true the first tap calls
                                            // updateView(false) and the next calls
                                            // updateView(true).
                                            if (isShow) {
                                                ((PreviewsActivity) getActivity()).updateView(false);
                                                isShow = false;
                                            } else {
                                                ((PreviewsActivity) getActivity()).updateView(true);
                                                isShow = true;
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Any failure in compression, decoding or posting is printed, and the page
                        // stays blank.
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the zoomable image view before the compressed file behind it is deleted.
        if (previewBinding.imageView != null) {
            previewBinding.imageView.reset();
        }
        // Nulling view is the signal the background task checks to discard a result that arrives
        // late.
        view = null;
        // The copy exists only if compression finished, so both checks are needed before deleting.
        if (compressedImageFile != null && compressedImageFile.exists()) {
            compressedImageFile.delete();
        }
    }
}
