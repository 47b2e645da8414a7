/*
 * Static helpers for the notification list, relationship data, date and text formatting, and
 * transfer-task lists, plus one instance method that shows a bottom date-range picker. The
 * notification helpers share one JSON list of ids stored in MyModulePreferences under a per-user
 * key, so getLocalCacheNotifyIds, both setLocalCacheNotifyIds overloads and dealWithNotifyMsgList
 * read and write the same entry. getConvertTaskList turns raw FTP tasks into a flat list of date
 * headers (dateType 1) each followed by its items (dateType 2). getSortTransferList,
 * getUnSelectList and getTransferDeleteList reshape that header/item list. Several helpers read
 * the current activity from ActivityManagerUtil or the user from Global.netUserData, so those must
 * be set before the helpers are called.
 */
package com.torreren.tubo.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.db.FtpDb;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.E;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.ui.adapter.NotifyInformAdapter;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.RelationshipEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.ftpserver.ftplet.FtpSession;

import rx.Observable;

public class NotifyUiUtils {

    /**
     * Serializes the map with fastjson and wraps it as a UTF-8 JSON request body.
     */
    public static RequestBody getBody(Map<String, Object> bean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean));
    }

    /**
     * 核实对象 是否为空
     *
     * @param obj
     * @return true not null etc:"klf" false null etc:null true not null etc:"" true not null etc:new arrayList()
     */
    public static boolean isNotEmpty(Object obj) {
        // Equivalent to obj != null, so "" and an empty list both return true, as the doc above
        // states.
        return Optional.ofNullable(obj).isPresent();
    }
    /**
     * True only when both arguments are non-null; emptiness is not checked.
     */
    public static boolean checkTwoParamNotEmpty(Object param1,Object param2){
        return isNotEmpty(param1) && isNotEmpty(param2);
    }
    /**
     * 获取真清理的数据列表
     */
    @SuppressLint("CheckResult")
    public static List<NotifyBean> getNotifyClearList(List<NotifyBean> adapterList) {
        // Collects beans whose read field is false, so already-read messages are left out.
        List<NotifyBean> clearAllNotifyMsgList = new ArrayList<>();
        // Observable.from with no scheduler emits synchronously, so the list is filled before the
        // return; the returned Subscription is ignored, hence the CheckResult suppression.
        Observable.from(adapterList)
                .filter(localPlatformBean -> !localPlatformBean.read)
                .subscribe(clearAllNotifyMsgList::add);
        return clearAllNotifyMsgList;
    }
    /**
     * 通过消息列表获取 id list  true 获取已读消息 id list false 获取未读消息 id list
     */
    public static List<Integer> byNotifyGetIdsList(List<NotifyBean> adapterList,boolean isReadIds) {
        // Keeps the id of each bean whose isRead() equals isReadIds, in list order; e.g. read
        // flags [true, false, true] with isReadIds true give the first and third ids.
        List<Integer> notifyIdsList = new ArrayList<>();
        for (NotifyBean bean : adapterList) {
            if(isReadIds == bean.isRead()){
                notifyIdsList.add(bean.getId());
            }
        }
        return notifyIdsList;
    }

    /**
     * @param adapter  列表
     * @param isReaded true 获取 已读消息列表 否则获取未读消息列表
     * @return 列表
     */
    public static List<NotifyBean> getAdapterNotifyList(NotifyInformAdapter adapter,boolean isReaded) {
        // Same selection as byNotifyGetIdsList, but applied to the adapter's current data and
        // returning the beans themselves.
        List<NotifyBean> readedNotifyMsgList = new ArrayList<>();
        for (NotifyBean bean : adapter.getData()) {
            if(isReaded == bean.isRead()){
                readedNotifyMsgList.add(bean);
            }
        }
        return readedNotifyMsgList;
    }
    /**
     * 已读列表添加一个新的 Id
     */
    public static void setLocalCacheNotifyIds(int notifyId) {
        // Appends to the cached list without removing duplicates, so adding the same id twice
        // stores it twice; the else branch only runs if the cached JSON parsed to null.
        List<Integer> readedNotifyIdsList = getLocalCacheNotifyIds();
        if (isNotEmpty(readedNotifyIdsList)) {
            readedNotifyIdsList.add(notifyId);
        } else {
            readedNotifyIdsList = new ArrayList<>();
            readedNotifyIdsList.add(notifyId);
        }
        // The key is E.NOTIFY_DETAILS_DELETE_KEY followed by the user id, so each user has a
        // separate list; Global.netUserData and its user must be non-null here.
        MyModulePreferences.getInstance().update(E.NOTIFY_DETAILS_DELETE_KEY + Global.netUserData.getUser().getId(), GsonUtils.toJson(readedNotifyIdsList));
    }

    /**
     * 已读列表添加多个新的 Id
     */
    public static void setLocalCacheNotifyIds(List<Integer> notifyId) {
        // Same merge as the single-id overload; when the cache parses to null the caller's list
        // itself is what gets serialized.
        List<Integer> readedNotifyIdsList = getLocalCacheNotifyIds();
        if (isNotEmpty(readedNotifyIdsList)) {
            readedNotifyIdsList.addAll(notifyId);
        } else {
            readedNotifyIdsList = notifyId;
        }
        MyModulePreferences.getInstance().update(E.NOTIFY_DETAILS_DELETE_KEY + Global.netUserData.getUser().getId(), GsonUtils.toJson(readedNotifyIdsList));
    }

    /**
     * 获取本地缓存 记录 NotifyId 列表
     *
     * @return
     */
    public static List<Integer> getLocalCacheNotifyIds() {
        // Reads the per-user JSON written by setLocalCacheNotifyIds; a missing entry (null) yields
        // a new empty list instead of null.
        String readedNotifyJson = MyModulePreferences.getInstance().get(E.NOTIFY_DETAILS_DELETE_KEY + Global.netUserData.getUser().getId(), null);
        if (!isNotEmpty(readedNotifyJson)) {
            return new ArrayList<Integer>();
        }
        // The TypeToken keeps the element type so Gson builds a List<Integer> rather than a list
        // of generic numbers.
        return GsonUtils.fromJson(readedNotifyJson, new TypeToken<List<Integer>>() {  }.getType());
    }

    /**
     * 对 消息列表数据处理 process
     *
     * @param data
     * @return
     */
    public static List<NotifyBean> dealWithNotifyMsgList(List<NotifyBean> data) {
        List<NotifyBean> resultData = new ArrayList<>();
        // getLocalCacheNotifyIds returns a non-null list whenever the stored JSON parses, so the
        // filtering branch normally runs even when the cached list is empty.
        List<Integer> readedNotifyIdsList = getLocalCacheNotifyIds();
        if (isNotEmpty(readedNotifyIdsList)) {
            // A null or empty input yields a new empty list, not the input itself.
            if (!isNotEmpty(data) || data.size() == 0) {
                return resultData;
            }
            // Drops each message whose id is cached; e.g. cached ids [3, 5] and incoming ids [1,
            // 3, 4] give messages 1 and 4.
            for (int i = 0; i < data.size(); i++) {
                if (!readedNotifyIdsList.contains(data.get(i).getId())) {
                    resultData.add(data.get(i));
                }
            }
            return resultData;
        }
        // Reached only when the cached list is null; the input is then returned unchanged.
        return data;

    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getTimeFromTimestamp() {
        String time = "";
        // Formats the current time in the default time zone; "" is returned only if formatting
        // throws.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 格式化成您想要的时间格式
            java.util.Date date = new java.util.Date(System.currentTimeMillis());// 当前系统时间
            time = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 核實字符串不爲null 以及 空字符串
     *
     * @param str
     * @return
     */
    public static boolean isNotNull(final String str) {
        // Whitespace-only strings such as " " still count as not null.
        if (str != null && !"".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getNickName() {
        // Returns "" when there is no user data, no user or an empty phone; in that last case the
        // name is not consulted either.
        String userName = "";
        LoginModel.DataDTO dataBean = Global.netUserData;
        if (dataBean != null) {
            LoginModel.DataDTO.UserDTO userBean = dataBean.getUser();
            if (userBean != null) {
                String userMobile = userBean.getPhone();
                if (isNotNull(userMobile)) {
                    // Takes characters 7 to 10; e.g. "12345678901" gives "8901"; the phone must
                    // have at least 11 characters or substring throws.
                    userName = userMobile.substring(7, 11);
                    if (isNotNull(userBean.getName())){
                        // A non-empty name replaces the phone suffix.
                        userName = userBean.getName();
                    }
                }
            }
        }
        return userName;
    }

    /**
     * 将字符串中的字母转为小写
     *
     * @param model
     * @return
     */
    public static String dealWithModel(String model) {
        // Lowercases every character that Character.isLetter accepts, including non-ASCII letters,
        // and copies digits and symbols as they are; e.g. "ABC-12x" becomes "abc-12x".
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < model.length(); i++) {
            char currentChar = model.charAt(i);
            if (Character.isLetter(currentChar)) {
                result.append(Character.toLowerCase(currentChar));
            } else {
                result.append(currentChar);
            }
        }
        return result.toString();
    }

    /**
     * 解析本地relationShip 数据资源
     *
     * @param localCachePath
     * @return
     */
    public static List<RelationshipEntity> parsePersonShipJson(String localCachePath) {
        List<RelationshipEntity> resultList = null;
        try {
            // The asset is opened through the current activity, so one must be registered with
            // ActivityManagerUtil.
            Context context = ActivityManagerUtil.getInstance().getCurrentActivity();
            InputStream inputStream = context.getAssets().open(localCachePath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // are only whitespace there.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // 解析 JSON 数据
            Gson gson = new Gson();
            Type listType = new TypeToken<List<RelationshipEntity>>() {
            }.getType();
            // Returns the parsed list, or null when an IOException is caught.
            resultList = gson.fromJson(stringBuilder.toString(), listType);
            inputStream.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * 核实字符串 是否都是由纯正数字构成
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // matches() requires the whole string to be ASCII digits; because of "*" an empty string
        // also returns true, and "12a" returns false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 根据id 查找 对应的 选中的位置
     *
     * @param relationshipEntityList
     * @param relationId
     * @return
     */
    public static List<RelationshipEntity> byIdSearchPersonShipList(List<RelationshipEntity> relationshipEntityList, int relationId) {
        // Marks entries in place: check becomes true for every entry with the given relation_id
        // and false for all others, and the same list is returned.
        for (int i = 0; i < relationshipEntityList.size(); i++) {
            RelationshipEntity relationshipEntity = relationshipEntityList.get(i);
            if (relationshipEntity.getRelation_id() == relationId) {
                relationshipEntity.setCheck(true);
            } else {
                relationshipEntity.setCheck(false);
            }
        }
        return relationshipEntityList;
    }

    /**
     * 根据id 确定 返回的 名称
     */
    public static String byIdSearchRelationName(List<RelationshipEntity> relationshipEntityList, int relationId) {
        // Returns the name of the first matching entry, or null when no id matches or the list is
        // empty.
        for (int i = 0; i < relationshipEntityList.size(); i++) {
            RelationshipEntity relationshipEntity = relationshipEntityList.get(i);
            if (relationshipEntity.getRelation_id() == relationId) {
                return relationshipEntity.getRelation_name();
            }
        }
        return null;
    }


    /**
     * 根据id 返回对象
     *
     * @param relationshipEntityList
     * @param relationId
     * @return
     */
    public static RelationshipEntity getRelationEntity(List<RelationshipEntity> relationshipEntityList, int relationId) {
        // Returns the first entry whose relation_id matches, or null.
        for (int i = 0; i < relationshipEntityList.size(); i++) {
            RelationshipEntity relationshipEntity = relationshipEntityList.get(i);
            if (relationshipEntity.getRelation_id() == relationId) {
                return relationshipEntity;
            }
        }
        return null;
    }


    /**
     * 获取生日的展示类型
     *
     * @param time etc 2024-1-1 显示格式为 yyyy-MM-dd  etc 2024-1-1 display style yyyy年MM月dd日
     * @return
     */
    public static String formatBirthday(String time) {
        // E.g. "2024-1-1" becomes "2024年1月1日"; parts are not zero-padded, and any split other than
        // three parts returns null.
        String[] arr = time.split("-");
        if (arr != null && arr.length == 3) {
            return arr[0] + "年" + arr[1] + "月" + arr[2] + "日";
        }
        return null;
    }

    /**
     * display style yyyy年MM月dd日  convert  format yyyy-MM-dd
     */
    public static String convertDate(String originalDate) {
        // Reverses formatBirthday: "2024年1月1日" becomes "2024-1-1".
        return originalDate.replace("年", "-").replace("月", "-").replace("日", "");
    }

    /**
     * 文字展示多了 需要有... ,注意汉字 英文 区别对待,仅仅让汉字单独管理 ,剩余展示需要有排版组件提供
     * 现在需求是最多展示 maxChinese 个汉字,
     *
     * @param maxChinese
     * @return
     */
    public static String controlStrShow(String result, int maxChinese) {

        // Width is counted with CJK ideographs (U+4E00 to U+9FFF) as 1 and every other character
        // as 0.5, so maxChinese is a budget in ideograph widths.
        boolean isOverflow = false;

        double total = 0;

        int i = 0;

        // Stops as soon as the budget is reached; e.g. "abcde" with maxChinese 2 stops at i = 4
        // after a, b, c, d add 0.5 each.
        for (; total < maxChinese && i < result.length(); i++) {
            char c = result.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fff') {
                // 汉字，total 加 1
                total++;
            } else {
                // 非汉字，total 加 0.5
                total += 0.5;
            }
        }
        // 判断是否发生了文字展示溢出
        if (i < result.length()) {
            isOverflow = true;
        }
        if (isOverflow) {
            // Keeps the first i characters; the "abcde" example becomes "abcd...".
            result = result.substring(0, i)+"...";
        }

        return result;
    }

    /**
     * Receives the chosen start date and the end date confirmed in the picker.
     */
    public interface Callback {
        void selectTime(Date startTime, Date endTime);
    }

    /**
     * Held so a second call while the dialog is showing returns early, and so the button handlers
     * can dismiss or confirm it.
     */
    private TimePickerView mTimeDialog = null;
    /**
     * True while the start tab is active, false while the end tab is active; scrolling only
     * updates mStartTime when true.
     */
    private boolean mTimeMark = true;
    /**
     * Start of the range; set to the initial date when the dialog opens and updated while the
     * start tab is active.
     */
    private Date mStartTime;

    public void showSpecialBottomTimeDialog(final String noticeContent, final Callback callback) {
        // Prevents stacking a second picker over one that is already visible.
        if (mTimeDialog != null && mTimeDialog.isShowing()) {
            return;
        }
        /*实例化Calendar*/
        Calendar selectedData = Calendar.getInstance();
        String[] arrayBefore = "2021-3-21".split("-");
        // Calendar months are zero-based, so the parsed month is reduced by 1 before being set as
        // the initial selection.
        selectedData.set(Integer.parseInt(arrayBefore[0]), Integer.parseInt(arrayBefore[1]) - 1, Integer.parseInt(arrayBefore[2]));
        // The range start below uses month index 3, which Calendar treats as April; the range ends
        // at the current moment.
        Calendar currentData = Calendar.getInstance();
        /*可选范围的起始日期*/
        currentData.set(1970, 3, 21);
        mStartTime = selectedData.getTime();
        // Each opening starts on the start tab, matching the reset of mStartTime.
        mTimeMark = true;
        // This listener receives the wheel's current date when returnData() is called from the
        // finish button, and that date is treated as the end date.
        mTimeDialog = new TimePickerBuilder(ActivityManagerUtil.getInstance().getCurrentActivity(), (date, v) -> {
            if (callback != null) {
                // When the start date is later than the end date, the dialog stays open after the
                // toast. When callback is null, nothing happens and the dialog is not dismissed.
                if (mStartTime.getTime() > date.getTime()) {
                    ToastUtils.show("温馨提示,开始时间不能大于结束时间");
                } else {
                    callback.selectTime(mStartTime, date);
                    mTimeDialog.dismiss();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom, view -> {
                    // Views from the custom layout; the tabs swap colors and underline visibility
                    // so the user can see which date the wheel is editing.
                    final TextView tvFinish = view.findViewById(R.id.tv_finish);
                    final TextView ivCancel = view.findViewById(R.id.iv_cancel);
                    final RelativeLayout startLayout = view.findViewById(R.id.rl_start);
                    final RelativeLayout endLayout = view.findViewById(R.id.rl_end);
                    final TextView startTv = view.findViewById(R.id.tv_start);
                    final TextView startLine = view.findViewById(R.id.tv_start_line);
                    final TextView content = view.findViewById(R.id.tv_content);
                    final TextView endTv = view.findViewById(R.id.tv_end);
                    final TextView endLine = view.findViewById(R.id.tv_end_line);
                    content.setText(noticeContent);
                    startLayout.setOnClickListener(v -> {
                        mTimeMark = true;
                        startTv.setTextColor(TorrerenApp.getInstance().getColor(R.color.color_20));
                        startLine.setVisibility(View.VISIBLE);
                        endTv.setTextColor(TorrerenApp.getInstance().getColor(R.color.color_gray));
                        endLine.setVisibility(View.INVISIBLE);
                    });
                    endLayout.setOnClickListener(v -> {
                        mTimeMark = false;
                        endTv.setTextColor(TorrerenApp.getInstance().getColor(R.color.color_20));
                        endLine.setVisibility(View.VISIBLE);
                        startTv.setTextColor(TorrerenApp.getInstance().getColor(R.color.color_gray));
                        startLine.setVisibility(View.INVISIBLE);
                    });
                    // Confirmation is refused while the start tab is active, so the user must
                    // switch to the end tab and pick an end date first.
                    tvFinish.setOnClickListener(v -> {
                        if (mTimeMark) {
                            ToastUtils.show("请选择结束时间");
                        } else {
                            mTimeDialog.returnData();
                        }
                    });
                    // Cancel closes the picker without invoking the callback.
                    ivCancel.setOnClickListener(v -> mTimeDialog.dismiss());
                }).setDate(selectedData)
                .setRangDate(currentData, Calendar.getInstance()).setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> {
                            // Only scroll changes made on the start tab are stored; changes on the
                            // end tab are read later through returnData().
                            if (mTimeMark) {
                                mStartTime = date;
                            }
                        }
                ).setType(new boolean[]{true, true, true, false, false, false}).setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0F).isAlphaGradient(true).isDialog(true).build();

        // The dialog window is restyled after build() to slide in from the bottom at full width
        // and content height.
        Dialog mDialog = mTimeDialog.getDialog();

        //弹出式基本样式
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);    //修改动画样式
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Shows the picker only after the window attributes are applied.
        mTimeDialog.show();
    }
    /**
     * 获取手机分辨率比例
     */
    public static float getScreenDensity() {
        // Uses system resources, so the value is the device density, e.g. 3.0 on an xxhdpi screen,
        // not one from an app-level configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }
    /**
     * 根据 color 资源 颜色id  获取 对应的 颜色
     */
    public static int getColorById(int colorId){
        // Resolves through the current activity; Context.getColor exists from API 23, so older
        // versions fall back to Resources.getColor.
        Context context = ActivityManagerUtil.getInstance().getCurrentActivity();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return  context.getColor(colorId);
        }
        return  context.getResources().getColor(colorId);
    }

    /**
     * 将原始的任务集合  完成整理工作 包括增加时间 总数量等属性
     */
    public static List<AlbumBean> getConvertTaskList(List<FtpTaskEntity> list) {
        // typeMap records which dates already have a header; countMap supplies each header's item
        // count.
        List<AlbumBean> mediaInfoList = new ArrayList<>();
        HashMap<String, String> typeMap = new HashMap<>();
        // E.g. tasks dated [A, A, B] give counts {A: 2, B: 1} and output [header A(2), A, A,
        // header B(1), B]; the input is not sorted, so [A, B, A] gives [header A(2), A, header
        // B(1), B, A].
        HashMap<String, Integer> countMap = getKeyMap(list);
        for (FtpTaskEntity task : list) {
            Boolean isAlbum = false;
            String path = "";
            // Only the "albums_" transfer type sets isAlbum and uses the album name as the path.
            if (task.getTransferType().equals("albums_")) {
                isAlbum = true;
                path = task.getAlbumsName();
            }
            String time = task.getFileDate();
            if (typeMap.containsKey(time)) {
                AlbumBean select = new AlbumBean(2, time, task.getCreatedAt(), task.getResource(), task.getDevName(),
                        isAlbum, path, task.isServer(), task.getSumSize(), task.getPlatform(), task.getReceiveType(), task.getTransferType(), task.getStatus());
                mediaInfoList.add(select);
            } else {
                typeMap.put(time, time);
                // Headers use dateType 1, an empty resource, and the date's task count in place of
                // the byte size that items carry.
                AlbumBean title = new AlbumBean(1, time, task.getCreatedAt(), "", task.getDevName(),
                        isAlbum, path, task.isServer(), countMap.get(time), task.getPlatform(), task.getReceiveType(), task.getTransferType(), task.getStatus());
                mediaInfoList.add(title);
                AlbumBean select = new AlbumBean(2, time, task.getCreatedAt(), task.getResource(), task.getDevName(),
                        isAlbum, path, task.isServer(), task.getSumSize(), task.getPlatform(), task.getReceiveType(), task.getTransferType(), task.getStatus());
                mediaInfoList.add(select);
            }
        }
        return mediaInfoList;
    }

    private static HashMap<String, Integer> getKeyMap(List<FtpTaskEntity> list) {
        // Counts tasks per getFileDate value for the header counts used by getConvertTaskList.
        HashMap<String, Integer> countMap = new HashMap<>();
        for (FtpTaskEntity taskEntity : list) {
            String key = taskEntity.getFileDate();
            int count = countMap.getOrDefault(key, 0);
            countMap.put(key, count + 1);
        }
        return countMap;
    }

    private static HashMap<String, AlbumBean> getSortKeyMap(List<AlbumBean> list) {
        // Keeps the first bean seen for each date, which in a list from getConvertTaskList is that
        // date's header.
        HashMap<String, AlbumBean> countMap = new HashMap<>();
        for (AlbumBean taskEntity : list) {
            String key = taskEntity.getDate();
            if (!countMap.containsKey(key)) {
                countMap.put(key, taskEntity);
            }
        }
        return countMap;
    }

    public static List<AlbumBean> getSortTransferList(List<AlbumBean> originTaskList) {
        // Walks the list backwards and emits each date's first bean before that date's items, so
        // groups and items come out in reverse order under their original headers.
        List<AlbumBean> sortList = new ArrayList<>();
        HashMap<String, AlbumBean> countMap = getSortKeyMap(originTaskList);
        HashMap<String, Integer> typeMap = new HashMap<>();
        // E.g. [hA, a1, a2, hB, b1] gives [hB, b1, hA, a2, a1]; headers met during the walk are
        // skipped because countMap re-inserts them.
        for (int i = originTaskList.size() - 1; i >= 0; i--) {
            AlbumBean albumBean = originTaskList.get(i);
            String time = albumBean.getDate();
            if (typeMap.containsKey(time)) {
                if (albumBean.getDateType() == 2) {
                    sortList.add(albumBean);
                }
            } else {
                // Only the key is used as a seen-marker; the stored index is not read anywhere.
                typeMap.put(time, i);
                sortList.add(countMap.get(time));
                if (albumBean.getDateType() == 2) {
                    sortList.add(albumBean);
                }
            }
        }
        return sortList;
    }

    private static HashMap<String, Integer> getDeleteKeyMap(List<AlbumBean> list) {
        // Counts only dateType 2 items per date; headers do not add to the count.
        HashMap<String, Integer> countMap = new HashMap<>();
        for (AlbumBean taskEntity : list) {
            String key = taskEntity.getDate();
            if (taskEntity.getDateType() == 2) {
                int count = countMap.getOrDefault(key, 0);
                countMap.put(key, count + 1);
            }
        }
        return countMap;
    }

    public static List<AlbumBean> getTransferDeleteList(List<AlbumBean> originTaskList) {
        // Keeps each header only if its date still has items, and rewrites its taskSumSize to that
        // item count; beans of any other dateType are dropped.
        List<AlbumBean> sortList = new ArrayList<>();
        HashMap<String, Integer> countMap = getDeleteKeyMap(originTaskList);
        for (int index = 0; index < originTaskList.size(); index++) {
            AlbumBean albumBean = originTaskList.get(index);
            // E.g. [hA, hB, b1] gives [hB(1), b1]: hA is removed because no item with date A
            // remains.
            if (albumBean.getDateType() == 1) {
                if (countMap.containsKey(albumBean.getDate())) {
                    albumBean.setTaskSumSize(countMap.get(albumBean.getDate()));
                    sortList.add(albumBean);
                }
            } else if (albumBean.getDateType() == 2) {
                sortList.add(albumBean);
            }
        }
        return sortList;
    }

    /**
     * json str 转为map
     *
     * @param info
     * @return
     */
    public static Map<String, String> jsonStrToMap(String info) {
        // Uses the utilcode library's GsonUtils, unlike the project GsonUtils used elsewhere in
        // this class.
        Map<String, String> map = com.blankj.utilcode.util.GsonUtils.fromJson(info, new TypeToken<Map<String, String>>() {
        }.getType());
        return map;
    }

    /**
     * @param timeMillis long 型 时间戳
     * @param isStart    true  isStart 时分秒为最小 false 时分秒为最大
     * @return long 型 时间戳
     */
    public static long getTurnIntoLong(long timeMillis, boolean isStart) {
        // Works in the default time zone; e.g. a timestamp at 14:30 becomes 00:00:00.000 of that
        // day when isStart is true and 23:59:59.999 of that day otherwise.
        Date target = new Date(timeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(target);
        if (isStart) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * 判断数据是否为空
     */
    public static <T> boolean isListNotEmpty(List<T> data) {
        // True only for a non-null list with at least one element.
        if (data != null && !data.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 截取文件名前去除文件名
     */
    public static String extractStringBeforeLastSlash(String input) {
        // E.g. "/a/b/c.jpg" gives "/a/b", "c/" gives "c", and a string with no slash is returned
        // unchanged.
        int lastIndex = input.lastIndexOf('/');
        if (lastIndex == -1) {
            return input;
        }
        return input.substring(0, lastIndex);
    }
    public static List<String> getFolderList(List<AlbumBean> selectList) {
        // Server items contribute their parent directory; local items contribute the existing
        // source file paths of their recorded transfer.
        List<String> folderList = new ArrayList<>();
        for (AlbumBean albumBean : selectList) {
            String filePath = albumBean.getFilePath();
            if(albumBean.isServer()){
                folderList.add(extractStringBeforeLastSlash(filePath));
            }else {
                // The local record is looked up by createdAt as a string together with the
                // transfer type.
                List<FtpEntity> data = FtpDb.getTaskInfo(String.valueOf(albumBean.getCreatedAt()), albumBean.getTransferType());
                if(isListNotEmpty(data)){
                    List<String> filterData = filterFile(data);
                    if(isListNotEmpty(filterData)){
                        folderList.addAll(filterData);
                    }
                }
            }
        }
        return folderList;
    }

    public static void interruptFtpClient(String createdAt) {
        // Looks up the FTP session registered under createdAt and closes its data connection;
        // nothing happens if there is no session.
        TorrerenApp myApplication = TorrerenApp.getInstance();
        FtpSession session = myApplication.getFtpSession(createdAt);
        if (session != null) {
            session.getDataConnection().closeDataConnection();
        }
    }

    public static String getUserId() {
        Context context = TorrerenApp.getInstance().getApplicationContext();
        // Parses the login JSON stored under "LOGIN_USER_DATA"; an empty or missing entry returns
        // "".
        String info = (String) SharedPreferencesUtils.getParam(context, "LOGIN_USER_DATA", "");
        if (isNotNull(info)) {
            LoginModel.DataDTO data = GsonUtils.fromJson(info, LoginModel.DataDTO.class);
            if(isNotEmpty(data)) {
                LoginModel.DataDTO.UserDTO userData = data.getUser();
                if(isNotEmpty(userData)) {
                    // Returns the user id multiplied by 4321 as a decimal string.
                    return "" + userData.getId() * 4321;
                }
            }
        }
        return "";
    }

    /**
     * 双重机制 验证：首选原图 次选缩略图 最后才选默认图
     * @param context
     * @param path  原图路径（可能是缩略图）
     * @param iv
     */
    public static void doubleLoadImageview(Context context, String path, ImageView iv, boolean isFTpShow){
        // A fallback path is set only when path exists locally, FtpUtils reports file type 1, and
        // the matching cover file also exists.
        String backPath = "";
        if(FtpUtils.isFileExist(path)){
            int fileType = FtpUtils.getFileType(path);
            if(fileType == 1){ // 视频 则获取 缩略图 下一步加载
                String coverPath = FtpUtils.jointVideoCoverPath(com.blankj.utilcode.util.FileUtils.getFileName(path));
                if(FtpUtils.isFileExist(coverPath)){
                    backPath = coverPath;
                }
            }
        }
        // The final error image depends on isFTpShow; the loading placeholder is the same in both
        // cases.
        int preErrorRes = R.mipmap.icon_transter_def;
        if(!isFTpShow){
            preErrorRes = R.drawable.ps_image_placeholder;
        }
        int finalPreErrorRes = preErrorRes;
        String finalBackPath = backPath;
        Glide.with(context).load(path).placeholder(R.drawable.ps_image_placeholder)
                .error(preErrorRes)
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure a second load of the cover image goes into the same ImageView,
                // replacing the first request's error image.
                if(isNotNull(finalBackPath)){
                    Glide.with(context).load(finalBackPath).placeholder(R.drawable.ps_image_placeholder)
                            .error(finalPreErrorRes)
                            .into(iv);
                }
                // Returning false lets Glide still apply the error drawable of the first request.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
    }
    public static String getBackUpRealPath(String path){
        // Builds the remote backup path from segment 7 of the split path plus the file name; e.g.
        // "/a/b/c/d/e/f/g/h/x.jpg" gives remotePath + "/QYSmartBackUp/g/x.jpg".
        String fileName = com.blankj.utilcode.util.FileUtils.getFileName(path);
        String[] patterns = path.split("/");
        return TorrerenApp.getInstance().getRemotePath()+"/QYSmartBackUp/"+patterns[7]+"/"+fileName;
    }
    public static int getSpecifiedFolderFileSize(String filePath){
        File file = new File(filePath);
        // Counts files directly inside the folder, not bytes and not subfolders; a missing path, a
        // non-directory or an unreadable listing gives 0.
        int counter = 0;
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File currentFile : files) {
                    if (!currentFile.isDirectory()) {
                        counter++;
                    }
                }
            }
        }
        return counter;
    }

    /**
     * 获取任务列表 过滤掉本地 没有的资源
     */
    public static List<FtpEntity> getTaskInfo(String createdAt,String type) {
        List<FtpEntity> resultList = new ArrayList<>();
        List<FtpEntity> total = FtpDb.getTaskInfo(createdAt, type);
        Log.d("AMTT","开始请求数据库完成 = "+ com.blankj.utilcode.util.TimeUtils.millis2String(System.currentTimeMillis())+"\r\n开始过滤文件");
        if (isListNotEmpty(total)) {
            // Keeps entries whose source file exists; collecting to a list keeps the database
            // order even on a parallel stream.
            resultList = total.stream().parallel().filter(ftpEntity -> FtpUtils.isFileExist(ftpEntity.getSource())).collect(Collectors.toList());
        }
        Log.d("AMTT","过滤File完成 = " +  com.blankj.utilcode.util.TimeUtils.millis2String(System.currentTimeMillis()));
        return resultList;
    }
    public static List<FtpEntity> getTaskInfo(List<FtpEntity> total) {
        // Sequential form of the filter above for a list already loaded; null or empty input gives
        // an empty list.
        List<FtpEntity> resultList = new ArrayList<>();
        if (isListNotEmpty(total)) {
            for (FtpEntity entity:total) {
                if(FtpUtils.isFileExist(entity.getSource())){
                    resultList.add(entity);
                }
            }
        }
        return resultList;
    }
    public static List<AlbumBean> getUnSelectList(List<AlbumBean> datas) {
        // Keeps every header plus each unchecked item, so a header can stay with no items left;
        // getTransferDeleteList drops such headers.
        List<AlbumBean> unSelectList = new ArrayList<>();
        for (AlbumBean albumBean : datas) {
            if(albumBean.getDateType() == 1){
                unSelectList.add(albumBean);
            }else {
                if (!albumBean.isCheck()){
                    unSelectList.add(albumBean);
                }
            }
        }
        return unSelectList;
    }

    /**
     * 当前机型是否 为 华为手机
     */
    public static boolean isHuaweiDevice(){
        // Compares Build.MANUFACTURER ignoring case.
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI");
    }
    public static List<String> filterFile(List<FtpEntity> data) {
        if(isListNotEmpty(data)){
           // Maps entries to their source paths and keeps only those that exist, in input order.
           return data.stream().map(FtpEntity::getSource).filter(FtpUtils::isFileExist).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }
    public static boolean isFileExist(String path){
        // Null or "" gives false without touching the file system.
        if(isNotNull(path)){
            File file = new File(path);
            return  file.exists();
        }else {
            return false;
        }
    }
}
