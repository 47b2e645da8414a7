package com.torreren.tubo.model;

/**
 * A user's entry in the user file on the PC: the name of the user's folder and when it was made.
 */
public class UserPCInfor {
    private String name;
    private long date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
