/*
 * Bean that holds a feature vector and a screen flag behind getters and setters; setFeat stores
 * the array it is given, so later changes by the caller show through getFeat.
 */
package com.torreren.tubo.datatype;

public class SimilarDetectInfo {
    private float[] feat;
    private boolean isScreen;

    public float[] getFeat() {
        return feat;
    }

    public void setFeat(float[] feat) {
        this.feat = feat;
    }

    public boolean isScreen() {
        return isScreen;
    }

    public void setScreen(boolean screen) {
        isScreen = screen;
    }
}
