/*
 * Maps the integer operation codes of the IoT HTTP client to the URL path each request is posted
 * to.
 */
package com.torreren.tubo.mqtt.http;

public class Router {
    public final static int Create = 1;
    public final static int Detail = 2;
    public final static int Subscribe = 3;
    public final static int UnSubscribe = 4;


    /**
     * 获取路由path
     */
    static String path(int model) {
        // Any code other than the four constants falls through to null.
        switch (model) {
            case Create:
                return "/tubo/iot/create";
            case Detail:
                return "/tubo/iot/detail";
            case Subscribe:
                return "/tubo/iot/subscribe";
            case UnSubscribe:
                return "/tubo/iot/unsubscribe";
        }
        return null;
    }
}
