package com.torreren.tubo.ui.bean;

import com.torreren.ftp.bean.FtpTaskEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of transfer records of a day (by kind: pictures, videos, screenshots, photos, one album).
 */
public class UdpTransChildContainer {
    public boolean check = false;
    private int type;
    private final List<FtpTaskEntity> dataList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<FtpTaskEntity> getDataList() {
        return dataList;
    }

    public boolean isCheck() {
        return check;
    }
}
