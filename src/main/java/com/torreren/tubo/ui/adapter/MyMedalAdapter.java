/*
 * Binds each MedalBean to a medal card, choosing tip text, count text and icon by comparing the
 * medal's nickname with known string resources. A medal counts as earned when its current number
 * reaches its limit; earned cards show the selected icon and the time row, others show the plain
 * icon and hide that row. Most branches build the count text through getJointDescription, which
 * switches its prefix on the earned flag. A click on the card goes to the listener given to
 * setOnListener, if one is set, after a fast-double-click check.
 */
package com.torreren.tubo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.tubo.R;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.utils.ClickUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class MyMedalAdapter extends RecyclerView.Adapter<MyMedalAdapter.ViewHolder> {
    private Context mcContext;
    /**
     * Stored as the caller's list reference, not a copy, so getItemCount and onBindViewHolder read
     * whatever that list holds at the time. It must be non-null, since size() and get() are called
     * on it without a check.
     */
    private List<MedalBean> medalList;


    public MyMedalAdapter(List<MedalBean> medalList) {
        this.medalList = medalList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The position index reads straight from medalList, so it must be within 0..size()-1,
        // which RecyclerView ensures through getItemCount.
        MedalBean medalBean = medalList.get(i);
        holder.medalTitle.setText(medalBean.getNickname());

        // 根据勋章名称判断勋章类型
        String nickname = medalBean.getNickname();
        // getNickname() must not be null, since equals is called on it. The first matching
        // resource wins, and each named branch sets the tip from its matching *_tips string.
        if (nickname.equals(ResUtils.getString(R.string.banner_narcissism))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_narcissism_tips));
            // Earned means curNumber >= limitNumber: with limit 5, a count of 5 or 6 is earned and
            // 4 is not.
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                // The time row is shown and tvTime filled only on this path; a recycled holder can
                // still carry an older time, which stays hidden because the other path makes
                // rlTime invisible.
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_narcissism_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_narcissism_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                // INVISIBLE rather than GONE keeps the time row's space, so earned and unearned
                // cards keep the same height.
                holder.rlTime.setVisibility(View.INVISIBLE);
                // Passing false makes getJointDescription use the banner_current prefix instead of
                // banner_existing; the count text is set on both paths, so no stale text is left
                // on a reused card.
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_narcissism_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_narcissism);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_cute_boby))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_cute_boby_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_cute_boby_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_cute_boby_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_cute_boby_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_cute_boby);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_foodie))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_foodie_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_foodie_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_foodie_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_foodie_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_foodie);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_mountains))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_mountains_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_mountains_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_mountains_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_mountains_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_mountains);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_rove_world))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_rove_world_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_rove_world_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_rove_world_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_rove_world_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_rove_world);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_row))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_row_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_row_describe, medalBean.getCurNumber()));
                // The banner_row medal uses the social_cow icon pair rather than icons named after
                // its own resource.
                holder.medalImage.setImageResource(R.mipmap.icon_banner_social_cow_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_row_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_social_cow);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_childhood))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_childhood_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_childhood_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_childhood_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_childhood_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_childhood);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_cartoon))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_cartoon_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText(getJointDescription(true,R.string.banner_cartoon_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_cartoon_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText(getJointDescription(false,R.string.banner_cartoon_describe, medalBean.getCurNumber()));
                holder.medalImage.setImageResource(R.mipmap.icon_banner_cartoon);
            }
        } else if (nickname.equals(ResUtils.getString(R.string.banner_backups))) {
            // The banner_backups, banner_order and banner_recall branches set only the icon and
            // time row by earned state. Their count text is built after the if/else and is the
            // same either way, with no existing/current prefix.
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_backups_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_backups_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_backups);
            }
            // Composed as describe text + curNumber + banner_zhang; a count of 3 gives the
            // describe text, then 3, then the banner_zhang text.
            holder.medal_user_count.setText(ResUtils.getString(R.string.banner_backups_describe) + medalBean.getCurNumber() + ResUtils.getString(R.string.banner_zhang));
        } else if (nickname.equals(ResUtils.getString(R.string.banner_order))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_order_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_order_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_order);
            }
            holder.medal_user_count.setText(ResUtils.getString(R.string.banner_order_describe) + medalBean.getCurNumber() + ResUtils.getString(R.string.banner_zhang));
        } else if (nickname.equals(ResUtils.getString(R.string.banner_recall))) {
            holder.medal_img_count.setText(ResUtils.getString(R.string.banner_recall_tips));
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_recall_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medalImage.setImageResource(R.mipmap.icon_banner_recall);
            }
            // Unlike the two branches before it, the recall count ends with banner_single rather
            // than banner_zhang.
            holder.medal_user_count.setText(ResUtils.getString(R.string.banner_recall_describe) + medalBean.getCurNumber() + ResUtils.getString(R.string.banner_single));
        } else {
            // Any other nickname falls back to getName() as the tip, the foodie icons, and literal
            // count text not taken from resources. tvTime is written only when the medal is earned.
            holder.medal_img_count.setText(medalBean.getName());
            if (medalBean.getCurNumber() >= medalBean.getLimitNumber()) {
                holder.rlTime.setVisibility(View.VISIBLE);
                holder.medal_user_count.setText("默认" + medalBean.getCurNumber() + "张");
                holder.medalImage.setImageResource(R.mipmap.icon_banner_foodie_select);
                holder.tvTime.setText(medalBean.getShowTime());
            } else {
                holder.rlTime.setVisibility(View.INVISIBLE);
                holder.medal_user_count.setText("默认" + medalBean.getCurNumber() + "张");
                holder.medalImage.setImageResource(R.mipmap.icon_banner_foodie);
            }
        }

        // A new listener is set on every bind, replacing the one left on a recycled card. It
        // captures the bound position i and medalBean, and it reads the listener field at click
        // time, so a listener set after binding is still used.
        holder.cardView.setOnClickListener(view -> {
            if (listener != null) {
                // A click that ClickUtils treats as a fast repeat on the same view is dropped
                // before the listener is called.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                listener.onClick(i, medalBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor; there is no null guard here.
        return medalList.size();
    }


    /**
     * Looks up the card's views once per holder, by the ids in item_medal.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * All seven views are filled in the constructor and set again on every bind, except
         * tvTime, which is written only for earned medals.
         */
        private TextView medalTitle;
        private TextView medal_user_count;
        private TextView medal_img_count;
        private TextView tvTime;
        private ImageView medalImage;
        private CardView cardView;
        private RelativeLayout rlTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            medalTitle = itemView.findViewById(R.id.medal_title);
            medalImage = itemView.findViewById(R.id.medal_image);
            medal_img_count = itemView.findViewById(R.id.medal_img_count);
            medal_user_count = itemView.findViewById(R.id.medal_user_count);
            cardView = itemView.findViewById(R.id.layout_medal);
            rlTime = itemView.findViewById(R.id.rl_time);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }

    /**
     * Passing null is allowed; the card's click handler checks for null and does nothing when no
     * listener is set.
     */
    public void setOnListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * 勋章的点击
         *
         * @param position
         */
        void onClick(int position, MedalBean medalBean);
    }

    /**
     * Declared after its use in onBindViewHolder; Java field order does not matter here because
     * the field is only read when a click happens.
     */
    private ItemClickListener listener;

    /**
     * 获取勋章的描述
     * @param isHave   是否已达到勋章的数量
     * @param describe 勋章描述文本的资源 id
     * @param curNumber 当前数量
     */
    public String getJointDescription(boolean isHave,int describe, int curNumber) {
        // Builds prefix + describe text + curNumber + banner_zhang. The prefix is banner_existing
        // when isHave is true and banner_current otherwise. For example, isHave false, the foodie
        // describe id and 2 give banner_current, the foodie describe text, 2, then banner_zhang.
        String tips = ResUtils.getString(R.string.banner_existing);

        String xunzhangDescribe = tips;
        if (!isHave) {// 还没有这个勋章
            xunzhangDescribe = ResUtils.getString(R.string.banner_current);
        }

        return xunzhangDescribe + ResUtils.getString(describe) + curNumber + ResUtils.getString(R.string.banner_zhang);

    }
}
