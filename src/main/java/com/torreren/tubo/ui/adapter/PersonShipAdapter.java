/*
 * Fills the relationship choice grid. Each cell is sized from the screen width, and its
 * background, label color and check mark follow the item's check flag.
 */
package com.torreren.tubo.ui.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.ui.bean.RelationshipEntity;
import com.torreren.tubo.utils.DensityUtils;
import com.torreren.tubo.utils.ScreenUtils;

import java.util.List;

public class PersonShipAdapter extends BaseQuickAdapter<RelationshipEntity, BaseViewHolder> {

    public PersonShipAdapter(int layoutResId, List<RelationshipEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationshipEntity item) {
        RelativeLayout rootLayout = helper.getView(R.id.rl_root);
        // Each cell is 30% of the screen width: 1080 px gives 324.0, which is cut to 324 px below.
        double itemWidth = 0.3 * ScreenUtils.getScreenWidth(TorrerenApp.getInstance().getApplicationContext());

        // New RelativeLayout params replace the root's own, fixing it to that width and a 46 dp
        // height. This assumes rl_root sits inside a RelativeLayout-compatible parent.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) itemWidth, DensityUtils.dp2px(46)));
        // 控制选择按钮样式
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_ship_check)
                    .setText(R.id.tv_select_txt, item.getRelation_name())
                    .setTextColor(R.id.tv_select_txt, Color.parseColor("#2677FC"))
                    .setVisible(R.id.iv_check, true)
            ;
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_ship_no_check)
                    .setText(R.id.tv_select_txt, item.getRelation_name())
                    .setTextColor(R.id.tv_select_txt, Color.parseColor("#202020"))
                    .setVisible(R.id.iv_check, false)
            ;
        }

    }
}
