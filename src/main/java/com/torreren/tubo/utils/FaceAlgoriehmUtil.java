/*
 * Declares an empty public class with no members or behavior.
 */
package com.torreren.tubo.utils;

public class FaceAlgoriehmUtil {
}
