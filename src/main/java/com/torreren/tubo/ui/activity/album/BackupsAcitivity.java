/*
 * A screen for choosing photos to back up. It loads every photo row on a pool thread, then builds
 * the selection fragment on the main thread; until that load ends, the select-all, filter and
 * start buttons do nothing. On start it puts the selection into a transfer bean under a new
 * 16-character task id and sends it down one of four routes, chosen from the isUsb, type and isTV
 * extras. The fragment reports its selected count back through the public handler.
 */
package com.torreren.tubo.ui.activity.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.databinding.ActivityBackupsBinding;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.activity.file.UdpTransFileActivity;
import com.torreren.tubo.ui.fragment.FragmentBackups;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom backup: the user picks photos in FragmentBackups, then they go to the target chosen by the caller
 * (extras isUsb, isTV, bean, title, type): the USB disk's folder screen, the device that agreed (a device transfer),
 * or the FTP target's folder screen.
 */
@Route(path = "/tubo/BackupsAcitivity")
public class BackupsAcitivity extends BaseActivity2<ActivityBackupsBinding> implements View.OnClickListener {

    /**
     * Filled once on the main thread after the background load; the fragment and getCities share
     * this same list.
     */
    private final List<TiPhoto> photos = new ArrayList<>();
    private FragmentBackups fragment;
    private TransDeviceModel bean;
    private TextView tvBackup;
    private TextView tvSelectAll;
    private boolean allSelected = false;

    /** FragmentBackups reports the selected count here (what 0, count in arg1). */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // For example, a message with what 0 and arg1 3 sets the start button to the count
                // text with 3. Other what values are ignored.
                tvBackup.setText(getString(R.string.backups_start_count, msg.arg1));
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_backups;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mActivity = this;
        isUsb = getIntent().getBooleanExtra("isUsb", false);
        // Read on every route but used only on the USB route, where its path is the target folder,
        // so USB callers have to pass it.
        bean = getIntent().getParcelableExtra("bean");
        TextView tvTitle = findViewById(R.id.tv_backups_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvBackup = findViewById(R.id.tv_backups_start);
        tvSelectAll = findViewById(R.id.tv_backups_select_all);
        tvBackup.setText(getString(R.string.backups_start_count, 0));
        findViewById(R.id.iv_backups_back).setOnClickListener(this);
        findViewById(R.id.tv_backups_filtrate).setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvBackup.setOnClickListener(this);
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
            List<TiPhoto> list = new ArrayList<>();
            // Reads the rows without eigenvalue data; a null cursor leaves the list empty.
            Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    TiPhoto photo = new TiPhoto();
                    SqliteUtils.setTPWithoutEigenvalue(photo, cursor);
                    list.add(photo);
                }
                cursor.close();
            }
            runOnUiThread(() -> {
                // The load may finish after the screen has closed; the result is then dropped
                // instead of touching the fragment manager.
                if (isFinishing() || isDestroyed()) return;
                photos.addAll(list);
                fragment = new FragmentBackups();
                fragment.setDatas(photos);
                // commitAllowingStateLoss lets the commit go through even after state is saved,
                // where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_backups_content, fragment).commitAllowingStateLoss();
            });
        });
    }

    /** The photos whose places the filter offers. */
    public List<TiPhoto> getCities() {
        return photos;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_backups_back) {
            finish();
        } else if (fragment == null) {
            return;
        } else if (id == R.id.tv_backups_select_all) {
            allSelected = !allSelected;
            if (allSelected) fragment.selTotal();
            else fragment.cancelTotal();
            tvSelectAll.setText(allSelected ? R.string.common_choose_not_all : R.string.common_choose_all);
        } else if (id == R.id.tv_backups_filtrate) {
            if (fragment.getSelectVisible()) fragment.hideFiltrate();
            else fragment.showFiltrate();
        } else if (id == R.id.tv_backups_start) {
            startBackup();
        }
    }

    /** Hands the selection on as TotalPhotoFragment does: over 400 files the full list waits in GlobalUse. */
    private void startBackup() {
        // Turns the fragment's selection into the album list to send; an empty result stops here
        // with a prompt.
        List<com.torreren.tubo.ui.bean.AlbumBean> sel = GlobalUse.filterList(FragmentBackups.selDatas);
        if (sel.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.please_select_first));
            return;
        }
        // Each tap makes a fresh id, so a second start creates a separate task.
        String taskId = RandomUtil.randomLen16();
        TransferBean transferBean = new TransferBean();
        transferBean.setTask_id(taskId);
        // The USB route sends to the folder in the bean; the other routes use the first entry of
        // UsbUtils.jsonString().
        transferBean.setRemotePath(isUsb ? bean.getPath() : UsbUtils.jsonString().get(0));
        // For a large selection, the full list is kept in the USB or FTP map under the task id.
        // The bean then carries only the first 10 entries plus the moreFile flag, so the rest can
        // be found later by task id.
        if (sel.size() > MyConstant.MORE_FILE_COUNT) {
            (isUsb ? GlobalUse.bigListUSB : GlobalUse.bigList).put(taskId, sel);
            transferBean.setUpLoadList(sel.subList(0, 10));
            transferBean.setMoreFile(true);
        } else {
            transferBean.setUpLoadList(sel);
        }
        String path;
        // The routes are checked in order. USB comes first. Next is a device transfer, when type
        // is not "self" and isTV is false. Then the FTP folder screen, when type is not "self".
        // Otherwise the self FTP screen is used. For example, type "other" with isTV true goes to
        // the FTP folder screen.
        if (isUsb) {
            path = "/tubo/UploadUsbSelectFileActivity";
        } else if (!TextUtils.equals("self", getIntent().getStringExtra("type")) && !getIntent().getBooleanExtra("isTV", false)) {
            // The peer or PC tapped in the device list agreed: the photos go to it as a device transfer ("pictures_"),
            // as UdpLookDeviceActivity sends a picked group; the transfer list starts the waiting task.
            GlobalUse.transType = 0;
            GlobalUse.albumsTitle = "";
            // Sends the bean with code 0 to the device picked in the list; this route returns
            // without opening a folder screen.
            DCUtils.sendFTPData(GlobalUse.udpClickSelect, transferBean, 0);
            startActivity(new Intent(this, UdpTransFileActivity.class));
            return;
        } else if (!TextUtils.equals("self", getIntent().getStringExtra("type"))) {
            path = "/tubo/UploadFtpSelectFileActivity";
        } else {
            path = "/tubo/UploadFtpSelectFileSelfActivity";
        }
        // The next screen gets an empty title and the bean holding the list and task id.
        ARouter.getInstance().build(path)
                .withString("title", "")
                .withParcelable("transfer_bean", transferBean)
                .navigation();
    }

    @Override
    protected void dataCallback(int result, Object data) {
    }
}
