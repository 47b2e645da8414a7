/*
 * Holds the parsed reply listing the feature keys that need VIP: a status, a message and the key
 * list in data, which stays null when the reply has no list.
 */
package com.torreren.tubo.model;

import java.util.List;

/**
 * The feature keys (global/VIPConstant) that need VIP, as the backend lists them.
 */
public class VipRoleModel {
    private int status;
    private String message;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
