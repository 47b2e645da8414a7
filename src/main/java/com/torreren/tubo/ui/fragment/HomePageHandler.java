/*
 * Receives numbered messages from the home page and runs each job in the background before
 * reporting back to the UI. Code 0 lists the FTP root and renames entries. Code 1 starts a backup:
 * on USB it records and saves a transfer task, and otherwise it hands over to an FTP check. Code 2
 * starts a restore, by a local copy task on USB or by a service on FTP. Codes 4 and 7 list the
 * remote backup folder, 5 shows the loading dialog and 6 stores a new-photo list. Network,
 * database and file work runs on threads or the global pool, and UI changes go back through
 * runOnUiThread. The cases share state through the fragment's fields and the static GlobalUse,
 * HomeGlobal and Common values, and the queues and task maps there decide whether a new backup or
 * restore may start.
 */
package com.torreren.tubo.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amaze.filemanager.asynchronous.asynctasks.movecopy.PrepareCopyTask;
import com.amaze.filemanager.fileoperations.filesystem.OpenMode;
import com.amaze.filemanager.filesystem.HybridFileParcelable;
import com.amaze.filemanager.utils.OTGUtil;
import com.android.tu.loadingdialog.LoadingDialog;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TransDeviceModel;
import com.torreren.tubo.other_ftp.FTP;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.other_ftp.bean.TransferBean;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.recovery.RecoveryFTPService;
import com.torreren.tubo.other_ftp.usb_db.SaveToDB_USBObject;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.other_ftp.utils.RandomUtil;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.GlobalThreadUtil;
import com.torreren.tubo.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

/**
 * Keeps the fragment it drives; every case reads or writes that fragment's lists, dialogs and
 * helper methods.
 */
class HomePageHandler extends Handler {
	final com.torreren.tubo.ui.fragment.FragmentHomePage fragment;


	HomePageHandler(final com.torreren.tubo.ui.fragment.FragmentHomePage fragment) {
		// The no-argument Handler constructor binds to the Looper of the constructing thread, so
		// this must be created on a thread that has one; the cases here touch dialogs directly,
		// which needs the main thread.
		super();
		this.fragment = fragment;
	}


	@Override
	public void handleMessage(Message msg) {
		// Codes without a case, such as 3, are dropped silently.
		switch (msg.what) {

			case 0:
				// The message is recycled after dispatch, so read its argument now
				int arg1 = msg.arg1;
				// FTP calls are network I/O, which Android rejects on the main thread, so the
				// listing runs on its own thread.
				new Thread(() -> {
					final FTP ftp = new FTP();
					Log.i("FragmentAlterShadowNewNew", "Common.PC_NETWORK_IP--:" + Common.PC_NETWORK_IP);
					Log.i("FragmentAlterShadowNewNew", "Common.port--:" + Common.port);
					ftp.setHostName(Common.PC_NETWORK_IP);
					ftp.setServerPort(Common.port);

					FTPFile[] files = null;

					try {
						files = ftp.listFilesAndDirectory("/");
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Makes an empty array out of both a failed and an empty listing, so
					// changFileName never receives null; an unreachable server leads to a rename
					// pass over zero entries.
					if (files == null || files.length == 0) {
						files = new FTPFile[0];
					}

					Log.d("FragmentAlterShadowNewNew", "文件数据量-->>>" + Arrays.asList(files).size());
					// Refreshes the device UI at most once from here, for the first saved device
					// whose IP matches the current PC, and then once more unconditionally on the
					// UI thread below.
					Iterator<TransDeviceModel> iterator = HomeGlobal.homeTransList.iterator();

					while (iterator.hasNext()) {
						TransDeviceModel obj = iterator.next();
						if (TextUtils.equals(obj.getIp(), Common.PC_NETWORK_IP)) {
							fragment.refreshDeviceUI();
							break;
						}
					}

					try {
						ftp.uploadAfterOperate();
					} catch (IOException e) {
						e.printStackTrace();
					}

					// The lambda needs an effectively final variable, and files was reassigned
					// above, so it is copied first.
					FTPFile[] finalFiles = files;
					fragment.getActivity().runOnUiThread(() -> {
						fragment.refreshDeviceUI();
						// Only an arg1 of exactly 10086 passes true as the second argument; any
						// other value, including the default 0, passes false.
						fragment.changFileName(finalFiles, arg1 == 10086);
					});
				}).start();
				return;


			// Both lists are cleared on the main thread just before allList is refilled there, so
			// each backup request starts from an empty selection.
			case 1:
				// Rows with media 0 go to the photo list and all other media values to the video
				// list, so allList ends up holding every photo before any video.
				GlobalThreadUtil.getInstance().getGlobalThreadPool().execute(() -> {
					List<TiPhoto> photoList = new ArrayList<>();
					List<TiPhoto> videoList = new ArrayList<>();
					TiPhoto tiPhoto;
					Cursor cursor = SqliteUtils.getIVMWithoutEigenvalue();
					if (cursor != null) {
						while (cursor.moveToNext()) {
							tiPhoto = new TiPhoto();
							SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursor);
							if (0 == tiPhoto.getMedia()) {
								photoList.add(tiPhoto);
							} else {
								videoList.add(tiPhoto);
							}
						}
						cursor.close();
					}

					fragment.getActivity().runOnUiThread(() -> {
						fragment.allList.clear();
						fragment.albumBeanList.clear();
						fragment.allList.addAll(photoList);
						fragment.allList.addAll(videoList);

						if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
							fragment.loadingDialog.dismiss();
						}

						// USB targets build the task here; any other target goes through the FTP
						// check at the end of this block.
						if (fragment.currentUSB()) {

							List<String> usbFileNames = new ArrayList<>();
							usbFileNames.addAll(GlobalUse.usbFileBackUp);
							Log.i("FragmentAlterShadowNewNew", "--usb-智能备份--usbFileNames-:" + usbFileNames.size());

							// Files still queued from a USB restore block a new backup.
							if (GlobalUse.tempListUSBRecovery.size() > 0) {
								ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.new_usb_backing_up));
							} else {

								if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id)) {
									String taskIdTemp = GlobalUse.tempUsbTask_id;
									Boolean isBigTask = GlobalUse.moreCopyUSB.get(taskIdTemp);
									// A task id that moreCopyUSB marks true counts as a running
									// large copy; the return only leaves this UI runnable, and
									// allList stays filled.
									if (isBigTask != null && isBigTask) {
										ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.common_album_backuping));
										return;
									}

								}

								// Skips media whose md5 file name already appears in the backed-up
								// USB names; for example, a photo whose md5 name is in
								// usbFileBackUp produces no AlbumBean.
								for (TiPhoto tiPhoto1 : fragment.allList) {

									if (usbFileNames.size() > 0 && usbFileNames.contains(tiPhoto1.getMd5FileName())) {
										continue;
									}

									AlbumBean albumBean = new AlbumBean();
									albumBean.setDate("" + tiPhoto1.getUpdated_at());
									albumBean.setFileName(tiPhoto1.getName());
									albumBean.setMd5Value(tiPhoto1.getMd5Value());
									albumBean.setMd5FileName(tiPhoto1.getMd5FileName());
									albumBean.setUuid(tiPhoto1.getUuid());
									albumBean.setFilePath(tiPhoto1.getPath());
									albumBean.setType(0);
									fragment.albumBeanList.add(albumBean);
								}

								Log.i("FragmentAlterShadowNewNew", "-需要备份数量-albumBeanList--:" + fragment.albumBeanList.size());

								// When nothing is left to back up, no task id, database row or
								// transfer screen is created.
								if (fragment.albumBeanList.size() == 0) {
									Log.d("FragmentAlterShadowNewNew", "--GlobalUse.useList.size()==0---");
									ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.common_already_backup));
									return;
								} else {
									if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
										fragment.loadingDialog.dismiss();
									}
								}


								TransferBean transferBean = new TransferBean();

								// The target folder is the selected entity's path, then the first
								// entry from UsbUtils.jsonString(), then BackupLocation, joined by
								// slashes, giving P/D/L.
								String remotePath = fragment.getCurrentEntity()
										.getPath() + "/" +
										UsbUtils.jsonString().get(0) + "/" +
										HomeGlobal.BackupLocation;
								Log.i("FragmentAlterShadowNewNew","remotePath--:"+remotePath);

								transferBean.setRemotePath(remotePath);
								// This random id ties together the moreCopyUSB and bigListUSB
								// entries, the database rows and the transfer screen opened below.
								String task_id = RandomUtil.randomLen16();
								transferBean.setTask_id(task_id);


								// Above MORE_FILE_COUNT the full filtered list is parked in
								// bigListUSB and the bean carries only the first ten unfiltered
								// entries, flagged as a large task; smaller selections go on the
								// bean filtered.
								if (fragment.albumBeanList.size() > MyConstant.MORE_FILE_COUNT) {

									GlobalUse.bigListUSB.put(transferBean.getTask_id(), GlobalUse.filterList(fragment.albumBeanList));

									transferBean.setUpLoadList(fragment.albumBeanList.subList(0, 10));
									transferBean.setMoreFile(true);

								} else {
									transferBean.setUpLoadList(GlobalUse.filterList(fragment.albumBeanList));
								}


								GlobalUse.moreCopyUSB.put(transferBean.getTask_id(), true);

								// albums is non-null only for a large task stored just above, so
								// albumBeans and the entity's count come from the full parked list
								// in that case and from the bean's upload list otherwise.
								List<AlbumBean> albums = GlobalUse.bigListUSB.get(transferBean.getTask_id());

								ArrayList<AlbumBean> albumBeans = new ArrayList<>();
								TaskDBEntity entity;
								if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(transferBean.getTask_id()) && albums != null && albums.size() > 0) {
									albumBeans.addAll(albums);
									entity = new TaskDBEntity(transferBean.getTask_id(), albums.size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);

								} else {
									albumBeans.addAll(transferBean.getUpLoadList());
									entity = new TaskDBEntity(transferBean.getTask_id(), transferBean.getUpLoadList().size(), System.currentTimeMillis(), GlobalUse.user_id, GlobalUse.device_name);

								}

								FTPTaskDao dao = FTPTaskDao.getInstance(fragment.getActivity());

								entity.setRemotePath(transferBean.getRemotePath());
								// The task row is inserted only when none exists yet for this task
								// id, user and device.
								Boolean isHaveData = dao.isHaveDataInTable(transferBean.getTask_id(), GlobalUse.user_id, GlobalUse.device_name);
								if (!isHaveData) {

									TransDeviceModel deviceModel = null;

									// An index that is out of range is caught, and the row is then
									// saved without a host name.
									try {
										deviceModel = HomeGlobal.homeTransList.get(GlobalUse.currentDevicePosition);
									} catch (Exception e) {
										e.printStackTrace();
									}


									if (deviceModel != null) {
										entity.setHostName(deviceModel.getHostname());
									}

									dao.insert(entity);
								}


								// A fresh blocking dialog covers the per-file saves on the worker
								// thread below and is dismissed on the UI thread before
								// navigation.
								fragment.loadingDialog = new LoadingDialog.Builder(fragment.getActivity())
										.setMessage(fragment.getString(R.string.loading_title))
										.setCancelable(false)
										.create();
								if (fragment.loadingDialog != null && !fragment.loadingDialog.isShowing()) {
									fragment.loadingDialog.show();
								}

								new Thread(() -> {

									UploadUSBFileDao uploadDao = UploadUSBFileDao.getInstance(fragment.getActivity());
									SaveToDB_USBObject fileUploadObject = new SaveToDB_USBObject(uploadDao);
									Log.i("FragmentAlterShadowNewNew", "albumBeans222-size2-:" + albumBeans.size());
									// Writes one USB upload row per album under the task id; the
									// transfer screen opens only after every row has been written.
									for (AlbumBean albumBean : albumBeans) {
										fileUploadObject.saveToDB(transferBean.getTask_id(), albumBean, GlobalUse.user_id, GlobalUse.device_name);
									}



									fragment.getActivity().runOnUiThread(() -> {

										if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
											fragment.loadingDialog.dismiss();
										}

										// Opens the USB transfer list screen through ARouter with
										// the new task id as the task_id extra.
										ARouter.getInstance().build("/tubo/UploadTransListUSBActivity")
												.withString("task_id", transferBean.getTask_id()).navigation();
									});
								}).start();

							}
						} else {
							// Works on a snapshot of the FTP listing that code 4 saved in
							// FtpFileBackUp; the listener receives this handler and that snapshot.
							List<FTPFile> ftpFileNames = new ArrayList<>();
							ftpFileNames.addAll(GlobalUse.FtpFileBackUp);
							fragment.checkFtpCanUse(new HomePageBackupFtpListener(this, ftpFileNames));
						}
					});

				});

				break;

			case 2:
				if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
					fragment.loadingDialog.dismiss();
				}

				if (fragment.currentUSB()) {

					// A restore is refused while a USB task id is set or USB restore files are
					// still queued.
					if (!TextUtils.isEmpty(GlobalUse.tempUsbTask_id) || GlobalUse.tempListUSBRecovery.size() > 0) {
						ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.new_usb_backing_up));
					} else {
						fragment.createRecoveryFileDialog();

						Log.i("FragmentAlterShadowNewNew", "--------------usb usb------恢复------");


						new Thread(() -> {

							String remotePath = fragment.getCurrentEntity().getPath() + "/" +
									UsbUtils.jsonString().get(0) + "/" +
									HomeGlobal.BackupLocation;
							Log.i("FragmentAlterShadowNewNew", "--usb usb------恢复-----remotePath--:" + remotePath);
							List<String> listFiles = new ArrayList<>();

							// Ordinary paths are listed with DCUtils; otg:/ paths are browsed
							// through OTGUtil from the device and backup folder alone, keeping
							// only non-directory names.
							if (!remotePath.startsWith("otg:/")) {

								Log.i("FragmentAlterShadowNewNew", "usb file-length-11111111111111122:");
								listFiles.addAll(DCUtils.listFies(fragment.getActivity(), remotePath));

								Log.i("FragmentAlterShadowNewNew", "usb file-length-:" + listFiles.size());

							} else {

								List<String> allFiles = new ArrayList<>();

								OTGUtil.getDocumentFiles(UsbUtils.jsonString().get(0)
												+ "/"
												+ HomeGlobal.BackupLocation,
										fragment.getActivity(),
										file -> {
											if (!file.isDirectory(fragment.getActivity())) {
												allFiles.add(file.getName());
											}

										});

								listFiles.addAll(allFiles);

								Log.i("FragmentAlterShadowNewNew", "otg-file-length-:" + listFiles.size());

							}

							List<TiPhoto> photoList = new ArrayList<>();
							List<TiPhoto> videoList = new ArrayList<>();

							Cursor cursorAll = SqliteUtils.getIVMWithoutEigenvalue();
							if (cursorAll != null) {
								while (cursorAll.moveToNext()) {
									TiPhoto tiPhoto = new TiPhoto();
									SqliteUtils.setTPWithoutEigenvalue(tiPhoto, cursorAll);
									if (0 == tiPhoto.getMedia()) {
										photoList.add(tiPhoto);
									} else {
										videoList.add(tiPhoto);
									}

								}
								cursorAll.close();
							}

							List<TiPhoto> allListData = new ArrayList<>();

							if (photoList.size() > 0) {
								allListData.addAll(photoList);
							}

							if (videoList.size() > 0) {
								allListData.addAll(videoList);
							}


							Log.i("FragmentAlterShadowNewNew", "要下载的-allListData-->>" + allListData.size());

							// Removes each name that a local media row already has, so only files
							// missing on the phone remain; if the backup holds a.jpg and b.jpg and
							// a.jpg is local, only b.jpg stays. remove(Object) drops the first
							// match only.
							for (TiPhoto phothoPicture : allListData) {
								if (listFiles.contains(phothoPicture.getMd5FileName())) {
									listFiles.remove(phothoPicture.getMd5FileName());
								}
							}
							Log.i("FragmentAlterShadowNewNew", "要下载的-文件list-->>" + listFiles.size());

							if (listFiles.isEmpty()) {

								fragment.getActivity().runOnUiThread(() -> {
									ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.upload_ftp_file_down_desp1));
									if (fragment.mDialog != null) {
										fragment.mDialog.dismiss();
										fragment.mDialog = null;
									}
								});


							}
							// Restored files go into a folder in the public Pictures directory
							// named after today's date in yyyy-MM-dd form plus _usb_vendor; mkdir
							// creates that last level only.
							String dayOfDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
							File saveFile = new File(Environment.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_PICTURES), "/" + dayOfDate + "_usb_vendor");

							if (!saveFile.exists()) {
								saveFile.mkdir();
							}


							ArrayList<HybridFileParcelable> list = new ArrayList<>();

							for (String child : listFiles) {
								HybridFileParcelable hybridFileParcelable = new HybridFileParcelable(remotePath + "/" + child);
								Log.i("FragmentAlterShadowNewNew", "backing up--child--:" + remotePath + "/" + child);
								list.add(hybridFileParcelable);
							}

							// The whole pending set replaces the previous queue; codes 1 and 2
							// check this queue to refuse overlapping work.
							GlobalUse.tempListUSBRecovery.clear();
							if (list.size() > 0) {
								GlobalUse.tempListUSBRecovery.addAll(list);
							}

							// With more than 300 files only the first ten are copied now, while
							// the full set stays in tempListUSBRecovery; the sublist is copied
							// into a new ArrayList because PrepareCopyTask takes an ArrayList.
							if (list.size() > 300) {
								List<HybridFileParcelable> subList = list.subList(0, 10);

								ArrayList<HybridFileParcelable> listTemp = new ArrayList<>();
								listTemp.addAll(subList);

								PrepareCopyTask pasteHelper = new PrepareCopyTask(saveFile.getAbsolutePath(),
										false, fragment.getActivity(), false, OpenMode.FILE, listTemp);
								// THREAD_POOL_EXECUTOR lets this AsyncTask run in parallel instead
								// of on AsyncTask's default serial executor.
								pasteHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								PrepareCopyTask pasteHelper = new PrepareCopyTask(saveFile.getAbsolutePath(),
										false, fragment.getActivity(), false, OpenMode.FILE, list);
								pasteHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							}


						}).start();

					}


				} else {
					Log.d("FragmentAlterShadowNewNew", "ftp下载---->>>");
					// Only the first running FTP task is checked; a moreCopy value of true for it
					// means a large backup is in progress and the restore is refused. The null
					// check comes first because unboxing a missing value would throw.
					if (!GlobalUse.runningList.isEmpty()) {
						String taskId = GlobalUse.runningList.get(0);
						if (GlobalUse.moreCopy.get(taskId) != null) {
							Boolean isBigTask = GlobalUse.moreCopy.get(taskId);
							if (isBigTask) {
								ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.common_album_backuping));
								return;
							}
						}

					}

					// Files still queued from an FTP restore block a new one.
					if (GlobalUse.tempListRecoveryFTP.size() > 0) {
						ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.new_usb_backing_up));
						return;
					}
					fragment.createRecoveryFileDialog();

					// The FTP download runs in RecoveryFTPService, so this case only opens the
					// progress dialog and starts the service.
					Intent intent = new Intent(fragment.getActivity(), RecoveryFTPService.class);
					fragment.getActivity().startService(intent);

				}


				break;
			case 4:
			case 7:

				Log.i("FragmentAlterShadowNewNew", "------智能备份-----");

				// The code is copied before the thread starts because the Message is recycled once
				// handleMessage returns.
				int code = msg.what;
				new Thread(() -> {

					Log.d("Test", "code--->>>>" + code);

					final FTP ftp = new FTP();
					ftp.setHostName(Common.PC_NETWORK_IP);
					ftp.setServerPort(Common.port);


					// List folder contents
					FTPFile[] remoteFiles = null;
					try {
						String deviceName = UsbUtils.jsonString().get(0);
						// Lists the same device and backup folder that the USB path uses, but
						// relative to the FTP root.
						remoteFiles = ftp.listFilesAndDirectory("/" + deviceName + "/" + HomeGlobal.BackupLocation);
					} catch (IOException e) {
						e.printStackTrace();
					}


					// A failed listing leaves remoteFiles null. Both branches then go on with an
					// empty name or file list.
					if (code == 7) {    //查重复


						List<String> allName = new ArrayList<>();
						Log.d("Test", "ftpFiles3是否为空-->>>" + (remoteFiles == null));

						if (remoteFiles != null) {
							Log.d("FragmentAlterShadowNewNew", "ftpFiles3数据量-->>>" + remoteFiles.length);
							for (FTPFile ftpFile : remoteFiles) {
								allName.add(ftpFile.getName());
							}
						}

						// Code 7 passes only the remote names to queryNewPhoto, with null as the
						// second argument.
						fragment.queryNewPhoto(allName, null);

					} else {
						List<FTPFile> ftpFiles = new ArrayList<>();

						if (remoteFiles != null && remoteFiles.length > 0) {

							for (FTPFile ftpFile : remoteFiles) {

								ftpFiles.add(ftpFile);
							}
						}

						Message message = fragment.ftpHandler.obtainMessage();
						message.what = 1;

						// FtpFileBackUp is replaced before the message is sent, so code 1's FTP
						// branch later reads this same listing.
						GlobalUse.FtpFileBackUp.clear();

						GlobalUse.FtpFileBackUp.addAll(ftpFiles);

						// The receiving ftpHandler gets the listing as message code 1.
						message.obj = ftpFiles;
						message.sendToTarget();
					}


					try {
						// Runs after either branch; a failure here is only logged.
						ftp.uploadAfterOperate();
					} catch (IOException e) {
						e.printStackTrace();
					}


				}).start();

				break;

			case 5:
				// Shows the current dialog only when one exists and is hidden; a null dialog
				// leaves this case without effect.
				if (fragment.loadingDialog != null && !fragment.loadingDialog.isShowing()) {
					fragment.loadingDialog.show();
				}
				break;

			case 6:

				// msg.obj must be a List<String>, since the unchecked cast would fail on anything
				// else; the .qy_user_info.json entry is dropped before the names are stored.
				List<String> listData = (List<String>) msg.obj;

				if (listData.contains(".qy_user_info.json")) {
					listData.remove(".qy_user_info.json");
				}

				// The names are stored on the selected device only when there is a selection and
				// the device list is non-empty.
				if (fragment.selPosition != -1) {
					if (fragment.deviceList != null && fragment.deviceList.size() > 0) {
						fragment.deviceList.get(fragment.selPosition).setNewPhotos(listData);
					}
				}

				Log.d("FragmentAlterShadowNewNew", "newly新增数量--->>>" + listData.size());

				// quertNewly runs before the loading dialog is dismissed.
				fragment.quertNewly();

				Log.d("FragmentAlterShadowNewNew", "新增数据量-->>>" + Common.NEWLY_FILES.size());
				if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
					fragment.loadingDialog.dismiss();
				}


				break;

		}

	}


}
