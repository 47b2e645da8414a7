/*
 * Public-field holder for clustering output, carrying averaged features, per-face feature lists, a
 * label sequence and a count, with no behaviour of its own.
 */
package com.torreren.tubo.datatype;

import java.util.List;

public class ClusterInfo {

    /**
     * 求平均后的人脸特征，多次聚类合并。如果是人脸的聚类，为人脸特征平均；
     * 如果是场景聚类，为cnn特征平均，注意，非最终标签使用，否则会出错
     */
    public float[] average;

    /**
     * 人脸特征
     */
    public List<float[]> featList;

    /**
     * 第一次聚类，人脸可以没有特征，该情况为负样本
     */
    public float[] features;

    /**
     * 标签序列
     */
    public int[] labels;

    public int count;

    /**
     * 第二层聚类人脸特征
     */
    public List<float[]> averageList;

}
