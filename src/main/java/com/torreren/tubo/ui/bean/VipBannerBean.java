/*
 * Carries a status code and a list of banner entries, each with a level, its text and a poster
 * image URL.
 */
package com.torreren.tubo.ui.bean;

import java.util.List;

/**
 * Answer of API.VIP_BANNER: the memberships that can be opened, one banner each.
 */
public class VipBannerBean {
    private int status;
    /**
     * Null when the answer carries no list. Entries are read only through getters.
     */
    private List<DataDTO> data;

    public int getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int level;
        private String content;
        private String poster_url;

        public int getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getPoster_url() {
            return poster_url;
        }
    }
}
