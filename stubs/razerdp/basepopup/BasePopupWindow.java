// Stand-in for BasePopup: a PopupWindow whose content the subclass builds (onCreateContentView, then onViewCreated,
// both inside the constructor), shown under or over an anchor view.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final PopupWindow mPopup;
    private int mGravity = Gravity.CENTER;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        View content = onCreateContentView();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        mPopup = new PopupWindow(content,
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOnDismissListener(() -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
        onViewCreated(content);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public Context getContext() {
        return mContext;
    }

    /** The popup draws no full-screen mask, so there is no mask to align. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mPopup.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /** Gravity.BOTTOM: under the anchor; otherwise centred on the anchor's window. */
    public BasePopupWindow setPopupGravity(int popupGravity) {
        mGravity = popupGravity;
        return this;
    }

    /** True: a touch outside closes the popup. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mPopup.setOutsideTouchable(touchable);
        return this;
    }

    public void showPopupWindow(View anchorView) {
        if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            mPopup.showAsDropDown(anchorView);
        } else {
            mPopup.showAtLocation(anchorView, mGravity, 0, 0);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }
}
