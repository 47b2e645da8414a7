/*
 * Lists every person, grouped under relation headers, and opens a person's photo screen on a tap.
 * The adapter shares familyBeanList. init sets up the grid and the click handler. onResume runs
 * after init; it refills the list from SqliteUtils.queryAllFamilies and redraws, so the first load
 * and every return from the details screen take the same path.
 */
package com.torreren.tubo.ui.activity.shadow;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityClassifyFamilyBinding;
import com.torreren.tubo.ui.adapter.FamilyAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部人物：按家人、朋友、其他分组，点一个人打开他的照片
 */
@Route(path = "/tubo/ClassifyFamilyActivity")
public class ClassifyFamilyActivity extends BaseActivity1<ActivityClassifyFamilyBinding> {

    private final List<FamilyBean> familyBeanList = new ArrayList<>();
    private FamilyAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify_family;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityClassifyFamilyBinding binding = getBinding();
        String titleName = getIntent().getStringExtra("titleName");
        // Falls back to the common people title when the extra is absent or empty.
        binding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(titleName) ? getString(R.string.common_character) : titleName);
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        adapter = new FamilyAdapter(familyBeanList, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // A header (type 1) spans all four columns, so it fills a whole row; each person (type 2)
        // takes one cell.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> familyBeanList.get(position).getType() == 1 ? 4 : 1);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ClickUtils.isFastDoubleClick(view)) return;
            FamilyBean bean = familyBeanList.get(position);
            // Taps on headers do nothing.
            if (bean.getType() != 2) return;
            // For an unnamed person, the placeholder name is sent as an empty classifyName, while
            // userName still carries the placeholder text as shown.
            String name = bean.getFileName().equals(getString(R.string.other_who_is_he)) ? "" : bean.getFileName();
            // Every value the details screen receives comes from the tapped bean, so a field the
            // bean lacks arrives as its default.
            ARouter.getInstance().build("/tubo/ClassifyDetailsActivity")
                    .withInt("classifyType", 1)
                    .withString("classifyName", name)
                    .withString("classifyNumber", "" + bean.getNumber())
                    .withString("userName", bean.getFileName())
                    .withInt("labelId", bean.getLabelId())
                    .withLong("uuId", bean.getFileUuid())
                    .withString("path", bean.getFilePath())
                    .withInt("relationId", bean.getRelationId())
                    .navigation();
        });
        baseInitEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // names, relations and hidden people may have changed on the details screen
        familyBeanList.clear();
        familyBeanList.addAll(SqliteUtils.queryAllFamilies());
        adapter.notifyDataSetChanged();
    }
}
