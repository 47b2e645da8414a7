/*
 * Shows one folder of the device file system as a list and handles taps and long presses on its
 * entries. The current folder lives in the path field. refreshData lists it on the shared thread
 * pool through getFileData and hands the result to the adapter on the UI thread, hiding the
 * waiting dialog that createWaitingDialog showed just before. A tap on a folder makes it the new
 * path and relists it; a tap on a file opens it, sometimes after copying it on a worker thread,
 * with images passed to UiImageViewerActivity through GlobalUse.tempBitmap. A long press records
 * the entry in GlobalUse and shows a bottom sheet whose copy, move, delete and share choices set
 * an operation code there for the host activity, which must be a UiFileDiskViewerActivity because
 * getActivity() is cast to it.
 */
package com.torreren.tubo.ui.fragment.show_disk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torreren.tubo.R;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.adapter.ShowDiskFileAdapter;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.activity.file.UiFileDiskViewerActivity;
import com.torreren.tubo.ui.activity.file.UiImageViewerActivity;
import com.torreren.tubo.ui.base.MyBaseFragment;
import com.torreren.tubo.ui.fragment.show_disk.model.DiskFile;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;
import com.torreren.tubo.widget.PayBottomDialog;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShowDiskFileFragment extends MyBaseFragment implements View.OnClickListener {

    private static final String TAG = "ShowDiskFileFragment111";

    /**
     * Folder being shown; an empty string until the arguments are read. Taps build child paths as
     * path + "/" + name, and tapping a folder replaces this value.
     */
    String path = "";
    RecyclerView recyclerList;

    /**
     * Bottom sheet of the current long press. It is replaced on each new selection and set to null
     * once a choice closes it.
     */
    PayBottomDialog dialog = null;
    ShowDiskFileAdapter adapter = null;

    /**
     * Waiting dialog shown while a listing runs; at most one is kept here at a time.
     */
    Dialog mDialogUSB = null;

    /**
     * Puts the folder path into the argument bundle under "path", where getNeedArguments reads it
     * back.
     */
    public static ShowDiskFileFragment newInstance(String path) {
        ShowDiskFileFragment fragment = new ShowDiskFileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getNeedArguments(Bundle bundle) {
        // A missing key yields "", so path is never null.
        path = bundle.getString("path", "");

        Log.i(TAG, "path---:" + path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "-------onCreateView-------");
        // recyclerList must be assigned before processBusiness, which sets its layout manager and
        // adapter.
        View contentView = inflater.inflate(getLayoutView(), container, false);
        recyclerList = contentView.findViewById(R.id.fragment_disk_list);

        processBusiness();

        return contentView;
    }

    private void processBusiness() {
        // The adapter starts with an empty list. Entries appear only when the background listing
        // started by refreshData returns.
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShowDiskFileAdapter(getActivity(), new ArrayList<>());
        recyclerList.setAdapter(adapter);

        // The dialog is shown before refreshData so that the hideDialog call in its UI-thread
        // callback has a dialog to dismiss.
        createWaitingDialog();
        adapter.setFolderPath(path);
        refreshData(path);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiskFile serverFile = (DiskFile) adapter.getData().get(position);
                // Full path of the tapped entry, e.g. path "/storage/emulated/0/DCIM" and name
                // "a.jpg" give "/storage/emulated/0/DCIM/a.jpg".
                final String fileName = path + "/" + serverFile.getShowName();
                Log.i(TAG, "---path11--555555---:" + fileName);

                File currentFile = new File(fileName);
                // Descending into a folder changes path first, so later taps and long presses
                // resolve names against the new folder.
                if (currentFile.isDirectory()) {
                    path = fileName;
                    ((UiFileDiskViewerActivity) getActivity()).showCurrentPath(path);
                    createWaitingDialog();
                    refreshData(fileName);
                } else {
                    // Files under this prefix are opened in place. An .mp4, .mov or .avi name goes
                    // to an external player through a FileProvider content URI; any other name is
                    // decoded straight into GlobalUse.tempBitmap for the image viewer.
                    if (fileName.contains("/storage/emulated/0")) {
                        Intent mIntent;
                        if (currentFile.getName().toLowerCase().endsWith(".mp4")
                                || currentFile.getName().toLowerCase().endsWith(".mov")
                                || currentFile.getName().toLowerCase().endsWith(".avi")) {

                            mIntent = new Intent(Intent.ACTION_VIEW);
                            Uri shareUri = FileProvider.getUriForFile(getActivity(),
                                    "com.torreren.tubo.fileprovider", currentFile);
                            mIntent.setDataAndType(shareUri, "video/*");
                            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // This decode runs on the UI thread, unlike the decode for files
                            // outside the prefix, which runs on the thread pool.
                            GlobalUse.tempBitmap = BitmapFactory.decodeFile(currentFile.getAbsolutePath());
                            mIntent = new Intent(getActivity(), UiImageViewerActivity.class);
                        }
                        startActivity(mIntent);
                    } else {
                        // Video names outside the prefix are matched against eight extensions,
                        // case-insensitively. Any other name takes the image path in the final
                        // else branch.
                        if (currentFile.getName().toLowerCase().endsWith(".mp4")
                                || currentFile.getName().toLowerCase().endsWith(".mov")
                                || currentFile.getName().toLowerCase().endsWith(".flv")
                                || currentFile.getName().toLowerCase().endsWith(".wmv")
                                || currentFile.getName().toLowerCase().endsWith(".3gp")
                                || currentFile.getName().toLowerCase().endsWith(".rmvb")
                                || currentFile.getName().toLowerCase().endsWith(".mkv")
                                || currentFile.getName().toLowerCase().endsWith(".avi")) {
                            // On these devices the video is copied to public storage and opened through FileProvider
                            if ((MyConstant.PHONE_NAME.equals("oppo") && MyConstant.PHONE_MODEL.equals("PFTM20"))
                                    || (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && MyConstant.PHONE_NAME.equals("xiaomi"))) {
                                // Public copy folder, created on first use. A copy there can be
                                // shared through the FileProvider authority used below.
                                File saveRootPath = new File(Environment.getExternalStorageDirectory() + "/Download" + "/mypic");
                                if (!saveRootPath.exists()) {
                                    saveRootPath.mkdirs();
                                }
                                // The copy runs on the shared pool, not in the tap; the player opens once it is done.
                                GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                    try {
                                        // Plain name after the last slash, e.g. "/a/b/clip.mp4"
                                        // gives "clip.mp4". Copies from different folders with the
                                        // same name share one target file.
                                        String saveFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                        Log.i(TAG, "--fileName--:" + saveFileName);

                                        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(currentFile));
                                        File saveFile = new File(saveRootPath, saveFileName);
                                        // The copy is keyed by plain file name. An existing file of
                                        // the same name is reused only when its size and modification
                                        // time match the source.
                                        if (!saveFile.exists() || saveFile.length() != currentFile.length()
                                                || saveFile.lastModified() != currentFile.lastModified()) {
                                            FileOutputStream mOutputSteam = new FileOutputStream(saveFile);
                                            Log.i(TAG, " mOutputSteam   mOutputSteam ");
                                            byte[] buffer = new byte[1024 * 4];
                                            int read = 0;
                                            // Copies in 4 KB chunks until read returns -1 at end
                                            // of stream.
                                            while ((read = bis.read(buffer)) != -1) {
                                                mOutputSteam.write(buffer, 0, read);
                                                mOutputSteam.flush();
                                            }
                                            bis.close();
                                            mOutputSteam.close();
                                            // Copying the source timestamp makes the next tap for
                                            // an unchanged file pass the reuse test above and skip
                                            // the copy.
                                            saveFile.setLastModified(currentFile.lastModified());
                                        } else {
                                            bis.close();
                                        }

                                        Intent mIntent;
                                        if (saveFileName.toLowerCase().contains("mp4")
                                                || saveFileName.toLowerCase().contains("mov")
                                                || saveFileName.toLowerCase().contains("avi")) {
                                            mIntent = new Intent(Intent.ACTION_VIEW);
                                            Uri shareUri = FileProvider.getUriForFile(getActivity(),
                                                    "com.torreren.tubo.fileprovider", saveFile);
                                            mIntent.setDataAndType(shareUri, "video/*");
                                            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            mIntent = new Intent(Intent.ACTION_VIEW);
                                            Uri shareUri = FileProvider.getUriForFile(getActivity(),
                                                    "com.torreren.tubo.fileprovider", saveFile);
                                            mIntent.setDataAndType(shareUri, "video/*");
                                            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        // The copy can finish after the fragment has left its
                                        // activity. A null activity means nothing is started.
                                        FragmentActivity mActivity = getActivity();
                                        if (mActivity != null) {
                                            // startActivity is posted to the UI thread because
                                            // this code runs on a pool thread.
                                            mActivity.runOnUiThread(() -> mActivity.startActivity(mIntent));
                                        }

                                    } catch (Throwable ex) {
                                        ex.printStackTrace();
                                        ToastUtil.showToast(getActivity(), "文件打开失败");
                                    }
                                });
                            } else {
                                checkFileUriExposure();

                                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                                // NEW_TASK lets the viewer start in its own task.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mIntent.setDataAndType(Uri.fromFile(currentFile), "video/*");
                                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(mIntent);
                            }
                        } else {
                            // The copy and its MD5 run on the shared pool, not in the tap; the viewer opens once they are done.
                            GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
                                BufferedInputStream bis = null;
                                FileOutputStream mOutputSteam = null;
                                try {
                                    Log.i(TAG, " file mOutputSteam size----:" + currentFile.length());

                                    // The stream is opened before the MD5 is computed, so a
                                    // missing or unreadable file fails here and goes to the catch.
                                    bis = new BufferedInputStream(new FileInputStream(currentFile));
                                    // The cache name is the content MD5 plus the lowercased extension,
                                    // so "IMG_01.JPG" becomes "<md5>.jpg". Identical content always
                                    // maps to one cache file. A name with no dot makes substring
                                    // throw, the catch below reports it, and nothing opens.
                                    String saveFileName = DCUtils.getFileMD5(currentFile) + fileName.substring(fileName.lastIndexOf("."), fileName.length()).toLowerCase();
                                    Log.i(TAG, " file saveFileName ----:" + saveFileName);
                                    File saveFile = new File(getActivity().getFilesDir(), saveFileName);
                                    // Because the name comes from the content hash, an existing
                                    // file is taken to hold the same bytes, and no copy is made.
                                    if (!saveFile.exists()) {
                                        mOutputSteam = new FileOutputStream(saveFile);
                                        Log.i(TAG, " mOutputSteam   mOutputSteam ");
                                        byte[] buffer = new byte[1024 * 4];
                                        int read = 0;
                                        while ((read = bis.read(buffer)) != -1) {
                                            mOutputSteam.write(buffer, 0, read);
                                            mOutputSteam.flush();
                                        }
                                        bis.close();
                                        // Forces the written bytes to storage before the file is
                                        // measured and decoded below.
                                        mOutputSteam.getFD().sync();
                                        mOutputSteam.close();
                                    } else {
                                        bis.close();
                                    }

                                    // The threshold is 2.5 × 1024 × 1024 = 2,621,440 bytes. A 3 MB
                                    // image is first compressed with Compressor and the smaller
                                    // file is decoded; a 2 MB image is decoded as it is.
                                    if (saveFile.length() > 2.5 * 1024 * 1024) {
                                        File compressFile = new Compressor(getActivity()).compressToFile(saveFile);
                                        GlobalUse.tempBitmap = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
                                    } else {
                                        GlobalUse.tempBitmap = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
                                    }

                                    // The viewer gets no extras; it reads the image from
                                    // GlobalUse.tempBitmap, which is set above.
                                    Intent mIntent = new Intent(getActivity(), UiImageViewerActivity.class);
                                    FragmentActivity mActivity = getActivity();
                                    if (mActivity != null) {
                                        mActivity.runOnUiThread(() -> mActivity.startActivity(mIntent));
                                    }
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                    ToastUtil.showToast(getActivity(), "文件打开失败");
                                } finally {
                                    // Closing again is harmless after the explicit closes above,
                                    // and it releases both streams when an exception skips them.
                                    closeQuietly(bis);
                                    closeQuietly(mOutputSteam);
                                }
                            });
                        }
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ((UiFileDiskViewerActivity) getActivity()).controlOperateLayout(false);
                DiskFile serverFile = (DiskFile) adapter.getData().get(position);
                Log.i(TAG, "show-name-:" + serverFile.getShowName());
                Log.i(TAG, "show-direactory-:" + serverFile.isDirectory());
                // The selection is kept in GlobalUse, where the host activity and the delete
                // service call read it after this dialog is gone.
                GlobalUse.selectPath = path + "/" + serverFile.getShowName();
                Log.i(TAG, "-selectPath-:" + GlobalUse.selectPath);
                // A second long press on a marked entry unmarks it and clears the operation code,
                // path and entry. No sheet is shown in that case.
                if (serverFile.select) {
                    GlobalUse.fileOperateType = 0;
                    serverFile.select = false;
                    adapter.notifyDataSetChanged();
                    GlobalUse.selectPath = "";
                    GlobalUse.currentDiskFile = null;
                } else {
                    serverFile.select = true;
                    adapter.notifyDataSetChanged();
                    // The entry object is stored as well as its path, so the host can read its
                    // fields, e.g. whether it is a folder.
                    GlobalUse.currentDiskFile = serverFile;

                    View contentView = getLayoutInflater().inflate(R.layout.design_bottom_pop_layout, null);
                    // The listed ids are the sheet's clickable items; each is handled in the
                    // switch below.
                    dialog = new PayBottomDialog(getActivity(), contentView, new int[]{R.id.rl_cancel,
                            R.id.tv_copy,
                            R.id.tv_move,
                            R.id.tv_delete,
                            R.id.tv_share});
                    dialog.bottmShow();

                    adapter.notifyDataSetChanged();
                    // Any way the sheet closes, including cancel() from a choice below, unmarks
                    // the entry in the list. The GlobalUse selection is kept unless the choice
                    // clears it.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            serverFile.select = false;
                            adapter.notifyDataSetChanged();
                        }
                    });
                    dialog.setOnBottomItemClickListener(new PayBottomDialog.OnBottomItemClickListener() {
                        @Override
                        public void onBottomItemClick(PayBottomDialog mdialog, View view) {
                            // Operation codes stored in GlobalUse.fileOperateType: 0 none, 1 copy,
                            // 2 move, 3 delete, 4 share. Inside this listener, dialog is the
                            // fragment field, not the mdialog parameter.
                            switch (view.getId()) {
                                case R.id.rl_cancel:
                                    GlobalUse.fileOperateType = 0;
                                    dialog.cancel();
                                    dialog = null;
                                    GlobalUse.selectPath = "";
                                    GlobalUse.currentDiskFile = null;
                                    break;
                                case R.id.tv_copy:
                                    GlobalUse.fileOperateType = 1;
                                    System.out.println("tv_copy");
                                    dialog.cancel();
                                    dialog = null;
                                    Log.i(TAG, "fileOperate-path-:" + path);
                                    ((UiFileDiskViewerActivity) getActivity()).controlOperateLayout(true);
                                    break;
                                case R.id.tv_move:
                                    GlobalUse.fileOperateType = 2;
                                    System.out.println("tv_move");
                                    dialog.cancel();
                                    dialog = null;
                                    Log.i(TAG, "fileOperate-path-:" + path);
                                    ((UiFileDiskViewerActivity) getActivity()).controlOperateLayout(true);
                                    break;
                                case R.id.tv_delete:
                                    GlobalUse.fileOperateType = 3;
                                    System.out.println("tv_delete");
                                    dialog.cancel();
                                    dialog = null;
                                    UiFileDiskViewerActivity mActivity = (UiFileDiskViewerActivity) getActivity();
                                    if (mActivity != null) {
                                        // The host shows its own waiting dialog and counts the
                                        // folder before the delete command is sent for the
                                        // selected path.
                                        mActivity.createWaitingDialog();
                                        mActivity.calcFolderCount(GlobalUse.selectPath);

                                        UploadServiceCommand.startDeleteFile(getActivity(), GlobalUse.selectPath);
                                    }
                                    break;
                                case R.id.tv_share:
                                    GlobalUse.fileOperateType = 4;
                                    System.out.println("tv_share");
                                    dialog.cancel();
                                    dialog = null;
                                    // Sharing uses the selected path, which is still set because
                                    // only the cancel choice clears it.
                                    openFileThirdApp(getActivity(), GlobalUse.selectPath);
                                    break;
                            }
                        }
                    });
                }

                return true;
            }
        });
    }

    public void openFileThirdApp(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToast(context, "文件不存在，请重新选择");
            return;
        }

        File file = new File(filePath);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("*/*");

        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    private void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Closes a stream if one was opened and ignores IOException, so cleanup in finally cannot hide
     * the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Lets the host read the folder currently shown, which changes as the user opens subfolders.
     */
    public String getPath() {
        return path;
    }

    /**
     * Lists mPath off the UI thread. The UI-thread callback hides the waiting dialog, swaps in the
     * new list and tells the adapter which folder it now shows.
     */
    private void refreshData(String mPath) {
        GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<DiskFile> mList = getFileData(mPath);
                FragmentActivity mActivity = getActivity();
                // When the fragment is detached, nothing is posted, and the waiting dialog is not
                // hidden by this call.
                if (mActivity != null) {
                    mActivity.runOnUiThread(() -> {
                        hideDialog();
                        adapter.replaceData(mList);
                        adapter.setFolderPath(mPath);
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Builds one DiskFile per visible entry of mPath, in the order listFiles returns them, with no
     * sorting. An unreadable path or a path that is not a folder gives null from listFiles and so
     * an empty list.
     */
    private ArrayList<DiskFile> getFileData(String mPath) {
        ArrayList<DiskFile> mList = new ArrayList<>();
        File mFile = new File(mPath);
        File[] files = mFile.listFiles();
        if (files != null) {
            for (File tempFile : files) {
                // Hidden entries are left out of the list.
                if (!tempFile.isHidden()) {
                    DiskFile serverFile = new DiskFile();
                    serverFile.setShowName(tempFile.getName());
                    if (tempFile.isDirectory()) {
                        serverFile.setDirectory(true);
                        // The child count includes hidden children, since this listing is not
                        // filtered. A folder that cannot be listed keeps the count DiskFile starts
                        // with.
                        File[] folders = tempFile.listFiles();
                        if (folders != null) {
                            serverFile.setChildCount(folders.length);
                        }
                    }
                    serverFile.setShowTime(tempFile.lastModified());
                    mList.add(serverFile);
                }
            }
        }

        return mList;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_show_disk_file;
    }

    /**
     * Dismisses any earlier waiting dialog before showing a new one, so only one stays tracked.
     * Back can cancel it, but a touch outside cannot.
     */
    public void createWaitingDialog() {
        if (mDialogUSB != null) {
            mDialogUSB.dismiss();
            mDialogUSB = null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress_pro, null);
        mDialogUSB = new Dialog(getActivity(), R.style.dialogTM);
        mDialogUSB.setContentView(view);
        mDialogUSB.setCancelable(true);
        mDialogUSB.setCanceledOnTouchOutside(false);
        mDialogUSB.show();
    }

    /**
     * Safe to call when no dialog is shown; the field is cleared so a later createWaitingDialog
     * starts fresh.
     */
    private void hideDialog() {
        if (mDialogUSB != null) {
            mDialogUSB.dismiss();
            mDialogUSB = null;
        }
    }
}
