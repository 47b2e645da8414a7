/*
 * Reads the chosen photos from the "faceList" JSON once in init and pre-fills a random album name.
 * The title bar's confirm button checks the name, then creates the album with those photos on the
 * shared thread pool and closes. The user may edit or replace the suggested name before
 * confirming.
 */
package com.torreren.tubo.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityInputAlbumNameBinding;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.util.List;

/**
 * 相册命名：给选中的照片（faceList，AlbumBean的JSON）起名并创建相册
 */
@Route(path = "/tubo/InputAlbumNameActivity")
public class InputAlbumNameActivity extends BaseActivity1<ActivityInputAlbumNameBinding> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_input_album_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ActivityInputAlbumNameBinding binding = getBinding();
        // The list is parsed once here and captured by the confirm handler. Later changes to the
        // intent are not seen.
        List<AlbumBean> photos = FastJsonUtils.parseArray(getIntent().getStringExtra("faceList"), AlbumBean.class);
        binding.layoutTitle.tvTitle.setText(getString(R.string.create_album));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // This is only a suggestion, and whatever the field holds when confirm is tapped is used.
        binding.edtName.setText(FileUtils.generateRandomAlbumName(this));
        binding.layoutTitle.tvRight.setText(getString(R.string.common_sure));
        binding.layoutTitle.tvRight.setOnClickListener(v -> {
            // Ignores the second tap of a quick double tap, so only one album is created.
            if (ClickUtils.isFastDoubleClick(v)) return;
            String name = binding.edtName.getText().toString().trim();
            // The name is trimmed, so input such as "   " is refused.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getString(R.string.common_input_name_first));
                return;
            }
            // Runs off the UI thread with the application context, which stays valid after this
            // activity finishes.
            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() ->
                    SqliteUtils.createAlbumByCustom(getApplicationContext(), photos, name, 5));
            // The toast appears at once, before the background creation has finished.
            ToastUtil.showToast(this, getString(R.string.common_create_album_success));
            finish();
        });
        baseInitEvent();
    }
}
