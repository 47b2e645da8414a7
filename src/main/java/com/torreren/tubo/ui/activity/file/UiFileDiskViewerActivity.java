/*
 * Browses either the phone's storage or an attached USB device inside a ShowDiskFileFragment
 * hosted in frame_content_file, and pastes a file or folder picked elsewhere into the folder that
 * fragment currently lists. The selection is shared through GlobalUse as fileOperateType,
 * selectPath and currentDiskFile. Pasting passes selectPath and the current folder to
 * UploadServiceCommand.startFileCopy and opens a progress dialog. EventBus events then drive that
 * dialog: CopyFileCount updates its count, and FileCopyFinish closes it, for type 2 starts a
 * delete of the source, and reloads the listing. Each navigation step, the back key included,
 * replaces the fragment with a new instance for the target path.
 */
package com.torreren.tubo.ui.activity.file;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFile;
import com.amaze.filemanager.filesystem.Operations;
import com.efs.sdk.launch.LaunchManager;
import com.torreren.tubo.R;
import com.torreren.tubo.base.BaseActivity2;
import com.torreren.tubo.databinding.UiFileDiskViewerBinding;
import com.torreren.tubo.event.CopyFileCount;
import com.torreren.tubo.event.FileCopyFinish;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.utils.UploadServiceCommand;
import com.torreren.tubo.ui.fragment.show_disk.ShowDiskFileFragment;
import com.torreren.tubo.usbUtils.StorageUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.ToastUtil;
import com.umeng.pagesdk.PageManger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UiFileDiskViewerActivity extends BaseActivity2<UiFileDiskViewerBinding>  implements View.OnClickListener {
	public static final String TAG = "UiFileDiskViewerActivity11";
	/**
	 * Number of plain files under the selected path, as counted by calcFolderCount; it is the
	 * right-hand side of the "copied/total" progress text and keeps its last value when
	 * calcFolderCount skips the path.
	 */
	public int folderTotalCount = 0;
	/**
	 * Both views are looked up in createWaitingDialog and belong to the current mDialogUSB, so
	 * they are only meaningful while that dialog exists.
	 */
	TextView txt_loading_count = null;
	TextView tv_cancel = null;
	/**
	 * Progress dialog for a copy or delete; it is null when none is showing, and
	 * onEvent(CopyFileCount) uses that as its guard.
	 */
	Dialog mDialogUSB = null;

	/**
	 * Root folder the screen was opened on or switched to by a tab; the folder actually listed is
	 * always read back from the fragment's getPath.
	 */
	String path;

	/**
	 * The lifecycle overrides only add page tracing: PageManger begin and end calls bracket the
	 * super call, and LaunchManager records the page step.
	 */
	@Override
	protected void onResume() {
		PageManger.onTracePageBegin(this, "onResume", true);
		super.onResume();
		LaunchManager.onTracePage(this, "page_onResume", false);
		PageManger.onTracePageEnd(this, "onResume", true);
	}

	@Override
	protected void onStop() {
		LaunchManager.onTracePage(this, "page_onStop", true);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDialogUSB != null) {
			mDialogUSB.dismiss();
			mDialogUSB = null;
		}
		// Pairs with the register call in init, so events stop reaching a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mActivity = this;
		//保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Registration has to come before any paste, because copy progress and completion reach
		// this screen only as EventBus events.
		EventBus.getDefault().register(this);
		//bt view
		getBinding().uiFileDiskViewerBack.setOnClickListener(this);
		getBinding().uiFileDiskViewerDevice.setOnClickListener(this);
		getBinding().uiFileDiskViewerLocalPhone.setOnClickListener(this);
		getBinding().btPaste.setOnClickListener(this);
		getBinding().ivCreateFolder.setOnClickListener(this);
		path = getIntent().getStringExtra("path");
		// Opened without a path (the copy service's notification), the screen shows the phone's
		// top folder, as the phone tab does.
		if(TextUtils.isEmpty(path)){
			path = "/storage/emulated/0";
		}
		getBinding().tvLocation.setText(path);
		// Any path containing the phone's storage root counts as local: the phone tab is
		// highlighted and the device tab hidden; otherwise the reverse happens, so only one tab is
		// shown after opening.
		if(path.contains("/storage/emulated/0")){
			getBinding().uiFileDiskViewerLocalPhone.setBackgroundResource(R.drawable.new_disk_bg);
			getBinding().uiFileDiskViewerDevice.setBackgroundResource(R.color.white);
			getBinding().uiFileDiskViewerDevice.setVisibility(View.GONE);
		}else{
			getBinding().uiFileDiskViewerLocalPhone.setBackgroundResource(R.color.white);
			getBinding().uiFileDiskViewerDevice.setBackgroundResource(R.drawable.new_disk_bg);
			getBinding().uiFileDiskViewerLocalPhone.setVisibility(View.GONE);
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(path));
		transaction.commitAllowingStateLoss();
		// Cancelling the paste bar clears the whole shared selection, so a later paste has nothing
		// left to act on.
		getBinding().btCancel.setOnClickListener(view -> {
			getBinding().rlOperation.setVisibility(View.GONE);
			GlobalUse.fileOperateType = 0;
			GlobalUse.selectPath = "";
			GlobalUse.currentDiskFile = null;
		});
		// getUsbDeviceModel returns null when no USB entry exists; the device name and space lines
		// then keep their layout defaults.
		TransDeviceModel usbDeviceModel = getUsbDeviceModel();
		if(usbDeviceModel!=null){
			getBinding().tvDeviceShowName.setText(getUsbDeviceModel().getHostname());
			Log.i(TAG,"usbDeviceModel---:"+usbDeviceModel.getPath());
			long allSize = StorageUtils.getSDAllSize(usbDeviceModel.getPath());
			long freeSize = StorageUtils.getSDFreeSize(usbDeviceModel.getPath());
			// Used space is total minus free for the device's path; for example, total 100 and
			// free 30 gives 70, shown as "70/100" after FileUtils.fSize formatting.
			long occSize = allSize - freeSize;
			String conFormatOcc = FileUtils.fSize(occSize);
			String conFormatTotal = FileUtils.fSize(allSize);

			getBinding().tvSpaceCalc.setText("存储空间: "+conFormatOcc+"/"+conFormatTotal);
		}
	}

	@Override
	protected void dataCallback(int result, Object obj) {

	}

	@Override
	protected int setLayoutId() {
		return R.layout.ui_file_disk_viewer;
	}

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
	protected void onStart() {
		LaunchManager.onTracePage(this, "page_onStart", true);
		PageManger.onTracePageBegin(this, "onStart", true);
		super.onStart();
		PageManger.onTracePageEnd(this, "onStart", true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CopyFileCount copyFileCount) {
		// txt_loading_count is only set together with mDialogUSB, so checking the dialog keeps the
		// update off a view that was never looked up.
		if (mDialogUSB != null) {
			txt_loading_count.setText(copyFileCount.getCount() + "/" + folderTotalCount);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FileCopyFinish fileCopyFinish) {
		Log.i(TAG, "--FileCopyFinish--");
		hideDialog();
		// For type 2 the source is deleted after the copy; the type is reset first so that a
		// second finish event does not start another delete.
		if (GlobalUse.fileOperateType == 2) {
			Log.i(TAG, "---FileCopyFinish  go to delete---");
			GlobalUse.fileOperateType = 0;
			// The worker waits 1.2 s, posts the recount and a new progress dialog to the main
			// thread, and calls startDeleteFile right after posting, not after that runnable has
			// run; selectPath is read when each step runs.
			new Thread(() -> {
				try {
					Thread.sleep(1200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mActivity.runOnUiThread(() -> {
					// The user may have left the screen during the wait; its window is gone then.
					if (isFinishing() || isDestroyed()) {
						return;
					}
					calcFolderCount(GlobalUse.selectPath);
					createWaitingDialog();
				});
				UploadServiceCommand.startDeleteFile(mActivity, GlobalUse.selectPath);
			}).start();
		}
		// The listing is rebuilt for the folder the fragment was showing so that copied items
		// appear; the cast assumes the container holds a ShowDiskFileFragment.
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment f = fragmentManager.findFragmentById(R.id.frame_content_file);
		String path = ((ShowDiskFileFragment) f).getPath();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(path));
		transaction.commitAllowingStateLoss();
	}

	/**
	 * A path containing a dot anywhere is treated as a single file and is not counted, for example
	 * "/storage/emulated/0/a.jpg"; folderTotalCount then keeps its previous value.
	 */
	public void calcFolderCount(String folderPath) {
		if (!folderPath.contains(".")) {
			folderTotalCount = fCount(folderPath);
			Log.i(TAG, "folderTotalCount--:" + folderTotalCount);
		}
	}

	/**
	 * Counts plain files recursively and leaves directories themselves out. For a folder with two
	 * files and one subfolder holding three files, the count starts at 3, drops 1 for the
	 * subfolder and adds 3, giving 5. An empty or unreadable folder counts 0.
	 */
	private int fCount(String path) {
		int count = 0;
		File file = new File(path);
		File[] files = file.listFiles();
		if (files == null || files.length < 1) {
			return count;
		}
		count = files.length;// Start with all
		for (File f : files) {
			if (f.isDirectory()) {
				count--;
				count += fCount(f.getAbsolutePath()); // Sum all directories
			}
		}
		return count;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ui_file_disk_viewer_back:
				Log.i(TAG, "ui_file_disk_viewer_back");
				finish();
				break;
			// The device tab is highlighted before the USB check, so with no device the highlight
			// moves, the listing stays as it was, and a toast asks the user to insert one.
			case R.id.ui_file_disk_viewer_device:
				Log.i(TAG, "ui_file_disk_viewer_device");
				getBinding().uiFileDiskViewerLocalPhone.setBackgroundResource(R.color.white);
				getBinding().uiFileDiskViewerDevice.setBackgroundResource(R.drawable.new_disk_bg);
				TransDeviceModel usbDeviceModel = getUsbDeviceModel();
				if(usbDeviceModel==null||TextUtils.isEmpty(usbDeviceModel.getPath())){
					ToastUtil.showToast(mActivity,"请插入USB设备");
					return;
				}
				FragmentManager fragmentManager1 = getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager1.beginTransaction();
				//---usb path
				path = usbDeviceModel.getPath();
				getBinding().tvLocation.setText(path);
				transaction.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(usbDeviceModel.getPath()));
				transaction.commitAllowingStateLoss();
				break;
			case R.id.ui_file_disk_viewer_local_phone:
				Log.i(TAG, "ui_file_disk_viewer_local_phone");
				getBinding().uiFileDiskViewerLocalPhone.setBackgroundResource(R.drawable.new_disk_bg);
				getBinding().uiFileDiskViewerDevice.setBackgroundResource(R.color.white);
				path = "/storage/emulated/0";
				getBinding().tvLocation.setText(path);
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction transaction2 = fragmentManager.beginTransaction();
				transaction2.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(path));
				transaction2.commitAllowingStateLoss();
				break;
			case R.id.bt_paste:
				// The reset makes a selection skipped by calcFolderCount show a total of 0 instead
				// of an older count.
				folderTotalCount = 0;
				FragmentManager fragmentManager2 = getSupportFragmentManager();
				Fragment f = fragmentManager2.findFragmentById(R.id.frame_content_file);
				String currentPath = ((ShowDiskFileFragment) f).getPath();
				Log.i(TAG, "currentPath--:" + currentPath);
				Log.i(TAG, "select path--:" + GlobalUse.selectPath);
				String selectPath = GlobalUse.selectPath;
				// Parent folder of the selection: "/storage/emulated/0/DCIM/a.jpg" gives
				// "/storage/emulated/0/DCIM". selectPath must contain a slash or substring throws,
				// and pasting into that same parent is refused with a toast.
				String substring = selectPath.substring(0, selectPath.lastIndexOf("/"));
				Log.i(TAG, "select path2--:" + substring);
				calcFolderCount(GlobalUse.selectPath);
				if (substring.equals(currentPath)) {
					ToastUtil.showToast(mActivity, "不能在当前文件夹下进行此操作");
				} else {
					//--->Create waiting
					createWaitingDialog();
					// Only types 1 and 2 start the copy and hide the operation bar; for type 2 the
					// source delete follows later in onEvent(FileCopyFinish).
					if (GlobalUse.fileOperateType == 1 || GlobalUse.fileOperateType == 2) {
						UploadServiceCommand.startFileCopy(mActivity, GlobalUse.selectPath, currentPath);
						getBinding().rlOperation.setVisibility(View.GONE);
					}
				}
				break;
			case R.id.iv_create_folder:
				Log.i(TAG, "iv_create_folder");
				// The target folder is read from the fragment once the name is confirmed, and on
				// success the fragment is recreated for that same folder so the new entry shows.
				createFolderDialog(new OnFolderListener() {
					@Override
					public void onEdit(String folderName) {
						FragmentManager fragmentManager = getSupportFragmentManager();
						Fragment f = fragmentManager.findFragmentById(R.id.frame_content_file);
						final String usePath = ((ShowDiskFileFragment) f).getPath();
						createDirectory(usePath, folderName, new OnCreateFolderListener() {
							@Override
							public void onSuccess() {
								FragmentManager fragmentManager = getSupportFragmentManager();
								FragmentTransaction transaction = fragmentManager.beginTransaction();
								transaction.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(usePath));
								transaction.commitAllowingStateLoss();
							}

							@Override
							public void onExist() {
								// Posted through runOnUiThread so the toast is shown on the main
								// thread, whichever thread mkdir calls back on.
								mActivity.runOnUiThread(() -> ToastUtil.showToast(mActivity, "文件夹已经存在"));
							}
						});
					}
				});
				break;
		}
	}

	/**
	 * These public hooks keep the location label and the paste bar in step with the listing; they
	 * only touch views.
	 */
	public void showCurrentPath(String path) {
		getBinding().tvLocation.setText(path);
	}

	public void controlOperateLayout(boolean isShow) {
		if (isShow) {
			getBinding().rlOperation.setVisibility(View.VISIBLE);
		} else {
			getBinding().rlOperation.setVisibility(View.GONE);
		}
	}

	/**
	 * The loop does not stop at a match, so when there are several USB entries the last one wins;
	 * a null or empty list gives null.
	 */
	private TransDeviceModel getUsbDeviceModel() {
		TransDeviceModel usbDeviceModel = null;
		if (HomeGlobal.homeTransList != null && HomeGlobal.homeTransList.size() > 0) {
			for (TransDeviceModel transDeviceModel : HomeGlobal.homeTransList) {
				if (transDeviceModel.isUSB()) {
					usbDeviceModel = transDeviceModel;
				}
			}
		}
		return usbDeviceModel;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and steps up one folder instead of closing the screen;
		// every other key returns false without reaching the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				processLookBackFile();
				return true;
			}
		}

		return false;
	}

	private void processLookBackFile() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		ShowDiskFileFragment fragment = (ShowDiskFileFragment) supportFragmentManager.findFragmentById(R.id.frame_content_file);
		String currentPath = fragment.getPath();
		Log.i(TAG, "currentPath---:" + currentPath);
		// Splitting on "/" leaves an empty first element, so "/storage/emulated/0/DCIM" gives 5
		// parts and the phone root gives 4. At the phone root (4 parts) or at a two-segment path
		// such as "/a/b" (3 parts), only the label is reset and the listing is left unchanged.
		String[] split = currentPath.split("/");

		if(currentPath.contains("/storage/emulated/0")){
			//如果是本地路径
			if (split.length == 4) {
				//--to top
				getBinding().tvLocation.setText("/storage/emulated/0");
				return;
			}
		} else {
			//如果是其他路径
			if (split.length == 3) {
				//--to top
				try {
					TransDeviceModel usbDeviceModel = getUsbDeviceModel();
					getBinding().tvLocation.setText(usbDeviceModel.getPath());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
		// Otherwise the parent is everything before the last slash:
		// "/storage/emulated/0/DCIM/Camera" becomes "/storage/emulated/0/DCIM", and the fragment
		// is replaced for it.
		String parentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
		Log.i(TAG, "str---:" + parentPath);
		getBinding().tvLocation.setText(parentPath);
		FragmentManager fragmentManager1 = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager1.beginTransaction();
		transaction.replace(R.id.frame_content_file, ShowDiskFileFragment.newInstance(parentPath));
		transaction.commitAllowingStateLoss();
	}

	private void createDirectory(String path, String name, OnCreateFolderListener onCreateFolderListener) {
		// The new folder is path plus name in FILE mode; exists reports through onExist and a true
		// done through onSuccess, while a false result, launchSAF or invalidName only log.
		Operations.mkdir(new HybridFile(OpenMode.FILE, path), new HybridFile(OpenMode.FILE, path, name, true), mActivity, false,
				new Operations.ErrorCallBack() {
			@Override
			public void exists(final HybridFile file) {
				Log.i(TAG, "path-HybridFile--exists---");
				onCreateFolderListener.onExist();
			}

			@Override
			public void launchSAF(HybridFile file) {
				Log.i(TAG, "--launchSAF---");
			}

			@Override
			public void launchSAF(HybridFile file, HybridFile file1) {
				Log.i(TAG, "--launchSAF-file1--");
			}

			@Override
			public void done(HybridFile hFile, final boolean b) {
				Log.i(TAG, "HybridFile-:" + b);
				if (b) {
					onCreateFolderListener.onSuccess();
				}
			}

			@Override
			public void invalidName(final HybridFile file) {
				Log.i(TAG, "--invalidName---");
			}
		});
	}

	/**
	 * Callbacks for createDirectory: onExist when the name is already taken, onSuccess once mkdir
	 * reports success.
	 */
	public interface OnCreateFolderListener {
		void onExist();

		void onSuccess();
	}

	//创建文件夹
	private void createFolderDialog(OnFolderListener onFolderListener) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upload_create_folder, null);
		Dialog mDialog = new Dialog(mActivity, R.style.dialogTM);
		mDialog.setContentView(view);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		EditText edit_code = mDialog.findViewById(R.id.edit_code);
		Button bt_cancel = mDialog.findViewById(R.id.bt_cancel);
		Button bt_sure = mDialog.findViewById(R.id.bt_sure);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog closes before the name is checked, so an empty name only shows a
				// toast and the dialog must be opened again; onEdit runs only with a non-empty
				// name.
				mDialog.dismiss();
				String folder = DCUtils.getEditTextContent(edit_code);
				if (TextUtils.isEmpty(folder)) {
					ToastUtil.showToast(mActivity, "请输入名称");
					return;
				}
				onFolderListener.onEdit(folder);
			}
		});
		mDialog.show();
	}

	public interface OnFolderListener {
		void onEdit(String name);
	}

	//-----------copy dialog
	public void createWaitingDialog() {
		// Any earlier progress dialog is dismissed first, so at most one exists and the count
		// views belong to the current one.
		if (mDialogUSB != null) {
			mDialogUSB.dismiss();
			mDialogUSB = null;
		}
		View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_progress_pro_two, null);
		mDialogUSB = new Dialog(mActivity, R.style.dialogTM);
		mDialogUSB.setContentView(view);
		txt_loading_count = mDialogUSB.findViewById(R.id.txt_loading_count);
		tv_cancel = mDialogUSB.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(view1 -> {
			Log.i(TAG, "----tv_cancel----   ----tv_cancel----");
			// Cancel only raises the shared GlobalUse flag; it does not close this dialog.
			GlobalUse.newFileCancelAtomic.set(true);
		});
		// The back key dismisses the dialog, but touches outside it do not.
		mDialogUSB.setCancelable(true);
		mDialogUSB.setCanceledOnTouchOutside(false);
		mDialogUSB.show();
	}

	private void hideDialog() {
		if (mDialogUSB != null) {
			mDialogUSB.dismiss();
			mDialogUSB = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		if (requestCode == 987654) {
			try {
				// A null resultData or URI throws inside the try and is only printed, so nothing
				// is opened.
				Uri originalUri = resultData.getData();
				Log.i(TAG, "U盘路径---987654>>>" + resultData.getData().getPath());
				Log.i(TAG, "返回的uri-987654->>>" + originalUri);
				Log.i(TAG, "返回的uri--987654>>>" + originalUri.toString());
				String uriPath = originalUri.getPath();
				Intent intent = null;
				// The path is matched by its extension. A path ending in any of these opens as video;
				// everything else opens as image.
				if (uriPath.toLowerCase().endsWith(".mp4") || uriPath.toLowerCase().endsWith(".mov") || uriPath.toLowerCase().endsWith(
						".flv") || uriPath.toLowerCase().endsWith(".wmv") || uriPath.toLowerCase().endsWith(".3gp") || uriPath.toLowerCase().endsWith(
						".rmvb") || uriPath.toLowerCase().endsWith(".mkv") || uriPath.toLowerCase().endsWith(".avi")) {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(originalUri, "video/*");//设置intent的data和Type属性，　　
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(originalUri, "image/*");//设置intent的data和Type属性，　　
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				startActivity(intent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
