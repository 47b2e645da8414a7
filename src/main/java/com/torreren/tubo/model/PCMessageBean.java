/*
 * Holds a PC's host name and machine id as plain strings with no checks, and toString prints both
 * values with quotes around each.
 */
package com.torreren.tubo.model;

/**
 * The PC's identity as its info page (:8928/info) gives it.
 */
public class PCMessageBean {
    private String hostname;
    private String machine_id;

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    @Override
    public String toString() {
        return "PCMessageBean{hostname='" + hostname + "', machine_id='" + machine_id + "'}";
    }
}
