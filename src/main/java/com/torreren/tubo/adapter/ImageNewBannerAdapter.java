/*
 * Feeds an endless banner: getCount reports Integer.MAX_VALUE items and getView maps each position
 * onto the BannerNewBean list by remainder, so scrolling wraps around the list. Each getView
 * rebuilds the row's single ImageView, sized to screen width minus 50dp by 110dp. It loads the
 * bean's image URL with Glide, using one image as both placeholder and error fallback. It then
 * attaches a click handler that opens the bean's content as a URI in an ACTION_VIEW intent.
 */
package com.torreren.tubo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.model.BannerNewBean;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.ScreenUtils;

import java.util.List;

/**
 * 首页BANNER的适配器
 */
public class ImageNewBannerAdapter extends BaseAdapter {
    private Context mContext;
    private List<BannerNewBean> mList;
    private LayoutInflater mInflater;

    private int screenWidth;
    private int imageHeight;

    public ImageNewBannerAdapter(Context context, List<BannerNewBean> mList) {
        mContext = context;
        this.mList = mList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.imageHeight = DensityUtils.dp2px(mContext, 110);
        screenWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 50);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image_item, null);
        }

        try {
            int size = mList.size();
            // With three beans, position 7 gives 7 % 3 = 1, the second bean; an empty list makes
            // the remainder divide by zero, which the catch below handles, returning the row
            // unchanged.
            int itemIndex = position % size;//按照集合的大小取余数，这样就可以保证一直有数据显示
            BannerNewBean model = mList.get(itemIndex);
            final String url = model.getImgUrl();// 图片的地址

            LinearLayout itemLayout = (LinearLayout) convertView;
            // Clearing first keeps a recycled row from stacking a new ImageView beside the
            // previous one.
            itemLayout.removeAllViews();
            ImageView imgView = new ImageView(mContext);
            imgView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, imageHeight));

            itemLayout.addView(imgView);

            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.aookin_new_banner)
                    .error(R.mipmap.aookin_new_banner)
                    .into(imgView);

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = position % mList.size();
                    BannerNewBean model = mList.get(pos);
                    // A blank content leaves the click without effect; otherwise the string is
                    // parsed as a URI and handed to whatever activity handles ACTION_VIEW for it.
                    if(!TextUtils.isEmpty(model.getContent())) {
                        Uri uri = Uri.parse(model.getContent());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
