package com.torreren.tubo.utils;

import android.content.Context;
import android.net.Uri;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration;

import java.util.List;

/**
 * The app's entry to the video compressor: compresses the videos into the storage location and
 * reports to the listener on the main thread.
 */
public class CustomVideoCompressor {
    public static final CustomVideoCompressor INSTANCE = new CustomVideoCompressor();

    public void start(Context context, List<Uri> uris, boolean isStreamable, StorageConfiguration storageConfiguration,
                      Configuration configuration, CompressionListener listener) {
        VideoCompressor.start(context, uris, isStreamable, storageConfiguration, configuration, listener);
    }
}
