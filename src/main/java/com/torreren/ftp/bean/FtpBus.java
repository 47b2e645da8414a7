package com.torreren.ftp.bean;

/**
 * Message on the transfer buses: a type code and its payload (a task, an item count, a map, a list...).
 */
public class FtpBus {
    private int type;
    private Object data;

    public FtpBus(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
