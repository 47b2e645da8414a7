/*
 * Shows a popup grid of characters the user can pick several of, with two option checkboxes and a
 * confirm button. onViewCreated binds the layout and installs the adapter built by getAdapter.
 * setData then fills the grid, each item tap toggles that bean's check flag, and setSureCount
 * refreshes the confirm label and option visibility. Confirming hands the label ids of the checked
 * beans, together with the isHarmony and only flags, to the OnChooseCharacterListener. The check
 * state lives on the FamilyBean objects themselves rather than in the popup.
 */
package com.torreren.tubo.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.torreren.tubo.R;
import com.torreren.tubo.databinding.ItemCreatePicBinding;
import com.torreren.tubo.databinding.PopupChooseCharacterBinding;
import com.torreren.tubo.listener.OnChooseCharacterListener;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChooseCharacterPopup extends BasePopupWindow {
    public PopupChooseCharacterBinding bind;
    private Context mContext;
    private OnChooseCharacterListener listener;
    public MultiLayoutBindingAdapter<FamilyBean> adapter;
    public boolean isHarmony = true;//是否协调处理
    /**
     * Rule: only is never true while isHarmony is false. Every path that clears isHarmony also
     * clears only, and onlyShow is disabled at those times.
     */
    public boolean only = false;//唯一性

    public ChooseCharacterPopup(Context context, OnChooseCharacterListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        // The constructor body reads bind, so onViewCreated must already have run by the time
        // super(context) returns. The label starts at a count of zero.
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, 0));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_character);
    }

    public void setData(List<FamilyBean> beanList) {
        // Beans are copied by reference, so toggling their check flag later also changes the
        // objects the caller passed in.
        chooseFamilyList.clear();
        chooseFamilyList.addAll(beanList);
        adapter.setDataList(chooseFamilyList);
        // For example, setData with an empty list greys out and disables the sure button, hides
        // the grid and shows the empty view. Any non-empty list reverses all five settings.
        if (chooseFamilyList.size() == 0) {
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
     * Recounts the checked beans from the adapter's list on every call instead of keeping a
     * running total. With three checked, both option checkboxes become visible and the label is
     * formatted with 3. With one or none, both are hidden.
     */
    public void setSureCount() {
        int checkedCount = 0;
        for (FamilyBean bean : adapter.getDataList()) {
            if (bean.isCheck()) {
                checkedCount += 1;
            }
        }
        if (checkedCount > 1) {
            bind.cbShow.setVisibility(View.VISIBLE);
            bind.onlyShow.setVisibility(View.VISIBLE);
        } else {
            bind.cbShow.setVisibility(View.GONE);
            bind.onlyShow.setVisibility(View.GONE);
        }
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, checkedCount));
    }

    /**
     * Always resets only and unchecks onlyShow, which keeps the only/isHarmony rule. onlyShow
     * stays clickable only when harmony is on.
     */
    public void setHarmony(boolean harmony) {
        this.isHarmony = harmony;
        this.only = false;
        bind.cbShow.setChecked(isHarmony);
        bind.onlyShow.setChecked(false);
        bind.onlyShow.setEnabled(harmony);
    }

    /**
     * Backing list given to the adapter; setData refills it in place.
     */
    private List<FamilyBean> chooseFamilyList = new ArrayList<>();

    @Override
    public void onViewCreated(View contentView) {
        // bind and adapter have no field initializers, so values assigned to them here are kept
        // even when this runs from within the superclass constructor.
        bind = DataBindingUtil.bind(contentView);
        bind.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bind.recyclerView.setAdapter(getAdapter());

        bind.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so one confirmation does not reach the listener
                // twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Ids are collected in adapter order. If nothing is checked, an empty list is
                // still passed to the listener.
                List<Integer> fileRefList = new ArrayList<>();
                for (FamilyBean bean : adapter.getDataList()) {
                    if (bean.isCheck()) {
                        fileRefList.add(bean.getLabelId());
                    }
                }
                if (listener != null) {
                    listener.onChooseRef(fileRefList, isHarmony, only);
                }
            }
        });
    }

    /**
     * Builds a single-type adapter and also stores it in the public adapter field, which setData,
     * setSureCount and the confirm handler all read.
     */
    private MultiLayoutBindingAdapter<FamilyBean> getAdapter() {
        (adapter = new MultiLayoutBindingAdapter<FamilyBean>() {

            @Override
            public void convertBinding(@NonNull ViewDataBinding binding, FamilyBean bean, int position) {

                ItemCreatePicBinding itemBinding = (ItemCreatePicBinding) binding;
                itemBinding.nameTv.setText(bean.getFileName());
                String path = bean.getFilePath();
                Glide.with(mContext).load(PictureMimeType.isContent(path) ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.drawable.ps_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(itemBinding.imageIv);
                // The cell's selected state mirrors the bean's check flag, so a reused cell shows
                // the right highlight.
                if (bean.isCheck()) {
                    itemBinding.imageIv.setSelected(true);
                } else {
                    itemBinding.imageIv.setSelected(false);
                }

                // The option listeners are attached during item binding. Unchecking cbShow clears
                // both flags, and also unchecks and disables onlyShow.
                bind.cbShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bind.cbShow.isChecked()) {
                            isHarmony = true;
                            bind.onlyShow.setEnabled(true);
                        } else {
                            only = false;
                            isHarmony = false;
                            bind.onlyShow.setEnabled(false);
                            bind.onlyShow.setChecked(false);
                        }
                    }
                });

                bind.onlyShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bind.onlyShow.isChecked()) {
                            only = true;
                        } else {
                            only = false;
                        }
                    }
                });
            }

            @Override
            public int getItemType(FamilyBean Bean) {
                // Every item reports type 1, which matches the one layout registered through
                // addType.
                return 1;
            }
        }).addType(R.layout.item_create_pic, 1, 5);

        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<FamilyBean>() {
            @Override
            public void onItemClick(@NonNull ViewDataBinding binding, FamilyBean familyBean, int position) {
                // Flips both the bean flag and the cell's selected state directly, then recounts
                // so the label and option visibility follow the new selection.
                if (familyBean.isCheck()) {
                    ((ItemCreatePicBinding) binding).imageIv.setSelected(false);
                    familyBean.setCheck(false);
                } else {
                    ((ItemCreatePicBinding) binding).imageIv.setSelected(true);
                    familyBean.setCheck(true);
                }
                setSureCount();
            }
        });

        return adapter;
    }
}
