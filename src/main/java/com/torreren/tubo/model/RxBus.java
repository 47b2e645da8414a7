package com.torreren.tubo.model;

/**
 * A notification change posted on LiveDataBus "NOTIFY_ACTIVE": the type (NOTIFY_UPDATE,
 * NOTIFY_DELETE, NOTIFY_ALL_IS_READ) and its data, the list position it concerns.
 */
public class RxBus {
    private final String type;
    private final Object data;

    public RxBus(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
