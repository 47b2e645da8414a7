/*
 * Requests one runtime permission through an Activity or a Fragment, and remembers in shared
 * preferences whether it has been asked before. The first call always requests and clears the
 * stored flag. Later calls request again only while Android still offers a rationale; otherwise
 * they show a non-cancelable dialog that can open the app's system settings page. Both dialog
 * buttons post true to the "HIDE_PERMISSION_DIALOG" channel of LiveDataBus. Callers handle the
 * outcome in onRequestPermissionsResult with REQUEST_CODE, or in onActivityResult with
 * REQUEST_SETTING_CODE.
 */
package com.torreren.tubo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.torreren.tubo.R;
import com.torreren.tubo.event.LiveDataBus;

/**
 * 权限申请工具
 */
public class PermissionCheckUtils {

    /**
     * Returns true when a system permission prompt was launched and false when the settings dialog
     * was shown instead. spKey should be distinct per permission, since its stored value alone
     * decides whether this counts as a first request.
     */
    public static boolean requestPermissionFromActivity(Context mContext, String spKey, Activity activity,
                                                        String permission,
                                                        final int REQUEST_CODE,
                                                        int REQUEST_SETTING_CODE) {
        // A missing key reads as true, so a fresh install takes the first-request branch; the cast
        // assumes the key was stored as a Boolean.
        if ((Boolean) SharedPreferencesUtils.getParam(mContext, spKey, true)) {
            // 首次申请权限
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above, ACCESS_MEDIA_LOCATION is requested in the same prompt, so
                // the results arrays carry two entries; on API 28 they carry one.
                activity.requestPermissions(new String[]{permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION}, REQUEST_CODE);
            } else {
                activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
            }
            // Cleared only after the request, so every later call goes through the rationale check
            // below.
            SharedPreferencesUtils.setParam(mContext, spKey, false);
            return true;
        }
        // 非首次申请：如果被用户申请了权限，并且同意了不再提醒，则返回false；如果没有，则重新申请权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Reached when the user denied before without choosing not to be asked again, so the
            // prompt is shown once more.
            Log.e("被用户申请权限", "true");
            // 如果被用户申请了权限，并且没有同意不再提醒，则继续申请权限
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                activity.requestPermissions(new String[]{permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION}, REQUEST_CODE);
            } else {
                activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
            }
            return true;
        } else {
            // A false rationale after the first request means the system would no longer show the
            // prompt, so the user is pointed toward settings instead.
            Log.e("被用户不在询问拒绝了", "false");
            // 如果被用户申请了权限，并且同意了不再提醒
            showWarnDialogFromActivity(activity, REQUEST_SETTING_CODE);
            // What the user does in the dialog arrives later, not through this return value.
            return false;
        }
    }

    /**
     * Same flow as the Activity variant, but the prompt is requested through the Fragment, so
     * onRequestPermissionsResult is delivered to the Fragment.
     */
    public static boolean requestPermissionFromFragment(Context mContext, String spKey, Fragment fragment,
                                                        String permission,
                                                        final int REQUEST_CODE,
                                                        int REQUEST_SETTING_CODE) {
        if ((Boolean) SharedPreferencesUtils.getParam(mContext, spKey, true)) {
            // 首次申请权限
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                fragment.requestPermissions(new String[]{permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION}, REQUEST_CODE);
            } else {
                fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
            }
            SharedPreferencesUtils.setParam(mContext, spKey, false);
            return true;
        }
        // 非首次申请：如果被用户申请了权限，并且同意了不再提醒，则返回false；如果没有，则重新申请权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
            Log.e("被用户申请权限", "true");
            // 如果被用户申请了权限，并且没有同意不再提醒，则继续申请权限
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                fragment.requestPermissions(new String[]{permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION}, REQUEST_CODE);
            } else {
                fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
            }
            return true;
        } else {
            Log.e("被用户不在询问拒绝了", "false");
            // 如果被用户申请了权限，并且同意了不再提醒
            showWarnDialogFromActivity(fragment.getActivity(), REQUEST_SETTING_CODE);
            // The rationale check and the dialog use the host Activity, which must be attached
            // because getActivity() is null otherwise. The return from settings therefore reaches
            // the Activity's onActivityResult.
            return false;
        }
    }

    /**
     * 由 Fragment 代表显示提示弹窗
     */
    private static void showWarnDialogFromFragment(Fragment fragment,
                                                   final int REQUEST_SETTING_CODE) {
        // Builds the same dialog from the Fragment's context, but starts settings through the
        // Fragment so the result returns to that Fragment's onActivityResult.
        final Dialog dialog = new Dialog(fragment.getContext(), R.style.dialog_dim_style);
        @SuppressLint("InflateParams") final View dialogView = View.inflate(fragment.getContext(), R.layout.dialog_permission_warn, null);
        // Fixed width of 312 dp converted to pixels for the screen density; the height wraps the
        // inflated layout.
        dialog.setContentView(dialogView,
                new LinearLayout.LayoutParams(DensityUtils.dp2px(fragment.getContext(), 312f), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            // Confirm posts the same value, so observers learn only that the dialog closed, not
            // which button was pressed.
            LiveDataBus.get().with("HIDE_PERMISSION_DIALOG").postValue(true);
        });

        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            LiveDataBus.get().with("HIDE_PERMISSION_DIALOG").postValue(true);
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI opens this app's own details page, where the user can grant the
            // permission by hand.
            intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
            fragment.startActivityForResult(intent, REQUEST_SETTING_CODE);
        });
        // With cancel disabled, the back key and outside taps leave the dialog open, so every
        // close goes through a button and posts the hide event.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 由 Activity 代表显示提示弹窗
     */
    private static void showWarnDialogFromActivity(final Activity activity,
                                                   final int REQUEST_SETTING_CODE) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_dim_style);
        @SuppressLint("InflateParams") final View dialogView = View.inflate(activity, R.layout.dialog_permission_warn, null);
        dialog.setContentView(dialogView,
                new LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 312f), ViewGroup.LayoutParams.WRAP_CONTENT));

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            LiveDataBus.get().with("HIDE_PERMISSION_DIALOG").postValue(true);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            LiveDataBus.get().with("HIDE_PERMISSION_DIALOG").postValue(true);
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // REQUEST_SETTING_CODE should differ from the Activity's other request codes so
            // onActivityResult can recognise the return from settings.
            activity.startActivityForResult(intent, REQUEST_SETTING_CODE);
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
