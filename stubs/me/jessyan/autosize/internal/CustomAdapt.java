// Stand-in for AndroidAutoSize: how a screen wants to be scaled (by width or height, and the design size in dp).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
