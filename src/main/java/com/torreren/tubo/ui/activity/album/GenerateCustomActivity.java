/*
 * Screen that collects a name and description for a set of already chosen photos and saves them as
 * an album. The customs extra is parsed into the photo list, which is shown as a cover plus a grid
 * limited to six items until it is expanded. Tapping save checks for a name, shows the loading
 * dialog and calls createAlbum. createAlbum writes to the database on a pool thread, either
 * creating a new album or editing the one named by haveName and sqlId. It then returns to the UI
 * thread to report RESULT_OK and finish.
 */
package com.torreren.tubo.ui.activity.album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.tu.loadingdialog.LoadingDialog;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity1;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityGenerateCustomBinding;
import com.torreren.tubo.event.CreateAlbumEvent;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.interfaces.OnItemClickListener;
import com.torreren.tubo.ui.adapter.CreateCustomAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.utils.BarUtils;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.GlideUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：创建普通相册
 */
@Route(path = "/tubo/GenerateCustomActivity")
public class GenerateCustomActivity extends BaseActivity1<ActivityGenerateCustomBinding> {

    private ActivityGenerateCustomBinding customBinding;
    /**
     * customs holds a JSON array of AlbumBean; a non-empty haveName together with an sqlId other
     * than -1 selects the edit path in createAlbum.
     */
    String customs,des,haveName,source;
    /**
     * -1 forces a new album even when haveName is set; an absent extra leaves the long default 0.
     */
    long sqlId;
    int duration;
    /**
     * Replaced in initView by the list parsed from customs; this is the list that gets saved, and
     * the grid shows either all of it or its first six items.
     */
    private List<AlbumBean> faceIDs = new ArrayList<>();
    private CreateCustomAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Starts false, so the grid opens in its six-item preview.
     */
    private boolean isExpanded;//是否展开全部图片
    /**
     * Set from haveName when editing, and overwritten in createAlbum from the text field before
     * saving.
     */
    private String albumName;

    /**
     * Builds the loading dialog before initView so it exists when the save button's handler shows
     * it; the dialog cannot be cancelled, so it stays up until createAlbum's UI-thread callback
     * dismisses it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        customBinding = getBinding();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        //创建loading
        loadingDialog = new LoadingDialog.Builder(mContext).setMessage("请稍等...").setCancelable(false).create();
        initView();
        baseInitEvent();
    }

    private void initView() {
        customBinding.layoutTitle.tvTitle.setText(getString(R.string.common_create_album));
        customBinding.layoutTitle.tvRight.setText(getString(R.string.common_save));
        //已选item
        faceIDs = FastJsonUtils.parseArray(customs, AlbumBean.class);

        //给边框控件添加TextChange监听
        customBinding.etAlbumName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reflects the trimmed length, e.g. typing " abc " shows 3/10.
                customBinding.tvNameCount.setText(customBinding.etAlbumName.getText().toString().trim().length() + "/10");
            }
        });
        if (!TextUtils.isEmpty(des)) {
            customBinding.edtDes.setText(des);
        }
        //已选图片列表
        customBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CreateCustomAdapter(mContext);
        customBinding.recyclerView.setAdapter(adapter);
        //加载封面图
        if (faceIDs!=null&&faceIDs.size()>0){
            GlideUtils.loadRoundImageFromFile(mContext,customBinding.iv,faceIDs.get(0).getFilePath(),4);
        }
        // Preview cap: with nine photos the grid gets the first six, while the label below still
        // reads the full count of nine.
        if (faceIDs.size() > 6) {
            adapter.setDataList(faceIDs.subList(0, 6));
        } else {
            adapter.setDataList(faceIDs);
        }
        customBinding.tvSee.setText(getString(R.string.open_all_photo) + "(" + faceIDs.size() + ")");
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClickListener(Object... obj) {
            }
        });
        customBinding.tvSee.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // Each tap flips between the full list and the six-item preview and updates the label
            // text to match.
            isExpanded = !isExpanded;
            if (isExpanded) {
                adapter.setDataList(faceIDs);
                customBinding.tvSee.setText(getString(R.string.close_all_photo) + "(" + faceIDs.size() + ")");
            } else {
                if (faceIDs.size() > 6) {
                    adapter.setDataList(faceIDs.subList(0, 6));
                } else {
                    adapter.setDataList(faceIDs);
                }
                customBinding.tvSee.setText(getString(R.string.open_all_photo) + "(" + faceIDs.size() + ")");
            }
        });
        customBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customBinding.layoutTitle.tvRight.setOnClickListener(v -> {
            //防重复点击
            if (ClickUtils.isFastDoubleClick(v, 3000)) {
                return;
            }
            // A blank or whitespace-only name stops the save with a toast before the dialog is
            // shown.
            if (TextUtils.isEmpty(customBinding.etAlbumName.getText().toString().trim())) {
                ToastUtil.showToast(mContext, R.string.please_input_albums_name);
                return;
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            createAlbum();
        });
        // When editing, the existing name is pre-filled; setText also fires the watcher above, so
        // the counter updates.
        if (!TextUtils.isEmpty(haveName)) {
            albumName = haveName;
            customBinding.etAlbumName.setText(haveName);
        }
    }

    private void createAlbum() {
        // Falls back to a generated name when the field is empty; otherwise the trimmed text is
        // used.
        if (TextUtils.isEmpty(customBinding.etAlbumName.getText().toString())) {
            albumName = FileUtils.generateRandomAlbumName(GenerateCustomActivity.this);
        } else {
            albumName = customBinding.etAlbumName.getText().toString().trim();
        }
        // Database work runs on the shared pool thread, so the UI stays responsive while the
        // dialog is up.
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Chooses create or edit: haveName "Trip" with sqlId 12 edits the album at source,
                // while an empty haveName or an sqlId of -1 creates a new one.
                if (TextUtils.isEmpty(haveName) || sqlId == -1) {
                    SqliteUtils.createAlbumByCustom(mContext, faceIDs, albumName.trim(), 5, customBinding.edtDes.getText().toString().trim());
                } else {
                    String localPath = SqliteUtils.editAlbumByCustom(GenerateCustomActivity.this, source, faceIDs, albumName, duration, customBinding.edtDes.getText().toString().trim(), 0);
                    // The path returned by the edit is broadcast on the ALBUM_UPDATE channel to
                    // observers of that album.
                    LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(localPath);
                }
                // Dismissing the dialog, setting the result and finishing must run on the main
                // thread, and only after the write above has returned, so CreateAlbumEvent is
                // posted only after the write finishes.
                runOnUiThread(() -> {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new CreateAlbumEvent());
                    finish();
                });
            }
        });
    }

    /**
     * The trace calls bracket super.onCreate so the measured span covers the base class setup; the
     * other lifecycle overrides follow the same order of begin, super call, end.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    protected void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /**
     * Layout resource matching ActivityGenerateCustomBinding, the binding type that BaseActivity1
     * is parameterised with.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_generate_custom;
    }
}
