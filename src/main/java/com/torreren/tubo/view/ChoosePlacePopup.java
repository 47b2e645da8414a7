/*
 * Popup grid, four columns wide, for selecting several entries by file name. setData loads the
 * entries and switches between the list and the empty view. Each tap toggles an entry's check
 * flag, and setSureCount then rewrites the confirm label with the number checked. The confirm
 * button gathers the file names of the checked entries and hands them to
 * OnChoosePlaceListener.onChooseRef. onViewCreated binds the content view and builds the adapter,
 * so setData and setSureCount depend on it having run.
 */
package com.torreren.tubo.view;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.ItemCircleNameBinding;
import com.torreren.tubo.databinding.PopupChoosePlaceBinding;
import com.torreren.tubo.listener.OnChoosePlaceListener;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择地点弹窗
 */
public class ChoosePlacePopup extends BasePopupWindow {

    public MultiLayoutBindingAdapter<FamilyBean> adapter;
    private Context mContext;

    /**
     * Local list that setData clears and refills. The FamilyBean objects in it are the caller's
     * own, so taps change their check flags.
     */
    private List<FamilyBean> choosePlaceList = new ArrayList<>();

    private PopupChoosePlaceBinding bind;

    private OnChoosePlaceListener listener;

    public ChoosePlacePopup(Context context, OnChoosePlaceListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        // The label starts at a count of zero; setSureCount updates it after taps.
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, 0));
    }

    private MultiLayoutBindingAdapter<FamilyBean> getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<FamilyBean>() {
            @Override
            public int getItemType(FamilyBean data) {
                return 1;
            }

            // placeTv shows the first two characters of the file name, or the whole name when it
            // is shorter.
            @Override
            public void convertBinding(ViewDataBinding binding, FamilyBean item, int position) {
                ((ItemCircleNameBinding) binding).nameTv.setText(item.getFileName());

                ((ItemCircleNameBinding)binding).placeTv.setText(item.getFileName().substring(0, Math.min(2, item.getFileName().length())));

                //根据选中状态设置图标
                if (item.isCheck()) {
                    ((ItemCircleNameBinding) binding).imageIv.setSelected(true);
                } else {
                    ((ItemCircleNameBinding) binding).imageIv.setSelected(false);
                }

            }
        }).addType(R.layout.item_circle_name, 1, 5);

        // Updates the tapped cell's icon directly instead of rebinding, then recounts every item
        // so the label matches the flags.
        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<FamilyBean>() {
            @Override
            public void onItemClick(ViewDataBinding dataBinding, FamilyBean familyBean, int pos) {
                if (familyBean.isCheck()) {
                    ((ItemCircleNameBinding) dataBinding).imageIv.setSelected(false);
                    familyBean.setCheck(false);
                } else {
                    ((ItemCircleNameBinding) dataBinding).imageIv.setSelected(true);
                    familyBean.setCheck(true);
                }
                setSureCount();
            }
        });

        return adapter;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_place);
    }

    /**
     * Entries keep the check flags they arrive with, and the label count is not recomputed here.
     */
    public void setData(List<FamilyBean> chooseIconNames) {
        choosePlaceList.clear();
        choosePlaceList.addAll(chooseIconNames);
        adapter.setDataList(choosePlaceList);

        // Empty input disables confirm, gives it the unchecked look and shows the empty view.
        // Otherwise confirm is enabled even when nothing is checked, and it then sends an empty
        // name list.
        if (choosePlaceList.size() == 0) {
            bind.tvSure.setBackground(mContext.getResources().getDrawable(R.drawable.radiobutton_background_unchecked));
            bind.tvSure.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
            bind.tvSure.setEnabled(false);
            bind.recyclerView.setVisibility(View.GONE);
            bind.includeEmpty.setVisibility(View.VISIBLE);
        } else {
            bind.tvSure.setBackground(mContext.getResources().getDrawable(R.drawable.radiobutton_background_checked));
            bind.tvSure.setTextColor(mContext.getResources().getColor(R.color.white));
            bind.tvSure.setEnabled(true);
            bind.recyclerView.setVisibility(View.VISIBLE);
            bind.includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Counts by scanning every item: three checked out of eight puts 3 into the tips string.
     */
    public void setSureCount() {
        int totalNumber = 0;
        for (FamilyBean chooseIconBean : adapter.getDataList()) {
            if (chooseIconBean.isCheck()) {
                totalNumber++;
            }
        }
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, totalNumber));
    }


    @Override
    public void onViewCreated(View contentView) {
        bind = DataBindingUtil.bind(contentView);

        bind.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bind.recyclerView.setAdapter(getAdapter());

        bind.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped, so one selection doesn't reach the listener
                // twice.
                if (ClickUtils.isFastDoubleClick(v)) return;
                //获取选择的结果
                List<String> refStrs = new ArrayList<>();
                for (FamilyBean chooseFilesBean : adapter.getDataList()) {
                    if (chooseFilesBean.isCheck()) {
                        // Names are collected in list order, and the popup is not dismissed here.
                        refStrs.add(chooseFilesBean.getFileName());
                    }
                }
                if (listener != null) {
                    listener.onChooseRef(refStrs);
                }
            }
        });
    }
}
