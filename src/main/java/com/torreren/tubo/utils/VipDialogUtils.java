/*
 * Builds and shows four VIP dialogs on whichever activity ActivityManagerUtil reports as current,
 * through one lazily created shared instance. Each kind of dialog has its own field, and showing
 * one first dismisses and drops the previous dialog of the same kind, so the instance holds at
 * most one of each. The manual activation dialog checks the typed code and passes it to the
 * caller's ActivationCallBack. The other dialogs show the text they are given, or open the member
 * center through ARouter, or post a VipEvent on EventBus.
 */
package com.torreren.tubo.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.frame.util.KeyBoardUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.ui.bean.VipEvent;

import org.greenrobot.eventbus.EventBus;

public class VipDialogUtils {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private volatile static VipDialogUtils instance;

    private VipDialogUtils() {

    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static VipDialogUtils getInstance() {
        if (instance == null) {
            synchronized (VipDialogUtils.class) {
                if (instance == null) {
                    instance = new VipDialogUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Holds the manual activation dialog. It is cleared here and on the next show, but not by the
     * cancel button, so after cancel it can still point at a dismissed dialog.
     */
    private Dialog mVipManualActivationDialog;
    /**
     * onConfirm does not close the dialog, so callers use this method to close it once the
     * activation result is known.
     */
    public void dismissManualDialog() {
        if (mVipManualActivationDialog != null) {
            mVipManualActivationDialog.dismiss();
            mVipManualActivationDialog = null;
        }
    }

    public void showVipManualActivationDialog(ActivationCallBack activationCallBack) {
        if (mVipManualActivationDialog != null) {
            mVipManualActivationDialog.dismiss();
            mVipManualActivationDialog = null;
        }
        // The inflater and the Dialog both take the activity that is current at call time, so the
        // dialog attaches to whatever screen is in front.
        LayoutInflater inflater = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity());
        View layout = inflater.inflate(R.layout.dialog_vip_manual_activation, null);
        mVipManualActivationDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        mVipManualActivationDialog.setContentView(layout);
        mVipManualActivationDialog.setCancelable(false);
        mVipManualActivationDialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = mVipManualActivationDialog.findViewById(R.id.tv_cancel);
        EditText editText = mVipManualActivationDialog.findViewById(R.id.edit_code);
        TextView tv_activate = mVipManualActivationDialog.findViewById(R.id.tv_activate);
        tv_cancel.setOnClickListener(v -> {
            // Hides the soft keyboard opened for the code field before dismissing, so it does not
            // stay on screen after the dialog is gone.
            KeyBoardUtils.closeKeybord(editText, ActivityManagerUtil.getInstance().getCurrentActivity());
            mVipManualActivationDialog.dismiss();
        });
        tv_activate.setOnClickListener(view -> {
            // The code is trimmed, so input such as "  123456 " counts as six characters and
            // passes the length check.
            String code = editText.getText().toString().trim();
            // The checks run in order: empty input gets a prompt, and a code shorter than six
            // characters such as "12345" is rejected. Then a second tap within 2000 ms is ignored,
            // and a missing network is reported. Only input that passes all of these reaches the
            // callback. The length check comes before the click throttle, so invalid retries are
            // not throttled.
            if (NotifyUiUtils.isNotNull(code)) {
                if (code.length() < 6) {
                    ToastKits.setView("激活码格式不符合！");
                    return;
                }
                if (ClickUtils.isFastDoubleClick(view, 2000L)) {
                    return;
                }
                if (!NetUtils.isHasNet(ActivityManagerUtil.getInstance().getCurrentActivity())) {
                    ToastKits.setView("网络异常,请检查网络");
                    return;
                }

                // A null callback is allowed; valid input is then simply dropped and the dialog
                // stays open.
                if (activationCallBack != null) {
                    activationCallBack.onConfirm(code);
                }
            } else {
                ToastKits.setView("请输入激活码");
            }
        });
        mVipManualActivationDialog.show();
    }



    private Dialog mVipActivationSuccessDialog;
    public void dismissVipActivationSuccessDialog() {
        if (mVipActivationSuccessDialog != null) {
            mVipActivationSuccessDialog.dismiss();
            mVipActivationSuccessDialog = null;
        }
    }
    /**
     * 显示VIP激活成功弹窗
     *
     * @param useTime        使用时长
     * @param expirationTime 会员到期时间
     */
    public void showVipActivationSuccessDialog(String useTime, String expirationTime, int vipType) {
        // Any dialog already showing from an earlier call is dismissed first, so repeated calls
        // never stack two success dialogs.
        if (mVipActivationSuccessDialog != null) {
            mVipActivationSuccessDialog.dismiss();
            mVipActivationSuccessDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity());
        View layout = inflater.inflate(R.layout.dialog_vip_activation_success, null);
        mVipActivationSuccessDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        mVipActivationSuccessDialog.setContentView(layout);
        mVipActivationSuccessDialog.setCancelable(false);
        mVipActivationSuccessDialog.setCanceledOnTouchOutside(true);

        LinearLayout ll_bg = mVipActivationSuccessDialog.findViewById(R.id.ll_bg);
        // Only vipType 1, 2 or 3 changes the background. Any other value keeps the background
        // defined in the layout.
        if (vipType ==1) {
            ll_bg.setBackgroundResource(R.mipmap.icon_disk_vip);
        }else if (vipType ==2) {
            ll_bg.setBackgroundResource(R.mipmap.icon_disk_vip_aigo);
        }else if (vipType ==3) {
            ll_bg.setBackgroundResource(R.mipmap.icon_disk_vip_zero);
        }

        TextView tv_use_time = mVipActivationSuccessDialog.findViewById(R.id.tv_use_time);
        TextView tv_expiration_time = mVipActivationSuccessDialog.findViewById(R.id.tv_expiration_time);
        TextView tv_ok = mVipActivationSuccessDialog.findViewById(R.id.tv_ok);

        tv_use_time.setText(useTime);
        tv_expiration_time.setText(expirationTime);
        // OK dismisses the dialog, but the field is left set until
        // dismissVipActivationSuccessDialog or the next show clears it.
        tv_ok.setOnClickListener(view -> mVipActivationSuccessDialog.dismiss());
        mVipActivationSuccessDialog.show();
    }



    /**
     * Unlike the first two dialogs, this one has no public dismiss method, so only its own buttons
     * or the next show close it.
     */
    private Dialog mVipUpGradeTipsDialog;
    /**
     * 显示提示用户升级为pro弹窗
     *
     * @param tip 会员时长提示
     * @param dataTip 会员数据提示
     */
    public void showVipUpGradeTipDialog(String tip, String dataTip) {
        if (mVipUpGradeTipsDialog != null) {
            mVipUpGradeTipsDialog.dismiss();
            mVipUpGradeTipsDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity());
        View layout = inflater.inflate(R.layout.dialog_vip_upgrade_tip, null);
        mVipUpGradeTipsDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        mVipUpGradeTipsDialog.setContentView(layout);
        mVipUpGradeTipsDialog.setCancelable(false);
        // With both flags false, neither the back key nor a tap outside closes this dialog; only
        // its buttons do.
        mVipUpGradeTipsDialog.setCanceledOnTouchOutside(false);

        TextView tv_vip_time = mVipUpGradeTipsDialog.findViewById(R.id.tv_vip_time);
        tv_vip_time.setText(tip);
        ImageView iv_cancel = mVipUpGradeTipsDialog.findViewById(R.id.iv_cancel);
        TextView tv_vip_data = mVipUpGradeTipsDialog.findViewById(R.id.tv_vip_data);

        TextView tv_look = mVipUpGradeTipsDialog.findViewById(R.id.tv_look);
        // The dialog is dismissed before navigating, so it does not stay above the member center
        // screen. That screen is always opened with vipType 1 here.
        tv_look.setOnClickListener(v -> {
            mVipUpGradeTipsDialog.dismiss();
            ARouter.getInstance().build("/tubo/VipMemberCenterActivity")
                    .withInt("vipType", 1)
                    .navigation();
        });
        // 开通按钮
        LinearLayout ll_activate = mVipUpGradeTipsDialog.findViewById(R.id.ll_activate);
        ll_activate.setOnClickListener(view -> {
            // Posts a VipEvent with code 4 and empty strings. What happens next depends on the
            // EventBus subscribers, not on this class.
            EventBus.getDefault().post(new VipEvent(4, "", ""));
            mVipUpGradeTipsDialog.dismiss();
        });
        tv_vip_data.setText(dataTip);
        iv_cancel.setOnClickListener(view -> mVipUpGradeTipsDialog.dismiss());
        mVipUpGradeTipsDialog.show();
    }



    private Dialog mVipLimitUseDialog;
    /**
     * 显示VIP限制使用弹窗
     */
    public void showVipLimitUseDialog() {
        // Same replace-before-show step as the other dialogs. The canceled flags are both false
        // here, so only the three buttons close the dialog.
        if (mVipLimitUseDialog != null) {
            mVipLimitUseDialog.dismiss();
            mVipLimitUseDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(ActivityManagerUtil.getInstance().getCurrentActivity());
        View layout = inflater.inflate(R.layout.dialog_vip_limit_use, null);
        mVipLimitUseDialog = new Dialog(ActivityManagerUtil.getInstance().getCurrentActivity(), R.style.dialogTM);
        mVipLimitUseDialog.setContentView(layout);
        mVipLimitUseDialog.setCancelable(false);
        mVipLimitUseDialog.setCanceledOnTouchOutside(false);

        ImageView iv_cancel = mVipLimitUseDialog.findViewById(R.id.iv_cancel);

        // 开通按钮
        TextView tv_open = mVipLimitUseDialog.findViewById(R.id.tv_open);
        // This button posts the same VipEvent code 4 as the upgrade dialog's activate button, so
        // both lead to the same subscriber action.
        tv_open.setOnClickListener(view -> {
            mVipLimitUseDialog.dismiss();
            EventBus.getDefault().post(new VipEvent(4, "", ""));
        });
        TextView tv_benefit = mVipLimitUseDialog.findViewById(R.id.tv_benefit);
        tv_benefit.setOnClickListener(view -> {
            mVipLimitUseDialog.dismiss();
            ARouter.getInstance().build("/tubo/VipMemberCenterActivity")
                    .withInt("vipType", 1)
                    .navigation();
        });
        iv_cancel.setOnClickListener(view -> mVipLimitUseDialog.dismiss());
        mVipLimitUseDialog.show();
    }

    /**
     * The manual activation dialog calls this with the trimmed code, only after the length,
     * click-throttle and network checks pass.
     */
    public interface ActivationCallBack{
        void onConfirm(String code);
    }
}
