// Stand-in for the arialyy MVVM frame: a module bound to a context.
package com.arialyy.frame.module;

import android.content.Context;

public class AbsModule {

    private final Context mContext;

    public AbsModule(Context context) {
        mContext = context;
    }
}
