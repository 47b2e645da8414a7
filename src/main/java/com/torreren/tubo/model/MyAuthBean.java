/*
 * Carries a status, a message and a data object holding a single token string. Nothing is checked
 * on set. Reading the token means calling getData().getToken(), and data may be null, so that
 * chain needs a null check first.
 */
package com.torreren.tubo.model;

/**
 * A WeChat/QQ sign-in answer without a jwt: its token lets the phone-binding step finish the
 * sign-in.
 */
public class MyAuthBean {
    private int status;
    private String message;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
