/*
 * Plain holder for two public strings, poster and source, with no logic.
 */
package com.torreren.tubo.ui.bean;

public class MqttAlbumShareMsg {
    public String poster;
    public String source;
}
