/*
 * Lets the user name a new album and then either hands off to photo picking or creates it at once,
 * chosen by the int extra "type" read in init. The Next button trims and validates the name before
 * it branches, and it closes this screen on both branches. The description is optional and is
 * carried along unchanged.
 */
package com.torreren.tubo.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityCreatePhotoAlbumBinding;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Names a new photo album. Type 0 (from the album list) goes on to pick its photos in
 * CreateCustomActivity; type 1 makes it at once of the photos picked before
 * (TorrerenApp.getSelList).
 */
@Route(path = "/tubo/CreatePhotoActivity")
public class CreatePhotoActivity extends BaseActivity1<ActivityCreatePhotoAlbumBinding> {

    private ActivityCreatePhotoAlbumBinding albumBinding;
    /**
     * Read once in init. The value 0 means the next step is picking photos, and any other value
     * creates the album straight away.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_create_photo_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        albumBinding = getBinding();
        // A missing extra gives 0, so the screen defaults to the pick-photos path.
        type = getIntent().getIntExtra("type", 0);
        albumBinding.uiAlbumTitle.tvTitle.setText(getString(R.string.create_album));
        albumBinding.uiAlbumTitle.ivBack.setOnClickListener(v -> finish());
        // The button label matches the branch it will take, either "next step" or "create album".
        albumBinding.uiAlbumNextBtn.setText(getString(type == 0 ? R.string.other_next_step : R.string.common_create_album_title));
        albumBinding.uiAlbumNextBtn.setOnClickListener(v -> {
            // Ignores the second tap of a quick double tap, so one press starts only one screen or
            // one database write.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            String name = albumBinding.uiAlbumTitleEdit.getText().toString().trim();
            String des = albumBinding.uiAlbumDesEdit.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces counts as empty and is rejected
            // here.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(mContext, getString(R.string.common_input_name_first));
                return;
            }
            // On this path nothing is saved here. The name and description travel as extras, and
            // CreateCustomActivity is started with type 1, an empty source and isCreateAlbum set
            // to true.
            if (type == 0) {
                Intent intent = new Intent(mContext, CreateCustomActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("source", "");
                intent.putExtra("haveName", name);
                intent.putExtra("des", des);
                intent.putExtra("isCreateAlbum", true);
                startActivity(intent);
            } else {
                // Copies the app-wide selection on the UI thread, so later changes to that list do
                // not reach the background write.
                List<AlbumBean> selList = new ArrayList<>(TorrerenApp.getInstance().getSelList());
                // The database write runs on the shared thread pool, so the click handler does not
                // block the UI thread.
                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() ->
                        SqliteUtils.editAlbumByCustom(TorrerenApp.getContext(), "", selList, name, 0, des, 1));
                // The success toast appears right away, before the background write has finished.
                ToastUtil.showToast(mContext, getString(R.string.album_create_success));
            }
            finish();
        });
    }
}
