/*
 * Common module base that passes the context straight to AbsModule.
 */
package com.torreren.tubo.base;

import android.content.Context;

import com.arialyy.frame.module.AbsModule;

public class BaseModule extends AbsModule {
    public BaseModule(Context context) {
        super(context);
    }
}
