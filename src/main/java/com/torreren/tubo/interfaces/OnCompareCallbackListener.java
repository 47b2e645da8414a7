/*
 * Callback that receives a status code, an index, and the parallel idx and sim arrays.
 */
package com.torreren.tubo.interfaces;

public interface OnCompareCallbackListener {
    void setOnCompareCallbackListener(int code, int index, int[] idx, float[] sim);
}
