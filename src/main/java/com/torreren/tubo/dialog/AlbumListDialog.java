/*
 * Shows albums as a plain list of titles and reports a tap to the listener. The listener gets the
 * album, the copy flag given at construction, and a type of 1 when the tapped album's id is 0,
 * otherwise 0. The dialog does not close itself on a tap.
 */
package com.torreren.tubo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torreren.tubo.ui.bean.PhotoAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表：选择把照片移动或复制到哪个相册；id为0的一项是“创建相册”
 */
public class AlbumListDialog extends DialogFragment {

    public interface OnActionClickListener {
        /**
         * @param type 1 创建相册，0 移动/复制到所选相册
         */
        void onActionClickListener(PhotoAlbumBean photoAlbumBean, boolean isCopy, int type);
    }

    private List<PhotoAlbumBean> mAlbums = new ArrayList<>();
    private OnActionClickListener mListener;
    private boolean mIsCopy;

    /** Used by the system to show the dialog again after its screen is recreated: with no albums to pick. */
    public AlbumListDialog() {
    }

    /**
     * The list passed in is kept, not copied, so later changes to it by the caller or by
     * refreshAlbum are shared.
     */
    public AlbumListDialog(Context context, List<PhotoAlbumBean> albums, OnActionClickListener listener, boolean isCopy) {
        mAlbums = albums;
        mListener = listener;
        mIsCopy = isCopy;
    }

    /** Shows the given albums the next time the list is shown. */
    public void refreshAlbum(List<PhotoAlbumBean> albums) {
        // When the same list object comes back, copying is skipped, because clearing it first
        // would also empty the source.
        if (albums != mAlbums) {
            mAlbums.clear();
            mAlbums.addAll(albums);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Titles are read only when the view is built, so calling refreshAlbum after this point
        // changes mAlbums but not the rows on screen.
        List<String> titles = new ArrayList<>();
        for (PhotoAlbumBean album : mAlbums) {
            titles.add(album.getTitle());
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PhotoAlbumBean album = mAlbums.get(position);
            mListener.onActionClickListener(album, mIsCopy, album.getId() == 0 ? 1 : 0);
        });
        return list;
    }
}
