package com.torreren.tubo.ui.bean;

/**
 * Posted when the medal count is known, so the Mine page shows it.
 */
public class MedalEvent {
    private final int sum;

    public MedalEvent(int sum) {
        this.sum = sum;
    }

    public int getSum() {
        return sum;
    }
}
