/*
 * Holds one shared instance that remembers the most recently registered Activity through a weak
 * reference, so callers can reach it without keeping it from being collected.
 */
package com.torreren.tubo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityManagerUtil {

    private static ActivityManagerUtil instance = new ActivityManagerUtil();
    private WeakReference<Activity> activityWeakReference;

    public static ActivityManagerUtil getInstance(){
        return instance;
    }

    private ActivityManagerUtil(){    }


    public Activity getCurrentActivity(){
        Activity activity = null;
        if(activityWeakReference != null){
            // get() returns null once the activity has been garbage collected, so callers must
            // handle null even after setCurrentActivity was called.
            activity = activityWeakReference.get();
        }
        return activity;
    }


    public void setCurrentActivity(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

}
