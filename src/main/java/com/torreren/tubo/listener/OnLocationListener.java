package com.torreren.tubo.listener;

/**
 * Listener a GeocodeAddress lookup holds for its result; the present code calls no method on it.
 */
public interface OnLocationListener {
}
