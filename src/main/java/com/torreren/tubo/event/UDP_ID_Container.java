/*
 * Holds one UdpEntity reference, given at construction and replaceable through the setter; neither
 * method checks for null or copies the entity.
 */
package com.torreren.tubo.event;

import com.torreren.ftp.bean.UdpEntity;

public class UDP_ID_Container {

    private UdpEntity udpEntity;

    public UdpEntity getUdpEntity() {
        return udpEntity;
    }

    public void setUdpEntity(UdpEntity udpEntity) {
        this.udpEntity = udpEntity;
    }


    public UDP_ID_Container(UdpEntity udpEntity) {
        this.udpEntity = udpEntity;
    }
}
