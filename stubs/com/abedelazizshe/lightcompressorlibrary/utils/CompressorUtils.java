// Stand-in for LightCompressor: the target bitrate for a source bitrate at a quality.
package com.abedelazizshe.lightcompressorlibrary.utils;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public final class CompressorUtils {
    public static final CompressorUtils INSTANCE = new CompressorUtils();

    public int getBitrate(int bitrate, VideoQuality quality) {
        switch (quality) {
            case VERY_LOW:
                return (int) (bitrate * 0.1);
            case LOW:
                return (int) (bitrate * 0.2);
            case HIGH:
                return (int) (bitrate * 0.4);
            case VERY_HIGH:
                return (int) (bitrate * 0.6);
            default:
                return (int) (bitrate * 0.3);
        }
    }
}
