// Stand-in for the arialyy MVVM frame: a base activity that sets its data-bound layout (setLayoutId) in onCreate,
// keeps the binding, then calls init.
package com.arialyy.frame.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbsActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    private VB mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, setLayoutId());
        init(savedInstanceState);
    }

    protected abstract int setLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    protected VB getBinding() {
        return mBind;
    }

    /** Results handed back by the activity's modules. */
    protected abstract void dataCallback(int result, Object data);
}
