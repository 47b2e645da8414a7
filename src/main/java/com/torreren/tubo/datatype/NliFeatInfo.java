/*
 * Wraps a list of entries, each carrying one float feature array, exposed through getters only.
 */
package com.torreren.tubo.datatype;

import java.util.List;

/**
 * 多张图片的NLI特征值，顺序与输入的图片路径一致
 */
public class NliFeatInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private float[] feature;

        public float[] getFeature() {
            return feature;
        }
    }
}
