/*
 * Lets the user choose a person's avatar from the faces found for them. init reads faceId from the
 * intent and collects the labelId of every TiPhotoFace row whose SameWith equals it. It then loads
 * the TiFace rows whose PhotoFace is one of those labels into a four-column grid of type-2
 * FamilyBean cells. On a tap, it writes the chosen face's path to the TiPhotoFace rows whose
 * LabelId equals faceId, then returns the path to the caller.
 */
package com.torreren.tubo.ui.activity.shadow;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.databinding.ActivityCharacterAvatarBinding;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.ui.adapter.AvatarAdapter;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人物头像：列出这个人（faceId）的全部人脸，选中的一张成为他的头像，以结果码123返回（avatar）
 */
@Route(path = "/tubo/CharacterAvatarActivity")
public class CharacterAvatarActivity extends BaseActivity1<ActivityCharacterAvatarBinding> {

    /**
     * The grid cells, filled once in init. The click handler reads the tapped cell's path from
     * here by position, so this list and the adapter must stay in step.
     */
    private final List<FamilyBean> faces = new ArrayList<>();
    private int faceId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_character_avatar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityCharacterAvatarBinding binding = getBinding();
        // Defaults to -1 when the extra is missing, so both queries then match only rows whose
        // column holds -1.
        faceId = getIntent().getIntExtra("faceId", -1);
        binding.layoutTitle.tvTitle.setText(getString(R.string.character_avatar_title));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());

        TiPhotoFaceDao photoFaceDao = TorrerenApp.getmDaoSession().getTiPhotoFaceDao();
        // Label ids of every face grouped with this person; they select the face crops shown in
        // the grid.
        List<Integer> labels = new ArrayList<>();
        for (TiPhotoFace label : photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(faceId)).list()) {
            labels.add(label.labelId);
        }
        for (TiFace face : TorrerenApp.getmDaoSession().getTiFaceDao().queryBuilder()
                .where(TiFaceDao.Properties.PhotoFace.in(labels)).list()) {
            FamilyBean bean = new FamilyBean();
            bean.setType(2);
            bean.setFilePath(face.path);
            faces.add(bean);
        }
        AvatarAdapter adapter = new AvatarAdapter(faces, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ClickUtils.isFastDoubleClick(view)) return;
            String path = faces.get(position).getFilePath();
            // The avatar is stored on the person's own rows, where LabelId equals faceId. There
            // may be more than one such row, and each is updated in its own statement.
            for (TiPhotoFace person : photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(faceId)).list()) {
                person.path = path;
                photoFaceDao.update(person);
            }
            setResult(123, new Intent().putExtra("avatar", path));
            finish();
        });
        baseInitEvent();
    }
}
