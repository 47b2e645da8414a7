package com.torreren.ftp.bean;

/**
 * Answer to a peer's connection request: the JSON to send, the action (agree, reject, busy, timeout) and the peer.
 */
public class DialogEvent {
    private boolean isServer;
    private String json;
    private String action;
    private String id;
    private String ip;

    public DialogEvent(boolean isServer, String json, String action, String id, String ip) {
        this.isServer = isServer;
        this.json = json;
        this.action = action;
        this.id = id;
        this.ip = ip;
    }

    public boolean isServer() {
        return isServer;
    }

    public String getJson() {
        return json;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }
}
