/*
 * Plain result holder pairing a blur flag with a float score.
 */
package com.torreren.tubo.datatype;

public class BlurInfo {
    //0标志清晰，1标志模糊
    public int isBlur;
    public float score;
}
