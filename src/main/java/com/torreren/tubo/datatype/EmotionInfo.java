package com.torreren.tubo.datatype;

/**
 * Per-image emotion result; label is read in rows sized by num_face.
 */
public class EmotionInfo {
    //人脸的个数
    public int num_face;
    //[num_face, 6], 人脸框+label, 从0开始 TODO 实验时要保持一致
    public int[] label;
    //从上左下右、左眼、右眼、鼻子、左嘴角、右嘴角、左眉毛、左眉毛右眉毛右滤镜、左眉毛右滤镜左滤镜右眉毛、左耳右耳。
    public int[] facePoints;
}
