/*
 * Holds five integer play settings as public fields, with no logic.
 */
package com.torreren.tubo.ui.bean;

public class PlaySettingBean {
    public int setPlayMode;
    public int setPlayInterval;
    public int setPlayContent;
    public int setPlayAnimation;
    public int setAutoInterval;
}
