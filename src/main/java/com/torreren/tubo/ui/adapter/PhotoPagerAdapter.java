/*
 * Supplies the three pages of a photo tab pager and forwards toolbar actions to them. The
 * constructor builds the title list and the fragment list in matching order, so position 0 is the
 * all-photos page, 1 the album page and 2 the picture-album page. Edit-state, selection and count
 * calls take the pager position and act only for positions 0 and 2. The backup, album, send,
 * share, collect and delete actions always go to the position-0 fragment. The fields keep direct
 * references to the fragments so these methods can call them without a fragment manager lookup.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torreren.tubo.R;
import com.torreren.tubo.ui.fragment.AlbumFragment;
import com.torreren.tubo.ui.fragment.PictureAlbumFragment;
import com.torreren.tubo.ui.fragment.TotalPhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片模块的viewpager的adapter
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page titles read from string resources; getCount uses its size, so it must stay the same
     * length and order as mFragments.
     */
    private List<String> tabTitles;//标题缓存
    private List<Fragment> mFragments;
    /**
     * The same instances that are placed in mFragments, kept so the forwarding methods below can
     * call them directly.
     */
    private TotalPhotoFragment totalPhotoFragment;
    private AlbumFragment albumFragment;
    private PictureAlbumFragment pictureAlbumFragment;

    public PhotoPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        tabTitles = new ArrayList<>();
        tabTitles.add(mContext.getString(R.string.total_photo));
        tabTitles.add(mContext.getString(R.string.photo_text));
        tabTitles.add(mContext.getString(R.string.my_album));
        totalPhotoFragment = new TotalPhotoFragment();
        albumFragment = new AlbumFragment();
        pictureAlbumFragment = new PictureAlbumFragment();
        mFragments = new ArrayList<>();
        mFragments.add(totalPhotoFragment);
        mFragments.add(albumFragment);
        mFragments.add(pictureAlbumFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance instead of creating one, so the page objects and the
        // fields start out as the same objects.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
    /**
     * 获取当前界面的编辑状态
     *
     * @param position 当前viewpager的界面位置
     * @return 编辑状态
     */
    public boolean getIsEdit(int position) {
        // Position 1 has no edit state here and reports false, as does any position other than 0
        // or 2.
        if (position == 0) {
            return totalPhotoFragment.getIsEdit();
        } else if (position == 2) {
            return pictureAlbumFragment.getIsEdit();
        }
        return false;
    }

    /**
     * 取消全选
     *
     * @param position 当前viewpager的界面位置
     */
    public void cancelSelect(int position) {
        if (position == 0) {
            if (totalPhotoFragment == null) {
                return;
            }
            totalPhotoFragment.cancelAll();
        } else if (position == 2) {
            // Returns without action while the picture-album fragment reports no adapter, so
            // cancelAll is reached only once that list exists.
            if (pictureAlbumFragment == null || pictureAlbumFragment.getAdapter() == null) {
                return;
            }
            pictureAlbumFragment.cancelAll();
        }
    }

    /**
     * 全选当前界面
     *
     * @param position 当前viewpager的界面位置
     */
    public void allSelect(int position) {
        if (position == 0) {
            totalPhotoFragment.selectAll();
        } else if (position == 2) {
            pictureAlbumFragment.selectAll();
        }
    }
    /**
     * 当多选时设置选中数量
     *
     * @param position 当前viewpager的界面位置
     */
    public void checkCount(int position, TextView textView) {
        // Each page writes its own selected count into the given TextView; other positions leave
        // the TextView unchanged.
        if (position == 0) {
            totalPhotoFragment.checkCount(textView);
        } else if (position == 2) {
            pictureAlbumFragment.checkCount(textView);
        }
    }

    /**
     * 备份
     */
    public void backup() {
        // This and the following actions ignore the current position and always act on the
        // all-photos page.
        totalPhotoFragment.backup();
    }

    /**
     * 创建相册
     */
    public void createAlbum() {
        totalPhotoFragment.createAlbum();
    }

    /**
     * 发送
     */
    public void send() {
        totalPhotoFragment.send();
    }

    /**
     * 分享
     */
    public void share() {
        totalPhotoFragment.share();
    }
    /**
     * 收藏
     */
    public void collect() {
        totalPhotoFragment.collect();
    }
    /**
     * 删除
     */
    public void delete() {
        totalPhotoFragment.delete();
    }
}
