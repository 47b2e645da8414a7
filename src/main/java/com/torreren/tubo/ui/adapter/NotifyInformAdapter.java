package com.torreren.tubo.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.model.NotifyBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Binds NotifyBean rows. The time shows the weekday name when it falls in the current week of the
 * current year, otherwise yyyy-MM-dd.
 */
public class NotifyInformAdapter extends BaseQuickAdapter<NotifyBean,
        BaseViewHolder> {

    public NotifyInformAdapter(int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean userBean) {
        // Registers rl_inform so the adapter's child-click listener gets taps on it.
        helper.addOnClickListener(R.id.rl_inform);

        String dataString = userBean.getRelease_time();
        // An empty release_time falls back to read_time. That value is formatted in the same
        // pattern the parser below expects, so both sources go through one parse.
        if ( "".equals(dataString)){
            // read_time is taken as epoch milliseconds.
            dataString = formatDate(userBean.getRead_time(),"yyyy-MM-dd'T'HH:mm:ssX");

            Log.d("NotifyInformAdapter", "dataString " + userBean.getRelease_timestamp() + " "+dataString);
        }
        // 当前日历
        Calendar currentDate = Calendar.getInstance();
        String formate;
        try {
            // If parsing fails, including on a null release_time, notify_time keeps its recycled
            // text. Title, content and icon are still set.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).parse(dataString);
            Calendar newDate = Calendar.getInstance();
            newDate.setTime(date);
            String timeText = null;
            // Both week and year must match. Week numbering follows the default locale's first day
            // of the week.
            if (newDate.get(Calendar.WEEK_OF_YEAR) == currentDate.get(Calendar.WEEK_OF_YEAR) && newDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {

                formate = "EEEE";
                SimpleDateFormat dateFormat = new SimpleDateFormat(formate, Locale.getDefault());
                timeText = dateFormat.format(date);
            } else {
                formate = "yyyy-MM-dd";
                SimpleDateFormat dateFormat = new SimpleDateFormat(formate, Locale.getDefault());
                timeText = dateFormat.format(date);
            }

            helper.setText(R.id.notify_time, timeText);

        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.notify_title, userBean.getTitle())
                .setText(R.id.notify_content, userBean.getContent());

        // rc_type 0 selects the inform icons and any other value selects the update icons. The
        // read flag picks the variant.
        if (userBean.rc_type == 0){
            helper.setImageResource(R.id.notify_image, userBean.isRead() ? R.mipmap.icon_inform_read : R.mipmap.icon_inform_unread);
        }else{
            helper.setImageResource(R.id.notify_image, userBean.isRead() ? R.mipmap.icon_update_read : R.mipmap.icon_update_unread);
        }

    }


    private static String formatDate(long l, String format) {
        Date date = new Date(l);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
