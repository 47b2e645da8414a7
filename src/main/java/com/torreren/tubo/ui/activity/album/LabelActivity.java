/*
 * Lists every stored album label and saves the tapped label onto the album whose id came in as
 * "parentId", then closes. Typing a name and pressing add stores a new label and rebuilds the
 * list. The labels field and each new adapter come from the same query, so a tapped position
 * always points at the matching label.
 */
package com.torreren.tubo.ui.activity.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityLabelBinding;
import com.torreren.tubo.model.TiAlbumLabel;
import com.torreren.tubo.ui.adapter.FlexboxLayoutAdapter;
import com.torreren.tubo.utils.FlexUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a custom album (extra "parentId") one of the album labels; a new label can be added.
 */
@Route(path = "/tubo/LabelActivity")
public class LabelActivity extends BaseActivity1<ActivityLabelBinding> {

    private ActivityLabelBinding labelBinding;
    /**
     * Set from the intent in init. A missing extra leaves it at -1, and that value is passed
     * through to updateAlbumLabel unchanged.
     */
    private long parentId;
    /**
     * Replaced on each showLabels call. The click handler reads it when the tap happens, so it
     * always sees the latest query.
     */
    private List<TiAlbumLabel> labels = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        labelBinding = getBinding();
        parentId = getIntent().getLongExtra("parentId", -1);
        labelBinding.layoutTitle.tvTitle.setText(getString(R.string.album_label_title));
        labelBinding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        labelBinding.recyclerView.setLayoutManager(FlexUtil.getFlexboxLayoutManager(this));
        labelBinding.ivAdd.setOnClickListener(v -> {
            String label = labelBinding.etLabel.getText().toString().trim();
            // The label is trimmed first, so whitespace alone is refused.
            if (TextUtils.isEmpty(label)) {
                ToastUtil.showToast(mContext, getString(R.string.common_input_name_first));
                return;
            }
            // A result of -1 from addAlbumLabel is shown as "label exists", and in that case the
            // list is left as it is.
            if (SqliteUtils.addAlbumLabel(label) == -1) {
                ToastUtil.showToast(mContext, getString(R.string.album_label_exists));
                return;
            }
            // The input is cleared only after a successful add, then the list is re-queried so the
            // new label shows up.
            labelBinding.etLabel.setText("");
            showLabels();
        });
        showLabels();
    }

    /**
     * Rebuilds the whole list from the database. The names list is filled in the same order as
     * labels, so adapter position n is labels.get(n).
     */
    private void showLabels() {
        labels = SqliteUtils.queryAlbumLabels();
        List<String> names = new ArrayList<>();
        for (TiAlbumLabel label : labels) {
            names.add(label.getName());
        }
        // The empty view is visible only when no label exists at all.
        labelBinding.includeEmpty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        FlexboxLayoutAdapter adapter = new FlexboxLayoutAdapter(names);
        adapter.setOnItemClickListener((view, item, position) -> {
            adapter.select(position);
            // Saves at once on the tap, with no confirm step.
            SqliteUtils.updateAlbumLabel(parentId, labels.get(position).getId());
            ToastUtil.showToast(mContext, getString(R.string.common_save_success));
            finish();
        });
        labelBinding.recyclerView.setAdapter(adapter);
    }
}
