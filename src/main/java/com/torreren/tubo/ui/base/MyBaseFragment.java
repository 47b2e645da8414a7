package com.torreren.tubo.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that names its layout and reads the arguments it was created with before its view
 * is made.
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
    }
}
