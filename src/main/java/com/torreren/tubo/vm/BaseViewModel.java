/*
 * ViewModel base that keeps the Application as its context and starts screens from it, outside any
 * activity.
 */
package com.torreren.tubo.vm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torreren.tubo.ui.activity.login.LoginActivity;

public class BaseViewModel extends AndroidViewModel {

    protected Context mContext;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mContext = application;
    }

    public void startActivity(Class<?> clazz) {
        Intent toIntent = new Intent(mContext, clazz);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        toIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(toIntent);
    }

    public void toLoginActivity() {
        Intent toIntent = new Intent(mContext, LoginActivity.class);
        toIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK together with NEW_TASK empties the existing task, so login becomes the only
        // screen and Back cannot return to earlier ones.
        toIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(toIntent);
    }
}
