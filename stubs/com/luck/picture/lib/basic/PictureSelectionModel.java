// Stand-in for PictureSelector: the picker's options; forResult starts the picker screen.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {

    private final PictureSelector selector;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelectorSupporterActivity.sImageEngine = imageEngine;
        Intent intent = new Intent(selector.activity, PictureSelectorSupporterActivity.class)
                .putExtra(PictureSelectorSupporterActivity.EXTRA_MAX, maxSelectNum);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
