/*
 * Integer codes 1 to 5 naming create, detail, subscribe, unsubscribe and HTTP operations.
 */
package com.torreren.tubo.mqtt.model;

public class Contacts {
    public static final int CREATE = 1;
    public static final int DETAIL = 2;
    public static final int SUBSCRIBE = 3;
    public static final int UNSUBSCRIBE = 4;
    public static final int HTTP = 5;
}
