// Stand-in for LDialog: a DialogFragment shown from a layout, sized and placed by the builder calls.
package top.limuyang2.ldialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseLDialog<T extends BaseLDialog<T>> extends DialogFragment {

    protected FragmentManager fragmentManager;
    private int mLayoutRes;
    private int mGravity = Gravity.CENTER;
    private float mWidthScale;
    private float mVerticalMargin;
    private boolean mCancelableOutside = true;
    private int mAnimStyle;
    private int mKeyboardEditTextId;
    private ViewHandlerListener mViewHandlerListener;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return self();
    }

    public T setGravity(int gravity) {
        mGravity = gravity;
        return self();
    }

    /** Width as a share of the screen width. */
    public T setWidthScale(float scale) {
        mWidthScale = scale;
        return self();
    }

    public T setVerticalMargin(float verticalMargin) {
        mVerticalMargin = verticalMargin;
        return self();
    }

    public T setCancelableOutside(boolean cancelableOutside) {
        mCancelableOutside = cancelableOutside;
        return self();
    }

    /** Window animation style of the dialog. */
    public T setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return self();
    }

    public T setViewHandlerListener(ViewHandlerListener listener) {
        mViewHandlerListener = listener;
        return self();
    }

    /** This field gets the focus and the soft keyboard when the dialog opens. */
    public T setNeedKeyboardEditTextId(int editTextId) {
        mKeyboardEditTextId = editTextId;
        return self();
    }

    public T show() {
        show(fragmentManager, getClass().getSimpleName());
        return self();
    }

    /** The dialog's content; by default the layout given to setLayoutRes. */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(mLayoutRes, container, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewHandlerListener != null) mViewHandlerListener.convertView(new ViewHolder(view), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        dialog.setCanceledOnTouchOutside(mCancelableOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mAnimStyle != 0) window.setWindowAnimations(mAnimStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = mGravity;
        lp.verticalMargin = mVerticalMargin;
        lp.width = mWidthScale > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * mWidthScale) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View edit = mKeyboardEditTextId == 0 || getView() == null ? null : getView().findViewById(mKeyboardEditTextId);
        if (edit != null) {
            edit.requestFocus();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
