package com.torreren.tubo.usb;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.ShadowArouterClassUtils;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.usbUtils.DocumentsUtils;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone's part of the USB jobs under Robolectric: a new start of the app, a folder mounted as
 * a removable volume with its USB device on the host's USB manager and the system's broadcasts,
 * and waiting for the app's background threads.
 */
public final class UsbDisk {
    static final String SERIAL = "P7DISK0001";

    private UsbDisk() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric keeps one class loader for the tests, so what a phone loses when the app's process
     * ends stays in statics: this drops what the USB jobs use (ARouter's singletons, the USB task database
     * and state) besides what AppHarness.newProcess drops, as a new start of the app on a phone would.
     */
    static void newProcess() throws ReflectiveOperationException {
        ShadowArouterClassUtils.reset();
        ARouter.init(app());
        AppHarness.newProcess();
        clear(UploadUSBFileDao.class, "instance");
        GlobalUse.currentSerialNumber = "";
        GlobalUse.selectPath = "";
        GlobalUse.fileOperateType = 0;
        GlobalUse.tempListUSB.clear();
        GlobalUse.bigListUSB.clear();
        GlobalUse.transferListUSB.clear();
        GlobalUse.moreCopyUSB.clear();
        GlobalUse.cancelListUSB.clear();
        GlobalUse.saveDBObjectMapWithUSB.clear();
        Global.isSysPhotoSuccess = false;
    }

    private static void clear(Class<?> cls, String field) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Mounts root as a removable volume and attaches a USB mass-storage device (Kingston's vendor id). */
    static UsbDevice plugIn(File root, String productName) {
        StorageManager storage = app().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb", root, "USB drive",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).setIsPrimary(false).build());
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0951, 0x1666, 0, 0, 0, "Kingston", productName,
                "1.00", new UsbConfiguration[0], SERIAL, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return SERIAL;
                    }
                });
        shadowOf(app().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Starts the app as a returning, signed-in user does, to the main screen, which then watches for USB disks. */
    static Activity startTheApp() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHarness.hostService(TorrerenService.class);
        AppHarness.hostService(MqttService.class);
        AppHarness.launch(SplashActivity.class);
        AppHarness.follow(300); // the guide of the first launch
        AppHarness.launch(SplashActivity.class);
        Activity main;
        while (!((main = AppHarness.follow(3000)) instanceof MainActivity)) assertNotNull("the main screen did not open", main);
        waitFor(() -> !shadowOf(app()).getReceiversForIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).isEmpty(), 10000);
        return main;
    }

    /** The disk goes into the phone: attached, the user lets the app use it, mounted. */
    public static void plugInTheDisk(File root) {
        UsbDevice device = plugIn(root, "AOOKIN UDisk");
        app().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // the system's answer to the app's permission request, then the volume is mounted
        app().sendBroadcast(new Intent("com.torreren.tubo.old.USB_PERMISSION_TWO").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(root)));
        waitFor(() -> DCUtils.getUsbDeviceModel() != null, 5000);
    }

    /**
     * The user grants the app the disk's folder tree in the system's picker: the phone's storage documents provider serves it.
     * The grant is kept under the disk's path and under the volume's directory (with its trailing "/"), which the scan looks up.
     */
    static void grantTheDiskTree(File root) {
        Documents.root = root;
        Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
        DocumentsUtils.saveTreeUri(app(), root.getAbsolutePath(), DocumentsContract.buildTreeDocumentUri(Documents.AUTHORITY, root.getName()));
        DocumentsUtils.saveTreeUri(app(), root.getAbsolutePath() + "/", DocumentsContract.buildTreeDocumentUri(Documents.AUTHORITY, root.getName()));
    }

    /** The phone's storage documents provider over the disk, as DocumentFile asks it: a document's id is its path from the disk's parent. */
    public static class Documents extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            List<String> ids = new ArrayList<>();
            if (!uri.getLastPathSegment().equals("children")) ids.add(id);
            else for (String name : file(id).list()) ids.add(id + "/" + name);
            for (String doc : ids) {
                File f = file(doc);
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, doc).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                        .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : f.exists() ? "application/octet-stream" : null)
                        .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
            }
            return cursor;
        }

        /** DocumentsContract's createDocument (a taken name gets the next free "name (n)", as on a phone) and deleteDocument. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            String id = DocumentsContract.getDocumentId(extras.getParcelable("uri"));
            Bundle out = new Bundle();
            if (method.equals("android:createDocument")) {
                String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
                File f = new File(file(id), name);
                for (int n = 1; f.exists(); n++) f = new File(file(id), name.replaceFirst("(\\.[^.]*)?$", " (" + n + ")$1"));
                try {
                    if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !f.mkdir() : !f.createNewFile()) return null;
                } catch (IOException e) {
                    return null;
                }
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(extras.getParcelable("uri"), id + "/" + f.getName()));
            } else if (method.equals("android:deleteDocument")) {
                file(id).delete();
            }
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        private static File file(String id) {
            return new File(root.getParentFile(), id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The disk comes out of the phone: its volume is gone and unmounted. */
    static void pullOutTheDisk(File root) {
        shadowOf(app().getSystemService(StorageManager.class)).resetStorageVolumeList();
        app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(root)));
        waitFor(() -> DCUtils.getUsbDeviceModel() == null, 5000);
    }

    /** The files in the app's smart-backup folders (QYSmartBackUp) on the disk, at whatever depth the app made them. */
    public static int smartBackups(File dir) {
        int n = 0;
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) n += f.isDirectory() ? smartBackups(f) : "QYSmartBackUp".equals(dir.getName()) ? 1 : 0;
        return n;
    }

    /** Runs the main looper until the condition holds, while the app's worker threads go on. */
    static void waitFor(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    static boolean shows(Activity activity, String text) {
        return AppHarness.visibleTexts(activity).contains(text);
    }

    /** The row of the list that shows text. */
    static View row(Activity activity, String text) {
        View label = find(activity.getWindow().getDecorView(), text);
        if (label == null) throw new AssertionError("no row " + text);
        View v = label;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id in the topmost showing dialog. */
    static View inDialog(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no dialog with that view");
    }

    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }
}
