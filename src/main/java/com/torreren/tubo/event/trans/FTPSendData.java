/*
 * Carries one FTP transfer's data: a transfer type, an album title, a TransferBean and a
 * UdpEntity. The fields are public and also have getters and setters, so direct access and the
 * accessors read and write the same values.
 */
package com.torreren.tubo.event.trans;

import com.torreren.ftp.bean.UdpEntity;
import com.torreren.tubo.other_ftp.bean.TransferBean;

/**
 * Tips:新的FTP传输事件
 */
public class FTPSendData {
    //FTP传输数据运载

    public int transType;
    /**
     * Null until set, since no default is given, unlike transType which starts at 0.
     */
    public String albumsTitle;
    public TransferBean transferBean;
    public UdpEntity udpEntity;

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getAlbumsTitle() {
        return albumsTitle;
    }

    public void setAlbumsTitle(String albumsTitle) {
        this.albumsTitle = albumsTitle;
    }

    public TransferBean getTransferBean() {
        return transferBean;
    }

    public void setTransferBean(TransferBean transferBean) {
        this.transferBean = transferBean;
    }

    public UdpEntity getUdpEntity() {
        return udpEntity;
    }

    public void setUdpEntity(UdpEntity udpEntity) {
        this.udpEntity = udpEntity;
    }
}
