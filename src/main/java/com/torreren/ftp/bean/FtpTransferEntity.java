package com.torreren.ftp.bean;

/**
 * Result of a background load for the transfer details screen: a type code and the loaded data.
 */
public class FtpTransferEntity {
    private int type;
    private Object data;

    public FtpTransferEntity(int type, Object data) {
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
