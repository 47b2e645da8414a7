// Stand-in for XUI: collects the pictures and start index and opens the preview screen.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

public final class PreviewBuilder {

    private final Activity mContext;
    private final Intent mIntent = new Intent();

    private PreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgUrls) {
        mIntent.putParcelableArrayListExtra(PreviewActivity.KEY_IMAGE_PATHS, new ArrayList<>(imgUrls));
        return this;
    }

    public PreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(PreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /** True: a tap on the picture closes the preview. */
    public PreviewBuilder setSingleFling(boolean isSingleFling) {
        mIntent.putExtra(PreviewActivity.KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(PreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        // This stub always opens PreviewActivity, where XUI's builder opens the activity class set
        // through to(...) and falls back to PreviewActivity.
        mIntent.setClass(mContext, PreviewActivity.class);
        mContext.startActivity(mIntent);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
