// Stand-in for XUI: a button drawn on a fully rounded background of its own colour.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XUI's rb_ attributes are not read here, so the corners are always fully round.
        Drawable bg = getBackground();
        GradientDrawable round = new GradientDrawable();
        round.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0xFF299EE3);
        round.setCornerRadius(1000f);
        setBackground(round);
    }
}
