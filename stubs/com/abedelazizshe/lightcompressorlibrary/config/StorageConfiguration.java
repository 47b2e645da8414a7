// Stand-in for LightCompressor: where the output video goes (file name and folder).
package com.abedelazizshe.lightcompressorlibrary.config;

public class StorageConfiguration {
    public final String fileName;
    public final String saveAt;
    public final boolean isExternal;

    public StorageConfiguration(String fileName, String saveAt, boolean isExternal) {
        this.fileName = fileName;
        this.saveAt = saveAt;
        this.isExternal = isExternal;
    }
}
