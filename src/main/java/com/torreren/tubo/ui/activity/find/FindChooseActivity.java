/*
 * Shows every non-deleted local photo as a four-column grid, newest first, titled after the chosen
 * effect. Tapping a photo opens the edit page with the same effect index and that photo's path,
 * then closes this picker. The photos list is shared by the adapter and the tap handler, so
 * positions match.
 */
package com.torreren.tubo.ui.activity.find;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityFindChooseBinding;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.ui.adapter.AvatarAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔法效果选图：选一张本地照片，用效果index（0换天 1艺术滤镜 2背景 3头像 4漫画）打开编辑页
 */
@Route(path = "/tubo/FindChooseActivity")
public class FindChooseActivity extends BaseActivity1<ActivityFindChooseBinding> {

    /**
     * The entries are indexed by the "index" extra in the order given in the class comment. The
     * index must lie between 0 and 4, or this lookup throws.
     */
    private static final int[] TITLES = {R.string.mie_magic_sky, R.string.mine_yslj, R.string.mine_mfbj, R.string.mine_mhtx, R.string.mine_qtmhf};
    private final List<FamilyBean> photos = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_find_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityFindChooseBinding binding = getBinding();
        // A missing extra gives 0, the first effect.
        int index = getIntent().getIntExtra("index", 0);
        binding.layoutTitle.tvTitle.setText(TITLES[index]);
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // Selects rows where media is 0 and is_deleted is 0, ordered by taken_at descending.
        for (TiPhoto photo : TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                .where(TiPhotoDao.Properties.Media.eq(0), TiPhotoDao.Properties.Is_deleted.eq(0))
                .orderDesc(TiPhotoDao.Properties.Taken_at).list()) {
            FamilyBean bean = new FamilyBean();
            bean.setType(2);
            bean.setFilePath(photo.path);
            photos.add(bean);
        }
        AvatarAdapter adapter = new AvatarAdapter(photos, this);
        // Uses a fixed four-column grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Ignores the second tap of a quick double tap, so the edit page opens only once.
            if (ClickUtils.isFastDoubleClick(view)) return;
            ARouter.getInstance().build("/tubo/FindEditActivity")
                    .withInt("index", index)
                    .withString("path", photos.get(position).getFilePath())
                    .navigation();
            // The picker closes after navigating, so going back from the edit page skips it.
            finish();
        });
        baseInitEvent();
    }
}
