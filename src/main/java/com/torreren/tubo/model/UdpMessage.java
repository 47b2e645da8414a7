package com.torreren.tubo.model;

import com.alibaba.fastjson.JSON;

/**
 * One command to or from a play device: code (0 for a request), the command name (addImage,
 * addLocals, getLocals, heartbeat ...) and its content, itself a JSON string.
 */
public class UdpMessage {
    private int code;
    private String cmd;
    private String content;

    public UdpMessage() {
    }

    public UdpMessage(int code, String cmd, String content) {
        this.code = code;
        this.cmd = cmd;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String jsonString() {
        return JSON.toJSONString(this);
    }
}
