// Stand-in for Amaze File Manager: result of Operations.mkdir for callers that only want whether the
// folder is there.
package com.amaze.filemanager.filesystem;

public interface ExternalCallback {
    void onResult(boolean success);

    default void onErr(int resId) {
    }
}
