/*
 * Mirrors the nested reply of the time parsing call: status, then data, whose time object holds
 * the kind of time found and its text pieces. Each getter returns its field as set, and any level
 * never filled stays null. Callers therefore check data, time and the list for null in turn.
 */
package com.torreren.tubo.ui.bean;

import java.util.List;

/**
 * 口语时间解析接口的应答：time.type为时间类型（如time_span），time.time为时间文本列表
 */
public class CheckTimes {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private TimeBean time;

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }
    }

    public static class TimeBean {
        private String type;
        private List<String> time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getTime() {
            return time;
        }

        public void setTime(List<String> time) {
            this.time = time;
        }
    }
}
