// Stand-in for LDialog's custom dialogs: an iOS-style message box (title, message, two buttons) built in code.
// A button runs its listener, then closes the box.
package top.limuyang2.customldialog;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import top.limuyang2.ldialog.base.BaseLDialog;

public class IOSMsgDialog extends BaseLDialog<IOSMsgDialog> {

    public static final Companion Companion = new Companion();

    private String mTitle;
    private String mMessage;
    private String mNegativeText;
    private String mPositiveText;
    private View.OnClickListener mNegativeListener;
    private View.OnClickListener mPositiveListener;
    private int mNegativeColor = 0xFF007AFF;
    private int mPositiveColor = 0xFF007AFF;

    public IOSMsgDialog() {
        setWidthScale(0.75f);
    }

    public IOSMsgDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public IOSMsgDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public IOSMsgDialog setNegativeButton(String text, View.OnClickListener listener, int color) {
        mNegativeText = text;
        mNegativeListener = listener;
        mNegativeColor = color;
        return this;
    }

    public IOSMsgDialog setPositiveButton(String text, View.OnClickListener listener, int color) {
        mPositiveText = text;
        mPositiveListener = listener;
        mPositiveColor = color;
        return this;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(12 * dp);
        box.setBackground(bg);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = text(box, mTitle, 0xFF000000, (int) (16 * dp));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding((int) (16 * dp), (int) (18 * dp), (int) (16 * dp), 0);
        }
        TextView message = text(box, mMessage, 0xFF333333, (int) (16 * dp));
        message.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (18 * dp));
        View line = new View(inflater.getContext());
        line.setBackgroundColor(0xFFE0E0E0);
        box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        box.addView(buttons);
        if (mNegativeText != null) button(buttons, mNegativeText, mNegativeColor, mNegativeListener, dp);
        if (mPositiveText != null) button(buttons, mPositiveText, mPositiveColor, mPositiveListener, dp);
        return box;
    }

    private TextView text(LinearLayout parent, String value, int color, int padding) {
        TextView view = new TextView(parent.getContext());
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void button(LinearLayout parent, String value, int color, View.OnClickListener listener, float dp) {
        TextView view = text(parent, value, color, (int) (12 * dp));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public IOSMsgDialog init(FragmentManager fragmentManager) {
            IOSMsgDialog dialog = new IOSMsgDialog();
            dialog.fragmentManager = fragmentManager;
            return dialog;
        }
    }
}
