/*
 * Mutable record for one entry in a disk listing: display name, directory flag, display time,
 * selection flag and a count of children. Its fields are public and can also be reached through
 * getters and setters, except select, which has no accessor pair.
 */
package com.torreren.tubo.ui.fragment.show_disk.model;

public class DiskFile {
    public String showName;
    public boolean directory = false;
    public long showTime;
    //选择
    public boolean select = false;
    //子文件夹数量（包含子文件夹及子文件）
    public int childCount = 0;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }
}
