/*
 * Bundles a PC connection's ip, port, name and machine_id into a Serializable value. The
 * constructor sets every field, and after that the fields can only be read, because no setters
 * exist.
 */
package com.torreren.tubo.event.bean;

import java.io.Serializable;

/***
 * 传递连接PC的Bean
 */
public class ConnectPCBean implements Serializable {

    /**
     * These empty-string and zero defaults are always replaced by the constructor, so a null
     * argument leaves its field null rather than empty.
     */
    private String ip = "";
    private int port = 0;
    private String PCName = "";
    private String machine_id;

    public ConnectPCBean(String ip, int port, String PCName, String machine_id) {
        this.ip = ip;
        this.port = port;
        this.PCName = PCName;
        this.machine_id = machine_id;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getPCName() {
        return PCName;
    }

    public String getMachine_id() {
        return machine_id;
    }

    @Override
    public String toString() {
        // Quotes the three string fields but not the port; a null field prints as the text null.
        return "ConnectPCBean{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", PCName='" + PCName + '\'' +
                ", machine_id='" + machine_id + '\'' +
                '}';
    }
}
