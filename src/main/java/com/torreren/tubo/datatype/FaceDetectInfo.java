/*
 * Holder for one detected face: feature vector, quality, angle, thumbnail path and points,
 * landmarks, raw bytes.
 */
package com.torreren.tubo.datatype;

public class FaceDetectInfo {
    public float[] feature;
    public float quality;
    public int angle;
    public String thumbPath;
    public int[] thumbPoints;
    //从上左下右、左眼、右眼、鼻子、左嘴角、右嘴角、左眉毛、左眉毛右眉毛右滤镜、左眉毛右滤镜左滤镜右眉毛、左耳右耳。
    public int[] facePoints;
    //实验用
    public byte[] faceBytes;
}
