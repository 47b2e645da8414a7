package com.torreren.tubo.event;

/**
 * U盘挂载; path is the disk's root, "" when only a refresh is asked for.
 */
public class MediaMountedEvent {
    private final String path;

    public MediaMountedEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
