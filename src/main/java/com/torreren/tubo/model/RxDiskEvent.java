package com.torreren.tubo.model;

/**
 * Posted on the EventBus when the USB disk receivers and the VIP banner should be set up again.
 */
public class RxDiskEvent {
    private final int type;

    public RxDiskEvent(int type) {
        this.type = type;
    }
}
