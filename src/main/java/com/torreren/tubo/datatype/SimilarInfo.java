/*
 * Public-field holder for similarity grouping: a count, a cluster count, per-image cluster labels
 * and a string array.
 */
package com.torreren.tubo.datatype;

public class SimilarInfo {

    public int count;

    public int num_clusters;
    //每个图片的所属簇index，最后一个ball的簇index为0
    public int[] labels;
    //每个簇中包含的图片，例如: { ["1de1a8ca02", "1d9e996ec5" ], ........., ["1de1a8ca02", ]}
    public String[] feature;
}
