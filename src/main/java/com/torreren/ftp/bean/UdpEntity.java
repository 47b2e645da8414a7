/*
 * Carries one handshake message and, in the same object, the state of that device's row in the
 * picker. The three non-transient fields form the message. The transient ones are skipped by Java
 * serialization and by common JSON libraries, so they live only in memory. ValueDTO groups the
 * fields of all three actions, so a message may leave some of them unset.
 */
package com.torreren.ftp.bean;

/**
 * UDP handshake message sent as JSON: {"action": "poster" | "request-auth" | "response-auth", "uuid": device id,
 * "value": {the sender's device, and on an agreed response the FTP account}}.
 */
public class UdpEntity {
    /**
     * One of the three action strings; nothing here checks it, so an unknown action is stored as
     * given.
     */
    private String action;
    /**
     * The sender's device id at the top level; ValueDTO.id is a separate field inside value.
     */
    private String uuid;
    private ValueDTO value;
    /** State of the device row in the picker; not part of the message. */
    public transient boolean running;
    /**
     * Public like running, and its only accessor is setRefuse, so readers take the field directly.
     */
    public transient boolean refuse;
    private transient boolean waiting;
    private transient boolean usb;
    /**
     * totalCount and finishCount start at 0 and change only through their setters; nothing here
     * keeps finishCount at or below totalCount.
     */
    private transient int totalCount;
    private transient int finishCount;

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    public boolean isUsb() {
        return usb;
    }

    public void setUsb(boolean usb) {
        this.usb = usb;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ValueDTO getValue() {
        return value;
    }

    public void setValue(ValueDTO value) {
        this.value = value;
    }

    /**
     * One class serves every action's value, so fields an action does not fill keep Java defaults:
     * null for the Strings, 0 for time and taskId, false for accept.
     */
    public static class ValueDTO {
        private String arch;
        private String id;
        private String platform;
        private String userId;
        private String name;
        private String ip;
        private String mac;
        private String version;
        private long time;
        private String reason;
        /**
         * The port is kept as text, so a caller that dials it must parse it to a number first.
         */
        private String port;
        private long taskId;
        /**
         * As a primitive it cannot be absent: when it is not set, it reads false, the same as a
         * refusal.
         */
        private boolean accept;
        private String user;
        private String password;

        public String getArch() {
            return arch;
        }

        public void setArch(String arch) {
            this.arch = arch;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public boolean isAccept() {
            return accept;
        }

        public void setAccept(boolean accept) {
            this.accept = accept;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
