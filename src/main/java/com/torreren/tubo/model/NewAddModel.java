package com.torreren.tubo.model;

import java.util.List;

/**
 * The media a sync added, with the day (DateUtil.getDay) they were found.
 */
public class NewAddModel {
    private String date;
    private List<TiPhoto> datas;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TiPhoto> getDatas() {
        return datas;
    }

    public void setDatas(List<TiPhoto> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "NewAddModel{date='" + date + "', datas=" + (datas == null ? 0 : datas.size()) + "}";
    }
}
