/*
 * Callback that delivers one float array of eigenvalues computed by the caller.
 */
package com.torreren.tubo.interfaces;

public interface OnEigenvalueCallbackListener {
    void setOnEigenvalueCallbackListener(float[] eigenvalues);
}
