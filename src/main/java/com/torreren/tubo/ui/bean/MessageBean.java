/*
 * Empty observable bean for data binding, adding no fields or methods.
 */
package com.torreren.tubo.ui.bean;

import androidx.databinding.BaseObservable;

public class MessageBean extends BaseObservable {

}
