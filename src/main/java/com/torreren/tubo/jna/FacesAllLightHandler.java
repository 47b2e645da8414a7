/*
 * Declares an empty handler class with no fields or behavior.
 */
package com.torreren.tubo.jna;

public class FacesAllLightHandler {
}
