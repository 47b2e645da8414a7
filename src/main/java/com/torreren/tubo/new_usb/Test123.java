/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.torreren.tubo.new_usb;

public class Test123 {
}
