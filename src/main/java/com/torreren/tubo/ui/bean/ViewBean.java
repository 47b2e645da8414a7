/*
 * Package-private holder of a name and a count, with no methods.
 */
package com.torreren.tubo.ui.bean;

public class ViewBean {
    String name;
    int count;
}
