/*
 * A plain bean for the album list reply: status and message at the top, and under data the total
 * count and one page of albums. Fields never set stay at 0 or null.
 */
package com.torreren.tubo.ui.bean;

import com.torreren.tubo.model.CloudAlbum;

import java.util.List;

/**
 * Answer of Api.GET_ALBUM_LIST: the user's cloud albums (count in all, list of this page).
 */
public class AlbumCloudBean {
    private int status;
    private String message;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * count can exceed the size of list when the reply holds one page of many. Comparing the
     * albums loaded so far with count tells whether more pages remain.
     */
    public static class DataDTO {
        private int count;
        private List<CloudAlbum> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<CloudAlbum> getList() {
            return list;
        }

        public void setList(List<CloudAlbum> list) {
            this.list = list;
        }
    }
}
