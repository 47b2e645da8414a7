package com.torreren.tubo.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that names its layout and reads the arguments it was created with before its view
 * is made. It is on the EventBus while it exists, so the @Subscribe methods of subclasses get their events.
 */
public abstract class MyBaseFragment extends Fragment {

    /** The layout the fragment inflates. */
    protected abstract int getLayoutView();

    /** Reads the arguments given by newInstance; called only when there are some. */
    protected abstract void getNeedArguments(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            getNeedArguments(arguments);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** At least one subscriber method, since EventBus rejects a registered class that has none; other events are ignored. */
    @Subscribe
    public void onEvent(Object event) {
    }
}
