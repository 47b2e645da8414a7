/*
 * Page adapter whose itemView inflates one of three banner layouts, chosen by the size passed in,
 * with no parent view.
 */
package com.torreren.tubo.view.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.torreren.tubo.R;

public class SimpleOverlayAdapter extends BaseOverlayPageAdapter  {

    private LayoutInflater mInflater;
    private int size;

    public SimpleOverlayAdapter(Context context,int size) {
        super(context);
        mInflater = LayoutInflater.from(context);
        this.size = size;
    }

    public SimpleOverlayAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // Sizes 1 and 2 pick their own layouts; any other value, including the 0 left by the
        // one-argument constructor, picks the three-item layout.
        if (size == 1) {
            return mInflater.inflate(R.layout.item_banner_one, null);

        }else if (size == 2) {
            return mInflater.inflate(R.layout.item_banner_two, null);

        }else {
            return mInflater.inflate(R.layout.item_banner_three, null);

        }


    }
}
