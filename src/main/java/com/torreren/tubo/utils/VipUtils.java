/*
 * Manages VIP memberships for three disk brands, numbered 1, 2 and 3, and decides whether a
 * connected USB photo disk may be used. OkGo calls handle activation, the registration gift, user
 * refresh, the banner and the supported-disk list. Their results go into Global.netUserData and
 * the preference key LOGIN_USER_DATA, and outcomes are announced on the EventBus. The membership
 * checks re-read and parse that persisted JSON on each call, so updateLoginModel or getUserInfo
 * must have saved before isVip or verifyMultiDiskIsAvailable can see a new membership. The disk
 * checks rely on verityAllDiskType having stored USB_TYPE and VIP_DISK_NAME_LABEL, and on the
 * supported list set by requestAppSupportDiskList or parseSupportDiskData.
 */
package com.torreren.tubo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.event.RequestExternalStorageManagerEvent;
import com.torreren.tubo.interfaces.JsonCallback;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.RxDiskEvent;
import com.torreren.tubo.ui.bean.VipActiveCodeEntity;
import com.torreren.tubo.ui.bean.VipBannerBean;
import com.torreren.tubo.ui.bean.VipEvent;
import com.torreren.tubo.ui.bean.VipRecordBean;
import com.torreren.tubo.ui.bean.VipSupportDiskBean;
import com.torreren.tubo.ui.bean.VipTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipUtils {
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "VipUtils";


    /***
     * 验证激活码
     */
    public static void vipActivate(String key, String model, String vendor) {
        // The activation code, device model and vendor go into a map, which NotifyUiUtils.getBody
        // turns into the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("code", key);
        map.put("model", model);
        map.put("vendor", vendor);
        // Global.netUserData must be non-null, because its JWT is read while the request is built,
        // before any callback runs. The request is tagged with the current activity, which lets
        // OkGo cancel it by that tag.
        OkGo.<VipActiveCodeEntity>post(Api.VIP_ACTIVE_CODE)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(ActivityManagerUtil.getInstance().getCurrentActivity())
                .upRequestBody(NotifyUiUtils.getBody(map))
                .execute(new JsonCallback<VipActiveCodeEntity>() {
                    @Override
                    public void onSuccess(Response<VipActiveCodeEntity> response) {
                        Log.d(TAG, "vipActivate onSuccess " + GsonUtils.toJson(response.body()));
                        VipActiveCodeEntity body = response.body();
                        // Status 0 means the code was accepted. Any other status shows the server
                        // message in a toast and leaves the cached user and the manual dialog as
                        // they were.
                        if (body.getStatus() == 0) {
                            // The manual-entry dialog is closed only on success, so a rejected
                            // code leaves it open for another attempt.
                            VipDialogUtils.getInstance().dismissManualDialog();
                            VipActiveCodeEntity.DataDTO data = body.getData();
                            VipActiveCodeEntity.DataDTO.CurrentDTO current = data.getCurrent();
                            // The level of the current membership selects which brand list
                            // updateLoginModel replaces. For example, level 2 copies
                            // data.getAigo() into the user's aigo list.
                            updateLoginModel(data, current.getLevel());
                            // VipEvent type 2 carries a days label built from the duration, a
                            // formatted end date, the raw end value and the level, so subscribers
                            // can show the new membership without reading the cache.
                            EventBus.getDefault().post(new VipEvent(2, current.getDuration() + "天", "VIP到期时间: " + TimeUtils.formatSpecialDateStr(current.getEnd()), current.getEnd(), current.getLevel()));
                        } else {
                            ToastKits.setView(body.getMessage() + " 请联系客服");
                        }
                    }

                    @Override
                    public void onError(Response<VipActiveCodeEntity> response) {
                        // The super call runs JsonCallback's own error handling first. String
                        // concatenation prints "null" in the log and toast when no body was
                        // parsed.
                        super.onError(response);
                        Log.i(TAG, "onError = " + response.body());
                        ToastKits.setView("失败原因 " + response.body());
                    }
                });
    }


    /***
     * 更新本地数据
     */
    public static void updateLoginModel(VipActiveCodeEntity.DataDTO data, int vipBrand) {
        // Returns without writing anything when the response data, the cached user data or its
        // user object is missing.
        if (data == null) return;
        LoginModel.DataDTO netUserData = Global.netUserData;
        if (netUserData == null) {
            return;
        }
        LoginModel.DataDTO.UserDTO user = netUserData.getUser();
        if (user == null) return;

        // vipBrand picks exactly one of three lists, and any other value writes nothing. Only the
        // chosen brand's list is replaced; the user's other two lists stay as they were.
        if (vipBrand == 1) {
            //亲影
            List<VipActiveCodeEntity.DataDTO.ListDTO> list = data.getList();
            List<LoginModel.DataDTO.UserDTO.VipDTO> shenSuanZiKinsfolkVipDTOS = new ArrayList<>();
            // A null or empty list from the server leaves the user's existing list untouched
            // rather than clearing it, because the store-and-save step sits inside the loop.
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    VipActiveCodeEntity.DataDTO.ListDTO middleVipDTO = list.get(i);
                    // Each server entry is copied field by field into the login model's own type,
                    // since the response and the cached user use different classes.
                    LoginModel.DataDTO.UserDTO.VipDTO shenSuanZiKinsfolkVipDTO = new LoginModel.DataDTO.UserDTO.VipDTO();

                    shenSuanZiKinsfolkVipDTO.setCreated_at(middleVipDTO.getCreated_at());
                    shenSuanZiKinsfolkVipDTO.setDeleted_at(middleVipDTO.getDeleted_at());
                    shenSuanZiKinsfolkVipDTO.setDuration(middleVipDTO.getDuration());
                    shenSuanZiKinsfolkVipDTO.setDescription(middleVipDTO.getDescription());
                    shenSuanZiKinsfolkVipDTO.setEnd(middleVipDTO.getEnd());
                    shenSuanZiKinsfolkVipDTO.setLevel(middleVipDTO.getLevel());
                    shenSuanZiKinsfolkVipDTO.setId(middleVipDTO.getId());
                    shenSuanZiKinsfolkVipDTO.setModel(middleVipDTO.getModel());
                    shenSuanZiKinsfolkVipDTO.setPid(middleVipDTO.getPid());
                    shenSuanZiKinsfolkVipDTO.setProduct_id(middleVipDTO.getProduct_id());
                    shenSuanZiKinsfolkVipDTO.setStatus(middleVipDTO.getStatus());
                    shenSuanZiKinsfolkVipDTO.setTitle(middleVipDTO.getTitle());
                    shenSuanZiKinsfolkVipDTO.setStart(middleVipDTO.getStart());
                    shenSuanZiKinsfolkVipDTO.setUpdated_at(middleVipDTO.getUpdated_at());
                    shenSuanZiKinsfolkVipDTO.setUuid(middleVipDTO.getUuid());
                    shenSuanZiKinsfolkVipDTO.setVendor(middleVipDTO.getVendor());
                    shenSuanZiKinsfolkVipDTOS.add(shenSuanZiKinsfolkVipDTO);
                    // The built list is stored and persisted once, on the last iteration, after
                    // every entry has been copied. With three entries the save runs at i == 2.
                    if (i == list.size() - 1) {
                        user.setVip(shenSuanZiKinsfolkVipDTOS);
                        // netUserData is the same object read from Global at the start, so the
                        // edit is already visible there. The JSON written under LOGIN_USER_DATA is
                        // what isVip and the disk checks later read back.
                        Global.netUserData = netUserData;
                        Log.d(TAG, "updateLoginModel---" + "\r\n" + GsonUtils.toJson(netUserData));
                        SharedPreferencesUtils.setParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", GsonUtils.toJson(netUserData));
                    }
                }
            }

        } else if (vipBrand == 2) {
            //AIGO
            List<VipActiveCodeEntity.DataDTO.AigoDTO> aigo = data.getAigo();
            // Brand 2 uses the same copy-and-save steps as brand 1, filling the user's aigo list
            // instead.
            List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVipList = new ArrayList<>();
            if (aigo != null && aigo.size() != 0) {
                for (int i = 0; i < aigo.size(); i++) {
                    VipActiveCodeEntity.DataDTO.AigoDTO aigoDTOData = aigo.get(i);
                    LoginModel.DataDTO.UserDTO.VipAigoDTO aigoDTO = new LoginModel.DataDTO.UserDTO.VipAigoDTO();
                    aigoDTO.setCreated_at(aigoDTOData.getCreated_at());
                    aigoDTO.setDeleted_at(aigoDTOData.getDeleted_at());
                    aigoDTO.setDuration(aigoDTOData.getDuration());
                    aigoDTO.setDescription(aigoDTOData.getDescription());
                    aigoDTO.setEnd(aigoDTOData.getEnd());
                    aigoDTO.setLevel(aigoDTOData.getLevel());
                    aigoDTO.setId(aigoDTOData.getId());
                    aigoDTO.setModel(aigoDTOData.getModel());
                    aigoDTO.setPid(aigoDTOData.getPid());
                    aigoDTO.setProduct_id(aigoDTOData.getProduct_id());
                    aigoDTO.setStatus(aigoDTOData.getStatus());
                    aigoDTO.setTitle(aigoDTOData.getTitle());
                    aigoDTO.setStart(aigoDTOData.getStart());
                    aigoDTO.setUpdated_at(aigoDTOData.getUpdated_at());
                    aigoDTO.setUuid(aigoDTOData.getUuid());
                    aigoDTO.setVendor(aigoDTOData.getVendor());
                    aigoVipList.add(aigoDTO);
                    if (i == aigo.size() - 1) {
                        user.setAigoVip(aigoVipList);
                        Global.netUserData = netUserData;
                        Log.d(TAG, "updateLoginModel---" + "\r\n" + GsonUtils.toJson(netUserData));
                        SharedPreferencesUtils.setParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", GsonUtils.toJson(netUserData));
                    }
                }
            }

        } else if (vipBrand == 3) {
            //零刻
            List<VipActiveCodeEntity.DataDTO.BeeLinkDTO> beeLink = data.getBeeLink();
            // Brand 3 uses the same copy-and-save steps, filling the user's beeLink list.
            List<LoginModel.DataDTO.UserDTO.VipBeeLinkDTO> beeLinkVipList = new ArrayList<>();
            if (beeLink != null && beeLink.size() != 0) {
                for (int i = 0; i < beeLink.size(); i++) {
                    VipActiveCodeEntity.DataDTO.BeeLinkDTO data1 = beeLink.get(i);
                    LoginModel.DataDTO.UserDTO.VipBeeLinkDTO beeLinkDTO = new LoginModel.DataDTO.UserDTO.VipBeeLinkDTO();
                    beeLinkDTO.setCreated_at(data1.getCreated_at());
                    beeLinkDTO.setDeleted_at(data1.getDeleted_at());
                    beeLinkDTO.setDuration(data1.getDuration());
                    beeLinkDTO.setDescription(data1.getDescription());
                    beeLinkDTO.setEnd(data1.getEnd());
                    beeLinkDTO.setLevel(data1.getLevel());
                    beeLinkDTO.setId(data1.getId());
                    beeLinkDTO.setModel(data1.getModel());
                    beeLinkDTO.setPid(data1.getPid());
                    beeLinkDTO.setProduct_id(data1.getProduct_id());
                    beeLinkDTO.setStatus(data1.getStatus());
                    beeLinkDTO.setTitle(data1.getTitle());
                    beeLinkDTO.setStart(data1.getStart());
                    beeLinkDTO.setUpdated_at(data1.getUpdated_at());
                    beeLinkDTO.setUuid(data1.getUuid());
                    beeLinkDTO.setVendor(data1.getVendor());
                    beeLinkVipList.add(beeLinkDTO);
                    if (i == beeLink.size() - 1) {
                        user.setBeeLinkVip(beeLinkVipList);
                        Global.netUserData = netUserData;
                        Log.d(TAG, "updateLoginModel---" + "\r\n" + GsonUtils.toJson(netUserData));
                        SharedPreferencesUtils.setParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", GsonUtils.toJson(netUserData));
                    }
                }
            }
        }
    }


    /***
     * 根据缓存的用户数据决定赠送VIP或显示提示弹窗
     */
    public static void initVipDialog(Activity context) {
        // RxDiskEvent(1) is posted before any check, so its subscribers run even when no user data
        // is cached.
        EventBus.getDefault().post(new RxDiskEvent(1));
        // Reads the persisted JSON text, not Global.netUserData. An empty default skips both the
        // gift request and the prompt.
        String netUserData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
        String ab = netUserData;
        if (NotifyUiUtils.isNotNull(ab)) {
            // This is a plain substring test on the whole JSON text. If V-REG01 appears anywhere
            // in it, such as in any product_id, the gift request is skipped.
            boolean whetherToGiveVip = ab.contains("V-REG01");
            if (!whetherToGiveVip) {
                //不包含,请求赠送会员接口
                VipUtils.donateVip();
            } else {
                //包含,不是vip时显示提示弹窗
                boolean isVip = VipUtils.isVip(context);
                if (!isVip) {
                    EventBus.getDefault().post(new VipEvent(3, "", ""));
                }
            }
        }
    }

    /***
     * 通过读取缓存的数据 判断是不是vip
     * @return
     */
    public static boolean isVip(Context mContext) {
        // mContext is not used; the cache is read through the application context.
        String netUserData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
        String strNetUserData = netUserData;
        if (NotifyUiUtils.isNotNull(strNetUserData)) {
            // GsonUtils parses the cached text. If the data or its user object is missing, the
            // null checks below return false.
            LoginModel.DataDTO dataDTO = GsonUtils.fromJson(strNetUserData, LoginModel.DataDTO.class);
            if (NotifyUiUtils.isNotEmpty(dataDTO)) {
                LoginModel.DataDTO.UserDTO user = dataDTO.getUser();
                if (NotifyUiUtils.isNotEmpty(user)) {
                    // Brands are checked in the order 1, 2, 3, and the first with a status-1
                    // record decides. For example, an aigo list with one status-1 entry returns
                    // true without the brand-3 list being read.
                    boolean isKinsfolk = verifyKinsfolkIsUse(user.getVip());
                    Log.d(TAG, "isVip  have Kinsfolk vip = " + isKinsfolk);
                    if (isKinsfolk) {
                        return true;
                    } else {
                        LoginModel.DataDTO.UserDTO.VipAigoDTO isAigo = verifyAigoIsVip(user.getAigoVip());
                        if (isAigo != null) {
                            Log.d(TAG, "isVip  have Aigo vip = " + true);
                            return true;
                        } else {
                            Log.d(TAG, "isVip  have Aigo vip = " + false);
                            boolean isZero = verifyZeroIsUse(user.getBeeLinkVip());
                            Log.d(TAG, "isVip  have zero vip = " + isZero);
                            return isZero;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /***
     * 用户请求接口 赠送VIP
     */
    public static void donateVip() {
        // The registration call sends an empty map as its body, so the user is identified only by
        // the JWT, and Global.netUserData must be set.
        Map<String, Object> map = new HashMap<>();
        OkGo.<VipActiveCodeEntity>post(Api.VIP_REGISTER)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(ActivityManagerUtil.getInstance().getCurrentActivity())
                .upRequestBody(NotifyUiUtils.getBody(map))
                .execute(new JsonCallback<VipActiveCodeEntity>() {
                    @Override
                    public void onSuccess(Response<VipActiveCodeEntity> response) {
                        Log.d(TAG, "donateVip onSuccess " + GsonUtils.toJson(response.body()));
                        VipActiveCodeEntity body = response.body();
                        // On status 0 the granted membership is merged into the cache exactly as
                        // an activation would be.
                        if (body.getStatus() == 0) {
                            VipActiveCodeEntity.DataDTO data = body.getData();
                            data.getList();
                            // data.getCurrent() must be non-null here, because its level picks
                            // which brand list updateLoginModel replaces.
                            updateLoginModel(data, data.getCurrent().getLevel());
                            // VipEvent type 1 carries two fixed duration labels for the gift
                            // notice.
                            EventBus.getDefault().post(new VipEvent(1, "1个月VIP", "6个月VIP"));
                            // The service restart and the storage-manager request run only when
                            // write-external-storage permission is already granted. Without it,
                            // the gift is still saved, but neither step happens.
                            if (ContextCompat.checkSelfPermission(ActivityManagerUtil.getInstance().getCurrentActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Global.isPause gates only the service restart.
                                // RequestExternalStorageManagerEvent is posted whether or not the
                                // service was started.
                                if (Global.isPause) {
                                    TorrerenApp.getInstance().startService();
                                }
                                EventBus.getDefault().post(new RequestExternalStorageManagerEvent());
                            }
                        } else {
                            // A non-zero status posts VipEvent type 3, the same prompt
                            // initVipDialog shows to non-VIP users.
                            EventBus.getDefault().post(new VipEvent(3, "", ""));
                        }
                    }

                    @Override
                    public void onError(Response<VipActiveCodeEntity> response) {
                        super.onError(response);
                        // A failed request is only logged, so no VipEvent follows it.
                        Log.i(TAG, "onError donateVip = " + response.body());
                    }
                });
    }


    /**
     * Returns true as soon as one entry has product_id V-REG01. The list and each product_id it
     * reaches must be non-null, since the for-each and equals are called on them.
     */
    public static boolean checkWhetherToGiveVip(List<LoginModel.DataDTO.UserDTO.VipDTO> vip) {
        for (LoginModel.DataDTO.UserDTO.VipDTO vipDTO : vip) {
            String productID = vipDTO.getProduct_id();
            if (productID.equals("V-REG01")) {
                return true;
            }
        }
        return false;
    }


    /***
     * 重新获取用户信息并更新本地缓存
     */
    public static void getUserInfo() {
        // Fetches the full user record. On status 0 it replaces both Global.netUserData and the
        // persisted JSON, then reruns initVipDialog so the gift-or-prompt decision uses fresh
        // data.
        OkGo.<LoginModel>get(Api.GET_USER)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(ActivityManagerUtil.getInstance().getCurrentActivity())
                .execute(new JsonCallback<LoginModel>() {
                    @Override
                    public void onSuccess(Response<LoginModel> response) {
                        LoginModel data = response.body();
                        // A non-zero status, like the error path, leaves both the in-memory user
                        // and the cache unchanged.
                        if (data.getStatus() == 0) {
                            LoginModel.DataDTO userData = data.getData();
                            Global.netUserData = userData;
                            SharedPreferencesUtils.setParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", GsonUtils.toJson(userData));
                            initVipDialog(ActivityManagerUtil.getInstance().getCurrentActivity());
                        }
                    }


                    @Override
                    public void onError(Response<LoginModel> response) {
                        super.onError(response);
                    }
                });
    }

    public static boolean verifyDiskIsAvailable() {
        // USB_TYPE is written by verityAllDiskType. The int cast requires the stored value to be
        // an Integer.
        int diskType = (int) SpUtils.getInstance().get("USB_TYPE", 0); // 0未连接 1亲影 2aigo 3零刻 4不支持
        Log.d(TAG, "vip type = " + diskType);
        // Type 0 shows the connect-disk toast and falls through to the final false.
        if (diskType == 0) {
            ToastKits.show("请连接相册存储盘");
        } else if (diskType == 1 || diskType == 2) {
            //亲影 aigo
            String diskName = (String) SpUtils.getInstance().get("VIP_DISK_NAME_LABEL", "");
            Log.d(TAG, "vip diskName = " + diskName);
            // For types 1 and 2, the disk label must match the supported-disk list before
            // membership is checked. An empty label or no match shows the unsupported toast and
            // returns false.
            if (NotifyUiUtils.isNotNull(diskName)) {
                List<String> diskSupportList = TorrerenApp.getInstance().getVipDiskSupportList();
                if (NotifyUiUtils.isListNotEmpty(diskSupportList)) {
                    Log.d(TAG, "vip whitelist = " + GsonUtils.toJson(diskSupportList));
                }
                // Matches when the label contains any listed name, ignoring case. The list comes
                // from TorrerenApp, which stays empty or stale until requestAppSupportDiskList has
                // filled it.
                if (verifySpecificDiskIsSupport(diskName, TorrerenApp.getInstance().getVipDiskSupportList())) {
                    return verifyMultiDiskIsAvailable(diskType);
                }

            }
            ToastKits.show("温馨提示,目前不支持" + diskName + "盘符");
            return false;
        } else if (diskType == 3) {
            // Type 3 skips the whitelist and goes straight to the membership check.
            return verifyMultiDiskIsAvailable(diskType);
        } else {
            // Type 4 and any other stored value show the unsupported toast with the stored label
            // and return false.
            ToastKits.show("温馨提示,目前不支持" + SpUtils.getInstance().get("VIP_DISK_NAME_LABEL", "") + "盘符");
        }
        return false;
    }


    /***
     * 判断当前解析到的所有盘符是不是亲影与aigo
     * @param productName
     */
    public static void verityAllDiskType(String productName, String mManufacturerName) {
        Log.d(TAG, "verityAllDiskType productName =" + productName + " mManufacturerName =" + mManufacturerName);
        // If NotifyUiUtils.isNotNull rejects the name, nothing is stored, and the previous
        // USB_TYPE and label stay in place.
        if (NotifyUiUtils.isNotNull(productName)) {
            // Only an exact match on this generic name marks the disk as type 4.
            if (productName.equals("USB Flash Disk")) {
                SpUtils.getInstance().update("USB_TYPE", 4);
                SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", productName);
                Log.d(TAG, "过滤不支持盘符类型" + " " + productName);
            } else if (productName.contains("AOOKIN")) {
                //eg：AOOKIN UDisk
                SpUtils.getInstance().update("USB_TYPE", 1);
                SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", productName);
                Log.d(TAG, "current disk AOOKIN");
            } else {
                //埃果
                SpUtils.getInstance().update("USB_TYPE", 2);
                String aigoDiskName = getAigoDiskName(productName);
                SpUtils.getInstance().update("VIP_DISK_NAME_LABEL", aigoDiskName);
                Log.d(TAG, "current disk AiGo getAigoDiskName = " + aigoDiskName);
                SpUtils.getInstance().update("USB_AIGO_TYPE", aigoDiskName);
            }
        }
    }

    public static String getAigoDiskName(String productName) {
        // Removes every space, then lowercase "aigo", then uppercases, so "aigo U 330" becomes
        // "U330". The removal is case-sensitive, so an uppercase "AIGO" prefix stays in the
        // result.
        return productName.replaceAll(" ", "").replaceAll("aigo", "").toUpperCase();
    }


    /***
     * 拼接所有vip
     * @param user
     * @return
     */
    public static List<VipTypeBean> getVipList(LoginModel.DataDTO.UserDTO user) {
        // Builds banner entries for brands 1, 2 and 3 in that order, one per status-1 record. A
        // brand with no status-1 record adds nothing, so the result can hold any number of
        // entries.
        List<VipTypeBean> vipTypeBeans = new ArrayList<>();
        List<LoginModel.DataDTO.UserDTO.VipBeeLinkDTO> beeLinkVip = user.getBeeLinkVip();
        List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVip = user.getAigoVip();
        List<LoginModel.DataDTO.UserDTO.VipDTO> vip = user.getVip();
        if (vip != null && vip.size() != 0) {
            // The last record in each list decides which end date is shown. If its status is not
            // 2, every status-1 entry shows the last record's end; otherwise each shows its own.
            // Records [1:A, 1:B] give two entries both showing B, while [1:A, 2:C] give one entry
            // showing A.
            LoginModel.DataDTO.UserDTO.VipDTO shenSuanZiKinsfolkVip = vip.get(vip.size() - 1);
            for (int i = 0; i < vip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipDTO shenSuanZiKinsfolkVip1 = vip.get(i);
                if (shenSuanZiKinsfolkVip1.getStatus() == 1) {
                    if (shenSuanZiKinsfolkVip.getStatus() != 2) {
                        vipTypeBeans.add(new VipTypeBean(1, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(shenSuanZiKinsfolkVip.getEnd()), R.mipmap.mine_banner_vip_kinsfolk, shenSuanZiKinsfolkVip.getEnd()));
                    } else {
                        vipTypeBeans.add(new VipTypeBean(1, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(shenSuanZiKinsfolkVip1.getEnd()), R.mipmap.mine_banner_vip_kinsfolk, shenSuanZiKinsfolkVip1.getEnd()));
                    }

                }
            }
        }
        // Brand 2 follows the same last-record rule, with its own banner image.
        if (aigoVip != null && aigoVip.size() != 0) {
            LoginModel.DataDTO.UserDTO.VipAigoDTO aigoVip1 = aigoVip.get(aigoVip.size() - 1);
            for (int i = 0; i < aigoVip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipAigoDTO aigoVip2 = aigoVip.get(i);
                if (aigoVip2.getStatus() == 1) {
                    if (aigoVip1.getStatus() != 2) {
                        vipTypeBeans.add(new VipTypeBean(2, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(aigoVip1.getEnd()), R.mipmap.mine_banner_vip_aigo, aigoVip1.getEnd()));
                    } else {
                        vipTypeBeans.add(new VipTypeBean(2, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(aigoVip2.getEnd()), R.mipmap.mine_banner_vip_aigo, aigoVip2.getEnd()));
                    }
                }
            }
        }
        // Brand 3 follows the same last-record rule, with its own banner image.
        if (beeLinkVip != null && beeLinkVip.size() != 0) {
            LoginModel.DataDTO.UserDTO.VipBeeLinkDTO beeLinkVip1 = beeLinkVip.get(beeLinkVip.size() - 1);
            for (int i = 0; i < beeLinkVip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipBeeLinkDTO beeLinkVip2 = beeLinkVip.get(i);
                if (beeLinkVip2.getStatus() == 1) {
                    if (beeLinkVip1.getStatus() != 2) {
                        vipTypeBeans.add(new VipTypeBean(3, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(beeLinkVip1.getEnd()), R.mipmap.mine_banner_vip_zero, beeLinkVip1.getEnd()));
                    } else {
                        vipTypeBeans.add(new VipTypeBean(3, "VIP到期时间: " + TimeUtils.formatSpecialDateStr(beeLinkVip2.getEnd()), R.mipmap.mine_banner_vip_zero, beeLinkVip2.getEnd()));
                    }
                }
            }
        }
        return vipTypeBeans;
    }


    /***
     * 验证当前插入的盘符是不是vip并显示对应的品牌是不是可用
     * 可用:获取对用的会员信息
     * 不可用:拦截处理
     * @param curVipBrand
     * @return
     */
    public static boolean verifyMultiDiskIsAvailable(int curVipBrand) {
        // Reads the cache through the current activity as context, where isVip uses the
        // application context.
        String netUserData = (String) SharedPreferencesUtils.getParam(ActivityManagerUtil.getInstance().getCurrentActivity(), "LOGIN_USER_DATA", "");
        String strNetUserData = netUserData;
        if (NotifyUiUtils.isNotNull(strNetUserData)) {
            LoginModel.DataDTO dataDTO = GsonUtils.fromJson(strNetUserData, LoginModel.DataDTO.class);
            Log.d(TAG, "verifyMultiDiskIsAvailable curVipBrand---------" + curVipBrand + "\r\n" + GsonUtils.toJson(dataDTO));
            if (NotifyUiUtils.isNotEmpty(dataDTO)) {
                LoginModel.DataDTO.UserDTO user = dataDTO.getUser();
                if (NotifyUiUtils.isNotEmpty(user)) {
                    // All three brand states are computed up front. Brand 2 yields model names
                    // from records whose status is not 2, or null when the user has no aigo
                    // records.
                    boolean isVipKinsfolk = verifyKinsfolkIsUse(user.getVip());//亲影
                    List<String> isVipAigos = verifyMultiAigoVip(user.getAigoVip());//AIGO
                    boolean isZero = verifyZeroIsUse(user.getBeeLinkVip());//零刻
                    boolean hasVipAigo = NotifyUiUtils.isListNotEmpty(isVipAigos);
                    Log.d(TAG, "vip status isKinsfolk = " + isVipKinsfolk + " AiGo = " + hasVipAigo
                            + " zero = " + isZero + " " + isVipAigos);

                    // A user whose only membership is brand 3 is refused with a toast, whatever
                    // disk type is connected.
                    if (isZero && !isVipKinsfolk && !hasVipAigo) {
                        //只有零刻，没有亲影和AIGO的情况下
                        ToastKits.show("零刻Vip暂无法使用此功能");
                        return false;
                    }

                    // Brand 1 needs a status-1 brand-1 record, and shows a toast when there is
                    // none.
                    if (curVipBrand == 1) {
                        if (!isVipKinsfolk) {
                            ToastKits.show("请在加入亲影DiskVIP后使用");
                        }
                        return isVipKinsfolk;
                    } else if (curVipBrand == 2) {
                        // Brand 2 needs an aigo model that contains the stored USB_AIGO_TYPE,
                        // compared case-insensitively. A stored U330 matches a model "u330 pro",
                        // but not "u33".
                        if (hasVipAigo) {
                            String sign = (String) SpUtils.getInstance().get("USB_AIGO_TYPE", "");
                            boolean isVipAigo = verifyIsSupportAigoDisk(sign, isVipAigos);
                            if (isVipAigo) return true;
                            else {
                                ToastKits.show("已开通会员和" + sign + "盘符不匹配");
                            }
                        } else {
                            ToastKits.show("请在加入AIgoDiskVIP后使用");
                        }
                    }
                } else {
                    return false;
                }

            } else {
                return false;
            }

        } else {
            return false;
        }
        // Reached by brand 2 without a matching model and by any brand value other than 1 or 2,
        // including 3. These cases return false.
        return false;
    }

    /***
     * 亲影
     * @param vip
     * @return
     */
    public static boolean verifyKinsfolkIsUse(List<LoginModel.DataDTO.UserDTO.VipDTO> vip) {
        // Returns true when any record has status 1. A null or empty list gives false, and no
        // other status value counts as active.
        if (vip == null || vip.size() == 0) {
        } else {
            for (LoginModel.DataDTO.UserDTO.VipDTO vipDTO : vip) {
                int status = vipDTO.getStatus();
                if (status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * AIGO
     * @param aigoVip
     * @return
     */
    public static LoginModel.DataDTO.UserDTO.VipAigoDTO verifyAigoIsVip(List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVip) {
        // Returns the first status-1 record rather than a flag, so callers test the result for
        // null.
        if (aigoVip == null || aigoVip.size() == 0) {
        } else {
            for (LoginModel.DataDTO.UserDTO.VipAigoDTO vipDTO : aigoVip) {
                int status = vipDTO.getStatus();
                if (status == 1) {
                    return vipDTO;
                }
            }
        }
        return null;
    }

    /**
     * 零刻
     * @param zero
     * @return
     */
    public static boolean verifyZeroIsUse(List<LoginModel.DataDTO.UserDTO.VipBeeLinkDTO> zero) {
        // Returns true when any brand-3 record has status 1. A null or empty list gives false.
        if (zero == null || zero.size() == 0) {
        } else {
            for (LoginModel.DataDTO.UserDTO.VipBeeLinkDTO beeLinkDTO : zero) {
                int status = beeLinkDTO.getStatus();
                if (status == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断缓存的用户是否有零刻会员
     * @return
     */
    public static boolean verifyZeroIsUse() {
        // Follows the same cache-parsing path as isVip but tests only the brand-3 list. Any
        // missing piece gives false.
        String netUserData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
        String strNetUserData = netUserData;
        if (NotifyUiUtils.isNotNull(strNetUserData)) {
            LoginModel.DataDTO dataDTO = GsonUtils.fromJson(strNetUserData, LoginModel.DataDTO.class);
            if (NotifyUiUtils.isNotEmpty(dataDTO)) {
                LoginModel.DataDTO.UserDTO user = dataDTO.getUser();
                if (NotifyUiUtils.isNotEmpty(user)) {
                    boolean isZero = verifyZeroIsUse(user.getBeeLinkVip());
                    return isZero;
                }
            }
        }
        return false;
    }

    /**
     * True only when the cached user has an active brand-3 record and neither an active brand-1
     * nor brand-2 record. Unlike verifyMultiDiskIsAvailable, which counts any brand-2 status other
     * than 2, this counts only brand-2 status 1.
     */
    public static boolean verifyZeroIsLimit() {
        String netUserData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
        String strNetUserData = netUserData;
        if (NotifyUiUtils.isNotNull(strNetUserData)) {
            LoginModel.DataDTO dataDTO = GsonUtils.fromJson(strNetUserData, LoginModel.DataDTO.class);
            if (NotifyUiUtils.isNotEmpty(dataDTO)) {
                LoginModel.DataDTO.UserDTO user = dataDTO.getUser();
                if (NotifyUiUtils.isNotEmpty(user)) {
                    boolean isKinsfolk = verifyKinsfolkIsUse(user.getVip());
                    boolean isZero = verifyZeroIsUse(user.getBeeLinkVip());
                    LoginModel.DataDTO.UserDTO.VipAigoDTO isAigo = verifyAigoIsVip(user.getAigoVip());
                    if (isZero && isAigo == null && !isKinsfolk) {
                        return true;
                    } else {
                        return false;
                    }

                }
            }
        }

        return false;
    }


    /***
     * 会员记录
     * @param user
     * @return
     */
    public static List<VipRecordBean> getVipRecordList(LoginModel.DataDTO.UserDTO user) {
        // Lists every record whatever its status: brand 1 first, then 2, then 3, each in the
        // list's stored order. Nothing is sorted by date.
        List<VipRecordBean> vipTypeBeans = new ArrayList<>();
        List<LoginModel.DataDTO.UserDTO.VipBeeLinkDTO> beeLinkVip = user.getBeeLinkVip();
        List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVip = user.getAigoVip();
        List<LoginModel.DataDTO.UserDTO.VipDTO> vip = user.getVip();

        if (vip != null && vip.size() != 0) {
            for (int i = 0; i < vip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipDTO shenSuanZiKinsfolkVip = vip.get(i);
                vipTypeBeans.add(new VipRecordBean(shenSuanZiKinsfolkVip.getCreated_at(), shenSuanZiKinsfolkVip.getTitle(),
                        shenSuanZiKinsfolkVip.getStatus(), shenSuanZiKinsfolkVip.getDuration(), shenSuanZiKinsfolkVip.getLevel(), shenSuanZiKinsfolkVip.getDescription()));

            }
        }
        if (aigoVip != null && aigoVip.size() != 0) {
            for (int i = 0; i < aigoVip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipAigoDTO aigoVip2 = aigoVip.get(i);
                vipTypeBeans.add(new VipRecordBean(aigoVip2.getCreated_at(), aigoVip2.getTitle(),
                        aigoVip2.getStatus(), aigoVip2.getDuration(), aigoVip2.getLevel(), aigoVip2.getDescription()));
            }
        }
        if (beeLinkVip != null && beeLinkVip.size() != 0) {
            for (int i = 0; i < beeLinkVip.size(); i++) {
                LoginModel.DataDTO.UserDTO.VipBeeLinkDTO beeLinkVip1 = beeLinkVip.get(i);
                vipTypeBeans.add(new VipRecordBean(beeLinkVip1.getCreated_at(), beeLinkVip1.getTitle(),
                        beeLinkVip1.getStatus(), beeLinkVip1.getDuration(), beeLinkVip1.getLevel(), beeLinkVip1.getDescription()));
            }
        }
        return vipTypeBeans;
    }

    /**
     * 获取可开通的会员列表
     */
    public static void getVipBanner() {
        // The empty list exists before the request so both failure paths can post it. Subscribers
        // receive a List event on a non-zero status or an error, as well as on success.
        List<VipBannerBean.DataDTO> vipBannerBeanList = new ArrayList<>();
        OkGo.<VipBannerBean>get(Api.VIP_BANNER)
                .headers("Authorization", "Bearer " + Global.netUserData.getJwt())
                .tag(ActivityManagerUtil.getInstance().getCurrentActivity())
                .execute(new JsonCallback<VipBannerBean>() {
                    @Override
                    public void onSuccess(Response<VipBannerBean> response) {
                        VipBannerBean body = response.body();
                        if (body.getStatus() == 0) {
                            List<VipBannerBean.DataDTO> bannerInfoList = body.getData();
                            EventBus.getDefault().post(bannerInfoList);
                        } else {
                            EventBus.getDefault().post(vipBannerBeanList);
                        }
                    }

                    @Override
                    public void onError(Response<VipBannerBean> response) {
                        super.onError(response);
                        EventBus.getDefault().post(vipBannerBeanList);
                    }
                });
    }

    /***
     * 调整会员显示顺序: 交换第二和第三项
     * @param vipTypeBeans
     * @return
     */
    public static List<VipTypeBean> sortVipList(List<VipTypeBean> vipTypeBeans) {
        // The input must hold at least three entries, or get(2) throws IndexOutOfBoundsException.
        // Entries past the third are left out, so [A, B, C, D] becomes [A, C, B].
        List<VipTypeBean> vipTypeBeanList = new ArrayList<>();
        VipTypeBean kinsfolkVipTypeBean = vipTypeBeans.get(0);
        VipTypeBean aigoVipTypeBean = vipTypeBeans.get(2);
        VipTypeBean zeroVipTypeBean = vipTypeBeans.get(1);
        vipTypeBeanList.add(0, kinsfolkVipTypeBean);
        vipTypeBeanList.add(1, aigoVipTypeBean);
        vipTypeBeanList.add(2, zeroVipTypeBean);
        return vipTypeBeanList;
    }

    /***
     * 获取缓存用户的VIP列表
     * @return
     */
    public static List<VipTypeBean> getVipBannerTypeList() {
        // Returns a new empty list, never null, when the cache, data or user is missing, so
        // callers can iterate without a check.
        String netUserData = (String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance().getApplicationContext(), "LOGIN_USER_DATA", "");
        String strNetUserData = netUserData;
        if (NotifyUiUtils.isNotNull(strNetUserData)) {
            LoginModel.DataDTO dataDTO = GsonUtils.fromJson(strNetUserData, LoginModel.DataDTO.class);
            if (NotifyUiUtils.isNotEmpty(dataDTO)) {
                LoginModel.DataDTO.UserDTO user = dataDTO.getUser();
                if (NotifyUiUtils.isNotEmpty(user)) {
                    List<VipTypeBean> vipTypeBeans = VipUtils.getVipList(user);
                    return vipTypeBeans;
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }


    /***
     * 请求APP支持的盘符列表
     * @param mAppCompatActivity
     */
    public static void requestAppSupportDiskList(Context mAppCompatActivity) {
        // With a network, getVipSupportDisk fetches and caches the list asynchronously. Without
        // one, the last list cached under CACHE_VIP_DISK_LIST is used. If there is no cache, the
        // app's current list is left as it was.
        if (NetUtils.isHasNet(mAppCompatActivity)) {
            getVipSupportDisk();
        } else {
            //获取本地
            String cacheList = SPUtils.getInstance().getString("CACHE_VIP_DISK_LIST", "");
            if (NotifyUiUtils.isNotNull(cacheList)) {
                // TypeToken keeps the List<String> element type for Gson, which generic erasure
                // would otherwise lose.
                List<String> mCache = GsonUtils.fromJson(cacheList, new TypeToken<List<String>>() {
                }.getType());
                Log.d(TAG, "vip support noHasNet" + GsonUtils.toJson(mCache));
                TorrerenApp.getInstance().setVipDiskSupportList(mCache);
            }
        }
    }

    /***
     * 获取APP支持的盘符列表
     */
    public static void getVipSupportDisk() {
        // No Authorization header is sent. A failed request leaves the previous list and cache in
        // place.
        OkGo.<VipSupportDiskBean>get(Api.VIP_SUPPORT_DISK_URL)
                .tag(ActivityManagerUtil.getInstance().getCurrentActivity())
                .execute(new JsonCallback<VipSupportDiskBean>() {
                    @Override
                    public void onError(Response<VipSupportDiskBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<VipSupportDiskBean> response) {
                        VipSupportDiskBean body = response.body();
                        if (body.getStatus() == 0) {
                            parseSupportDiskData(body);
                        }
                    }
                });
    }

    public static void parseSupportDiskData(VipSupportDiskBean body) {
        // Names from the three groups are joined in the order aigo, beelink, torreren, with no
        // de-duplication. data must be non-null when the status is 0. A non-zero status stores and
        // sets an empty list, replacing any cached one.
        List<String> mSupportList = new ArrayList<>();
        if (body.getStatus() == 0) {
            VipSupportDiskBean.DataDTO data = body.getData();
            List<VipSupportDiskBean.DataDTO.AigoDTO> aigoData = data.getAigo();
            if (aigoData != null && aigoData.size() != 0) {
                for (VipSupportDiskBean.DataDTO.AigoDTO aigoDTO : aigoData) {
                    mSupportList.add(aigoDTO.getName());
                }
            }
            List<VipSupportDiskBean.DataDTO.BeelinkDTO> beelinkData = data.getBeelink();
            if (beelinkData != null && beelinkData.size() != 0) {
                for (VipSupportDiskBean.DataDTO.BeelinkDTO beelink : beelinkData) {
                    mSupportList.add(beelink.getName());
                }
            }
            List<VipSupportDiskBean.DataDTO.TorrerenDTO> torrerenData = data.getTorreren();
            if (torrerenData != null && torrerenData.size() != 0) {
                for (VipSupportDiskBean.DataDTO.TorrerenDTO torrerenDTO : torrerenData) {
                    mSupportList.add(torrerenDTO.getName());
                }
            }
        }
        Log.d(TAG, "vip whitelist = " + GsonUtils.toJson(mSupportList));
        // Stored as JSON for the offline branch of requestAppSupportDiskList.
        SPUtils.getInstance().put("CACHE_VIP_DISK_LIST", GsonUtils.toJson(mSupportList));
        TorrerenApp.getInstance().setVipDiskSupportList(mSupportList);
    }

    /**
     * Uses a substring match, not equality: a label "U330PRO" matches a listed "U330". curDiskName
     * must be non-null, since toLowerCase is called on it for each listed name.
     */
    public static boolean verifySpecificDiskIsSupport(String curDiskName, List<String> mSupportList) {
        if (mSupportList == null || mSupportList.size() == 0) {
            return false;
        } else {
            return mSupportList.stream().
                    map(String::toLowerCase)
                    .anyMatch(name -> curDiskName.toLowerCase().contains(name));

        }
    }

    /***
     * 遍历AIGO会员
     * @param aigoVip
     * @return
     */
    public static List<String> verifyMultiAigoVip(List<LoginModel.DataDTO.UserDTO.VipAigoDTO> aigoVip) {
        // Collects trimmed, lowercased model names of records whose status is not 2, so statuses
        // other than 1 also count. A null or empty input returns null, while a list whose records
        // all have status 2 returns an empty list. Each model must be non-null.
        if (aigoVip == null || aigoVip.size() == 0) {
        } else {
            List<String> vipAigo = new ArrayList<>();
            for (LoginModel.DataDTO.UserDTO.VipAigoDTO vipDTO : aigoVip) {
                int status = vipDTO.getStatus();
                if (status != 2) {
                    vipAigo.add(vipDTO.getModel().trim().toLowerCase());
                }
            }
            return vipAigo;
        }
        return null;
    }

    /**
     * The containment runs the other way from verifySpecificDiskIsSupport: here the model must
     * contain the disk sign. A null list gives false.
     */
    public static boolean verifyIsSupportAigoDisk(String curDiskName, List<String> isVipAigos) {
        return isVipAigos != null && isVipAigos.stream()
                .anyMatch(name -> name.toLowerCase().contains(curDiskName.toLowerCase()));
    }

    /**
     * Works like verifyDiskIsAvailable, except that for types 1 and 2 it returns true straight
     * away when no file operation is in progress, skipping both the whitelist and the membership
     * check.
     */
    public static boolean verifyAllPhotoDiskIsAvailable(boolean fileOperationing) {
        int diskType = (int) SpUtils.getInstance().get("USB_TYPE", 0); // 0未连接 1亲影 2aigo 3零刻 4不支持
        Log.d(TAG, "vip type = " + diskType);
        if (diskType == 0) {
            ToastKits.show("请连接相册存储盘");
        } else if (diskType == 1 || diskType == 2) {
            //亲影 aigo
            if (!fileOperationing) {
                return true;
            } else {
                String diskName = (String) SpUtils.getInstance().get("VIP_DISK_NAME_LABEL", "");
                Log.d(TAG, "vip diskName = " + diskName);
                if (NotifyUiUtils.isNotNull(diskName)) {
                    List<String> diskSupportList = TorrerenApp.getInstance().getVipDiskSupportList();
                    if (NotifyUiUtils.isListNotEmpty(diskSupportList)) {
                        Log.d(TAG, "vip whitelist = " + GsonUtils.toJson(diskSupportList));
                    }
                    if (verifySpecificDiskIsSupport(diskName, TorrerenApp.getInstance().getVipDiskSupportList())) {
                        return verifyMultiDiskIsAvailable(diskType);
                    }

                }
                // With a file operation under way, an unsupported or empty label shows this toast
                // and falls through to false.
                ToastKits.show("温馨提示,目前不支持" + diskName + "盘符");
            }

        } else if (diskType == 3) {
            // Type 3 goes straight to the membership check, whether or not a file operation is in
            // progress.
            return verifyMultiDiskIsAvailable(diskType);
        } else {
            ToastKits.show("温馨提示,目前不支持" + SpUtils.getInstance().get("VIP_DISK_NAME_LABEL", "") + "盘符");
        }
        return false;
    }
}
