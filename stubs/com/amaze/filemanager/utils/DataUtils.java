// Stand-in for Amaze File Manager: the app-wide list of mounted storage paths.
package com.amaze.filemanager.utils;

import java.util.ArrayList;
import java.util.List;

public final class DataUtils {
    private static final DataUtils INSTANCE = new DataUtils();
    private final List<String> storages = new ArrayList<>();

    public static DataUtils getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getStorages() {
        return storages;
    }

    public synchronized void setStorages(List<String> list) {
        storages.clear();
        storages.addAll(list);
    }
}
