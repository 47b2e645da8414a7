// Stand-in for PictureSelector: opens the picker for a result and reads the picked items back from the result Intent.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The picker lists images, the only kind the app asks for. */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureSelectorSupporterActivity.EXTRA_RESULT);
        return list == null ? new ArrayList<>() : (ArrayList<LocalMedia>) list;
    }
}
