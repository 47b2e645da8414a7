/*
 * Holds a scene's name, keyword and threshold; the fields have getters only and are set once in
 * the constructor.
 */
package com.torreren.tubo.entry;

/**
 * 默认场景：名称、关键字与匹配阈值（百分比）
 */
public class SceneInfo {
    private String name;
    private String keyword;
    private float threshold;

    public SceneInfo(String name, String keyword, float threshold) {
        this.name = name;
        this.keyword = keyword;
        this.threshold = threshold;
    }

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public float getThreshold() {
        return threshold;
    }
}
