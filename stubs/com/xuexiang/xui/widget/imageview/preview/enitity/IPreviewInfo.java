// Stand-in for XUI: a picture the preview screen can show; it travels in the Intent as a Parcelable.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {
    String getUrl();
}
