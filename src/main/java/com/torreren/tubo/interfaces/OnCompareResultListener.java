/*
 * Callback that receives a status together with idx and sim as parallel lists.
 */
package com.torreren.tubo.interfaces;

import java.util.List;

public interface OnCompareResultListener {
    void setOnCompareResultListener(int status, List<Integer> idx, List<Float> sim);
}
