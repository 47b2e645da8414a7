/*
 * Shows a popup grid of classification items the user can multi-select and confirm. onViewCreated
 * binds the layout and installs the adapter from getAdapter. setData fills the grid and switches
 * between list and empty views. Each item tap toggles the bean's check flag and calls setSureCount
 * to refresh the "chosen" label. The confirm button gathers the getFileUuid values of the checked
 * beans, cast to int, and passes them to the OnChooseClassifyListener. Selection state is kept on
 * the FamilyBean objects, not in the popup.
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
import com.torreren.tubo.databinding.PopupChooseClassifyBinding;
import com.torreren.tubo.listener.OnChooseClassifyListener;
import com.torreren.tubo.ui.adapter.MultiLayoutBindingAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChooseClassifyPopup extends BasePopupWindow {
    private PopupChooseClassifyBinding bind;
    private Context mContext;
    private OnChooseClassifyListener listener;
    public MultiLayoutBindingAdapter<FamilyBean> adapter;

    public ChooseClassifyPopup(Context context, OnChooseClassifyListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        // bind is read here, so onViewCreated must have set it before super(context) returns. The
        // label starts at a count of zero.
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, 0));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_classify);
    }

    public void setData(List<FamilyBean> beanList) {
        // Copies references into the internal list the adapter uses, so later check toggles also
        // change the caller's beans.
        chooseClassifyList.clear();
        chooseClassifyList.addAll(beanList);
        adapter.setDataList(chooseClassifyList);
        // An empty list disables and greys out the sure button and shows the empty view in place
        // of the grid. A non-empty list restores both.
        if (chooseClassifyList.size() == 0) {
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
     * Counts checked beans on each call. For example, two checked items format the label with 2,
     * and clearing them both formats it with 0.
     */
    public void setSureCount() {
        int checkedCount = 0;
        for (FamilyBean bean : adapter.getDataList()) {
            if (bean.isCheck()) {
                checkedCount += 1;
            }
        }
        bind.tvSure.setText(mContext.getString(R.string.common_chose_tips, checkedCount));
    }

    /**
     * Backing list for the adapter; setData clears and refills it in place.
     */
    private List<FamilyBean> chooseClassifyList = new ArrayList<>();

    @Override
    public void onViewCreated(View contentView) {
        // bind and adapter carry no field initializers, so assignments made here survive even when
        // this runs inside the superclass constructor.
        bind = DataBindingUtil.bind(contentView);
        bind.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bind.recyclerView.setAdapter(getAdapter());

        bind.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap arriving too soon after the previous one is ignored, so the listener is
                // not called twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Collected in adapter order. An empty list is passed on when nothing is checked.
                List<Integer> fileRefList = new ArrayList<>();
                for (FamilyBean bean : adapter.getDataList()) {
                    if (bean.isCheck()) {
                        fileRefList.add((int) bean.getFileUuid());
                    }
                }
                if (listener != null) {
                    listener.onChooseRef(fileRefList);
                }
            }
        });
    }

    /**
     * Registers one item layout, stores the adapter in the public field read by setData and
     * setSureCount, and installs the tap-to-toggle handler.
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
                // The highlight follows the bean's check flag, so cells reused for other beans do
                // not keep a stale selection.
                if (bean.isCheck()) {
                    itemBinding.imageIv.setSelected(true);
                } else {
                    itemBinding.imageIv.setSelected(false);
                }
            }

            @Override
            public int getItemType(FamilyBean Bean) {
                // All items use type 1, the only type registered with addType.
                return 1;
            }
        }).addType(R.layout.item_create_pic, 1, 5);

        adapter.setOnClickListener(new MultiLayoutBindingAdapter.OnItemClickListener<FamilyBean>() {
            @Override
            public void onItemClick(@NonNull ViewDataBinding binding, FamilyBean familyBean, int position) {
                // Toggles both the bean flag and the visible selection immediately, then recounts
                // so the confirm label matches.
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
