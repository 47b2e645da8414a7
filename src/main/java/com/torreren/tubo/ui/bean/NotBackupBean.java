package com.torreren.tubo.ui.bean;

import androidx.databinding.BaseObservable;

/**
 * An album that is not backed up yet: its name and creation date, bound by item_not_back_up.
 */
public class NotBackupBean extends BaseObservable {
    private String photoName;
    private String photoDate;

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(String photoDate) {
        this.photoDate = photoDate;
    }
}
