package com.torreren.tubo.model;

/**
 * FTP account a peer device granted (user name and password from its response-auth answer).
 */
public class FTPCount {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
