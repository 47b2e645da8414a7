/*
 * Builds the achievement medal list from database counts and preferences, records when each medal
 * was first reached, and turns reached medals into notification entries. getAllSceneUnOrderList
 * runs getNormalScene, getRememberPast, roveAllOverWorld, getBackUps and getOrderList in parallel
 * on a five-thread pool. It appends the four single medals after the seven scene medals and stamps
 * reach times from a MedalDbEntity cached as JSON under "STORE_MEDAL_TYPE_NUMBER". getMedalList
 * reorders that result so reached medals come first. getNotifyCompleteMedalList reads the medal
 * list held by TorrerenApp and, through getNotifyBean, maps each reached medal to a NotifyBean
 * whose read state comes from a per-user preference string of the form "time_state".
 */
package com.torreren.tubo.utils;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.event.bean.MedalBean;
import com.torreren.tubo.event.bean.MedalDbEntity;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.model.NotifyBean;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.TaskDBEntity;
import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.other_ftp.usb_db.UploadUSBFileDao;
import com.torreren.tubo.ui.bean.AchievementBean;
import com.torreren.tubo.ui.bean.IconName;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every member is static, so callers use the class directly and never create an instance.
 */
public class MedalHelper {

    private static final String TAG = "MedalHelper";

    public static HashMap<String,NotifyBean> medalKey = new HashMap<>();

    /**
     * A medal counts as reached when its current number is at least its limit. Reached medals are
     * inserted at index 0, so they come out in reverse source order, while unreached ones keep
     * theirs. For example, source [A reached, B not, C reached] gives [C, A, B].
     */
    public static List<MedalBean> getMedalList(){
        List<MedalBean>data = new ArrayList<>();
        List<MedalBean>allSceneUnOrderList = new ArrayList<>();
        try {
            allSceneUnOrderList = getAllSceneUnOrderList();
        }catch (Exception e){
            return new ArrayList<>();
        }

        // getAllSceneUnOrderList also returns an empty list on its own failure, so both paths end
        // here with nothing to sort.
        if (allSceneUnOrderList ==null||allSceneUnOrderList.size()==0){
            return data;
        }

        for (MedalBean bean: allSceneUnOrderList) {
            if (bean.getCurNumber()>=bean.getLimitNumber()){
                data.add(0, bean);
            }else {
                data.add(bean);
            }
        }
        return data;
    }

    /**
     * Uses the same reached test as getMedalList and logs each reached medal. A null list throws
     * NullPointerException from the for-each loop.
     */
    public static int getAllMedalCount(List<MedalBean> allSceneUnOrderList) {
        int count = 0;
        for (MedalBean bean: allSceneUnOrderList) {
            if (bean.getCurNumber()>=bean.getLimitNumber()){
                count++;
                Log.d(TAG, "Achievement medal  "+bean.getNickname()+" cur "+bean.getCurNumber()+
                    " limit "+bean.getLimitNumber());
            }
        }
        return count;
    }

    /**
     * Looks up a photo path for each icon id and wraps it in an AchievementBean. Ids whose lookup
     * fails the isNotEmpty check are skipped, so the result can hold fewer entries than ids
     * examined.
     */
    public static List<AchievementBean> byIconIdsToList(Long[] iconIdsList){
        List<AchievementBean>data = new ArrayList<>();
        if (!NotifyUiUtils.isNotEmpty(iconIdsList)||iconIdsList.length==0){
            return data;
        }
        // Only the first 20 ids are examined. For example, 35 ids means indices 0 to 19 are looked
        // up and the other 15 are ignored. Both branches do the same lookup and differ only in the
        // loop bound.
        if (iconIdsList.length>=20){
            for (int i = 0; i < 20; i++) {
                Long iconId = iconIdsList[i];
                String iconInfo = SqliteUtils.byScenceSearchDbPhotoPath(iconId);
                if (NotifyUiUtils.isNotEmpty(iconInfo)){
                    data.add(new AchievementBean(iconInfo));
                }
            }
        }else {
            for (int i = 0; i < iconIdsList.length; i++) {
                Long iconId = iconIdsList[i];
                String iconInfo = SqliteUtils.byScenceSearchDbPhotoPath(iconId);
                if (NotifyUiUtils.isNotEmpty(iconInfo)) {
                    data.add(new AchievementBean(iconInfo));
                }
            }
        }
        return data;
    }

    /**
     * Returns the JSON of the MedalDbEntity written at the end of getAllSceneUnOrderList, or ""
     * when nothing has been stored yet.
     */
    public static String getCacheStr() {
        return MyModulePreferences.getInstance().get("STORE_MEDAL_TYPE_NUMBER", "");
    }


    /**
     * The "浪迹天涯" medal opens the place list with classifyType 2. Every other medal opens the
     * detail screen with classifyType 3, its name, its current count as a string and its label id.
     * A medal with a null name throws NullPointerException here.
     */
    public  static void lookMore(MedalBean data){
        if (data.getName().equals("浪迹天涯")){
            ARouter.getInstance()
                    .build("/tubo/ClassifyLookActivity")
                    .withString("titleName", ResUtils.getString(R.string.common_place))
                    .withInt("classifyType", 2)
                    .navigation();

        }else {
            ARouter.getInstance()
                    .build("/tubo/ClassifyDetailsActivity")
                    .withInt("classifyType", 3)
                    .withString("classifyName", data.name)
                    .withString("classifyNumber", data.getCurNumber()+"")
                    .withInt("labelId", data.getLabelId())
                    .navigation();
        }
    }

    /**
     * Sets the fixed order of the seven scene medals. getNormalScene emits exactly one medal per
     * entry, in this order, and uses each entry as the query keyword.
     */
    public static List<String>getSortIndexList(){
        List<String>data = new ArrayList<>();
        data.add("合照");
        data.add("自拍");
        data.add("美食");
        data.add("动物");
        data.add("风景");
        data.add("宝宝");
        data.add("卡通");
        return data;
    }

    /**
     * Builds one medal per sort keyword. With no matching scene it adds a zero-count placeholder.
     * Otherwise it takes the first scene returned and counts the image ids stored in it.
     */
    public static List<MedalBean>getNormalScene(){
        List<String>sortList = getSortIndexList();
        List<MedalBean>data = new ArrayList<>();
        for (int i = 0; i < sortList.size(); i++) {
            String name = sortList.get(i);
            List<TiScene> tiScene = SqliteUtils.byKeyWordIndexScene(name);
            // Each of the seven keywords has a branch, so every keyword yields a placeholder. The
            // limit is 2000 for "风景" and "合照" and 1000 for the others.
            if (!NotifyUiUtils.isNotEmpty(tiScene)||tiScene.size()==0){
                if (name.equals("自拍")){
                    data.add(new MedalBean("自拍", "", ResUtils.getString(R.string.banner_narcissism),  1000,  0, 0,0, ""));
                }else if (name.equals("动物")){
                    data.add(new MedalBean("动物", "", ResUtils.getString(R.string.banner_cute_boby),  1000, 0, 0,0, ""));
                }else if (name.equals("美食")){
                    data.add(new MedalBean("美食", "", ResUtils.getString(R.string.banner_foodie),  1000, 0, 0,0, ""));
                }else if (name.equals("风景")){
                    data.add(new MedalBean("风景", "", ResUtils.getString(R.string.banner_mountains),  2000, 0, 0,0, ""));
                }else if (name.equals("合照")){
                    data.add(new MedalBean("合照", "", ResUtils.getString(R.string.banner_row),  2000, 0, 0,0, ""));
                }else if (name.equals("宝宝")){
                    data.add(new MedalBean("宝宝", "", ResUtils.getString(R.string.banner_childhood),  1000, 0, 0,0, ""));
                }else if (name.equals("卡通")){
                    data.add(new MedalBean("卡通", "", ResUtils.getString(R.string.banner_cartoon),  1000, 0, 0,0, ""));
                }
            }else {
                // Only the first matching scene is used; any further matches returned by the query
                // do not affect the count.
                TiScene firstScene = tiScene.get(0);
                String classifyName = firstScene.getName();
                // The Long label is narrowed to int. A scene with a null label throws
                // NullPointerException here.
                int labelId = (int) firstScene.getLabel().longValue();
                String iconItem = firstScene.getImgIds();
                int curNumber = 0;
                // imgIds holds a JSON array of ids, and the current count is its length. For
                // example, "[5,9,12]" gives curNumber 3. An empty or missing value leaves the
                // count at 0.
                if (NotifyUiUtils.isNotEmpty(iconItem)&&iconItem.length()!=0){
                    Long[] icons = GsonUtils.fromJson(firstScene.getImgIds(), Long[].class);
                    curNumber = icons.length;
                }
                String classifyTips = "";
                int count = 0;

                // This branches on the scene's own name, not on the query keyword. If that name
                // matches none of the seven, tips stay "" and count stays 0, so curNumber >= 0
                // makes the medal count as reached.
                if (classifyName.equals("自拍")){
                    classifyTips = ResUtils.getString(R.string.banner_narcissism);
                    count = 1000;
                }else if (classifyName.equals("动物")){
                    classifyTips = ResUtils.getString(R.string.banner_cute_boby);
                    count = 1000;
                }else if (classifyName.equals("美食")){
                    classifyTips = ResUtils.getString(R.string.banner_foodie);
                    count = 1000;
                }else if (classifyName.equals("风景")){
                    classifyTips = ResUtils.getString(R.string.banner_mountains);
                    count = 2000;
                }else if (classifyName.equals("合照")){
                    classifyTips = ResUtils.getString(R.string.banner_row);
                    count = 2000;
                }else if (classifyName.equals("宝宝")){
                    classifyTips = ResUtils.getString(R.string.banner_childhood);
                    count = 1000;
                }else if (classifyName.equals("卡通")){
                    classifyTips = ResUtils.getString(R.string.banner_cartoon);
                    count = 1000;
                }


                data.add(new MedalBean(classifyName, iconItem, classifyTips,  count, curNumber, labelId, firstScene.getTimestamp(), ""));
            }
        }
        return data;
    }

    //追忆往昔
    public static MedalBean getRememberPast(){
        // The count is the number of AI albums returned and the limit is 10, so 10 or more albums
        // means reached. The label id 8 is passed in both branches.
        List<IconName> list = SqliteUtils.queryAiAlbums();
        if (list!=null&&list.size()>0){
            // When albums exist, the full list plus the first album's date and image ids are
            // passed along for display.
            return new MedalBean("追忆往昔", "", ResUtils.getString(R.string.banner_recall), 10, list.size(), 8, 0, "",list,list.get(0).date,list.get(0).getImgIds());
        }else {
            // A null or empty query result is passed through as is, with a count of 0.
            return new MedalBean("追忆往昔", "", ResUtils.getString(R.string.banner_recall), 10, 0, 8, 0, "",list);
        }
    }

    //浪迹天涯
    public static MedalBean roveAllOverWorld() {
        // The count is the number of location entries returned and the limit is 20. The non-empty
        // branch uses a different MedalBean constructor and passes photos capped by
        // getTiPhotoList.
        List<IconName> list = SqliteUtils.location_8city();
        if (list!=null&&list.size()>0){
            List<AchievementBean> tiPhotoList = getTiPhotoList(list);
            return new MedalBean("浪迹天涯", ResUtils.getString(R.string.banner_rove_world), 20, list.size(), 2, 0, "",tiPhotoList);
        }else {
            return new MedalBean("浪迹天涯", "", ResUtils.getString(R.string.banner_rove_world), 20, 0, 2, 0, "", list);
        }
    }

    /**
     * Keeps at most the first 20 paths. For example, a list of 27 gives 20 AchievementBeans and a
     * list of 5 gives 5. A null list throws NullPointerException.
     */
    public static List<AchievementBean> getTiPhotoList(List<IconName> list) {
        List<AchievementBean>data = new ArrayList<>();
        int size = list.size();
        if (size>20){
            size = 20;
        }
        for (int i = 0; i < size; i++) {

            data.add(new AchievementBean(list.get(i).getPath()));
        }
        return data;
    }

    /**
     * Gathers all eleven medals and stamps first-reach times. It blocks the calling thread until
     * all five tasks finish, then persists the updated times.
     */
    public static List<MedalBean>getAllSceneUnOrderList(){
        // The cached entity starts empty, so on first use every reached medal gets the current
        // time as its first-reach time.
        String cacheStr = MedalHelper.getCacheStr();
        MedalDbEntity medalDbEntity =new MedalDbEntity();
        if (NotifyUiUtils.isNotNull(cacheStr)) {
            medalDbEntity = GsonUtils.fromJson(cacheStr, MedalDbEntity.class);
        }
        // 创建线程池
        ExecutorService executor = Executors.newFixedThreadPool(5);

        CompletableFuture<List<MedalBean>> topListFuture = CompletableFuture.supplyAsync(() -> getNormalScene(), executor);
        CompletableFuture<MedalBean> myListFuture = CompletableFuture.supplyAsync(() -> MedalHelper.roveAllOverWorld(), executor);
        CompletableFuture<MedalBean> tenListFuture = CompletableFuture.supplyAsync(() -> getRememberPast(), executor);
        CompletableFuture<MedalBean> backUpsFuture = CompletableFuture.supplyAsync(() -> getBackUps(), executor);
        CompletableFuture<MedalBean> orderFuture = CompletableFuture.supplyAsync(() -> getOrderList(), executor);
        // shutdown stops new submissions but lets the five tasks already submitted finish, so
        // their threads exit after this call.
        executor.shutdown();

        List<MedalBean>data  = new ArrayList<>();
        try {
            // Each get blocks until its task completes. A task that throws surfaces here as an
            // ExecutionException and is caught below, which makes the whole method return an empty
            // list.
            List<MedalBean> topList = topListFuture.get();
            // The variable names do not match their sources: myList holds getRememberPast's medal
            // and backStoreList holds roveAllOverWorld's.
            MedalBean myList = tenListFuture.get();
            MedalBean medalBean = backUpsFuture.get();
            MedalBean orderList = orderFuture.get();
            MedalBean backStoreList = myListFuture.get();
            // The order is fixed: seven scene medals, then "追忆往昔", "浪迹天涯", "备份专家" and "整理有序", for
            // eleven entries in all.
            topList.add(myList);
            topList.add(backStoreList);
            topList.add(medalBean);
            topList.add(orderList);
            data = topList;

            for (int i = 0; i < data.size(); i++) {
                MedalBean bean = data.get(i);
                String name = bean.getName();
                int curNumber = bean.getCurNumber();
                int limitNumber = bean.getLimitNumber();

                // Only reached medals get a show time. The first time a medal is reached, the
                // current time is stored in the entity and shown. After that the stored time is
                // reused, so the reach time stays the same across calls.
                if (curNumber>=limitNumber){
                    if (name.equals("自拍")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getNarcissismTime())){
                            medalDbEntity.setNarcissismTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());
                        }else {
                            bean.setShowTime(medalDbEntity.getNarcissismTime());
                        }
                    }else if (name.equals("动物")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getPetTime())){
                            medalDbEntity.setPetTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());
                        }else {
                            bean.setShowTime(medalDbEntity.getPetTime());
                        }
                    }else if (name.equals("美食")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getFoodieTime())){
                            medalDbEntity.setFoodieTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getFoodieTime());
                        }
                    }else if (name.equals("风景")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getMountainsTime())){
                            medalDbEntity.setMountainsTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getMountainsTime());

                        }
                    }else if (name.equals("浪迹天涯")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getRoveWorldTime())){
                            medalDbEntity.setRoveWorldTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getRoveWorldTime());

                        }
                    }else if (name.equals("合照")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getRowTime())){
                            medalDbEntity.setRowTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getRowTime());

                        }
                    }else if (name.equals("宝宝")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getChildhoodTime())){
                            medalDbEntity.setChildhoodTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getChildhoodTime());

                        }
                    }else if (name.equals("卡通")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getCartoonTime())){
                            medalDbEntity.setCartoonTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getCartoonTime());
                        }
                    }else if (name.equals("追忆往昔")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getRecallTime())){
                            medalDbEntity.setRecallTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getRecallTime());

                        }

                    }else if (name.equals("备份专家")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getBackupsTime())){
                            medalDbEntity.setBackupsTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getBackupsTime());
                        }
                    }else if (name.equals("整理有序")){
                        if (!NotifyUiUtils.isNotEmpty(medalDbEntity.getOrderTime())){
                            medalDbEntity.setOrderTime(NotifyUiUtils.getTimeFromTimestamp());
                            bean.setShowTime(NotifyUiUtils.getTimeFromTimestamp());

                        }else {
                            bean.setShowTime(medalDbEntity.getOrderTime());

                        }
                    }
                }

                // The entity is saved once, after the last element has been processed, so the save
                // includes every time set in this pass.
                if (i == data.size()-1){
                    MyModulePreferences.getInstance().update("STORE_MEDAL_TYPE_NUMBER",GsonUtils.toJson(medalDbEntity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return data;
    }




    //备份专家
    public static MedalBean getBackUps() {
        // Without a device name there is nothing to query, so a zero-count medal is returned.
        if (GlobalUse.device_name == null||GlobalUse.device_name.equals("")){
            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, 0, 8,0, "",null,null);
        }
        // The count is the number of finished USB upload records for the current user and device,
        // against a limit of 100000.
        ArrayList<UploadDBEntity> upList = UploadUSBFileDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                .queryUsbFinishFileData(GlobalUse.user_id, GlobalUse.device_name);
        if (!NotifyUiUtils.isNotEmpty(upList)||upList.size()==0){
            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, 0, 8,0, "",null,null);

        }else {
            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, upList.size(), 8,0, "",null,null);

        }
    }


    public static MedalBean getOrderList() {
        // The long delete count is narrowed to int, so values above Integer.MAX_VALUE wrap. The
        // limit is 200000.
        long deleteCount = SqliteUtils.getDeleteCount(ActivityManagerUtil.getInstance().getCurrentActivity());
        return new MedalBean("整理有序", "", ResUtils.getString(R.string.banner_order),  200000,(int) deleteCount, 8,0, "");
    }


    /**
     * Unlike getBackUps, the count here is the total file size of finished USB tasks, and the
     * per-task finished upload records are collected into one list.
     */
    public static MedalBean getBackUpStore(){
        if (GlobalUse.device_name == null||GlobalUse.device_name.equals("")){
            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, 0, 8,0, "",null,null);
        }
        ArrayList<TaskDBEntity> stotageTaskList = FTPTaskDao.getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                .queryAllDataUSBFinish(GlobalUse.user_id,GlobalUse.device_name);

        if (!NotifyUiUtils.isNotEmpty(stotageTaskList)||stotageTaskList.size()==0){

            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, 0, 8,0, "",null,null);
        }else {
            long curSize = 0;
            int size = stotageTaskList.size();
            ArrayList<UploadDBEntity>data = new ArrayList<>();
            // For each finished task, its finished upload records are appended and its file size
            // is added to the running total. For example, tasks of size 300 and 700 give a count
            // of 1000.
            for (int i = 0; i < size; i++) {
                TaskDBEntity taskDBEntity = stotageTaskList.get(i);
                Log.d(TAG, "size-----------"+taskDBEntity.getFile_size());
                ArrayList<UploadDBEntity> upList = UploadUSBFileDao
                        .getInstance(ActivityManagerUtil.getInstance().getCurrentActivity())
                        .queryFinishData(taskDBEntity.getTask_id(),GlobalUse.user_id,GlobalUse.device_name);
                if (upList!=null&&upList.size()!=0){
                    data.addAll(upList);
                }
                curSize +=taskDBEntity.getFile_size();
                // The medal is returned on the last iteration, after every task has been added.
                // The long total is narrowed to int at that point.
                if (i==size-1){
                    return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, (int) curSize, 8,0, "",null,data);
                }
            }
            return new MedalBean("备份专家", "", ResUtils.getString(R.string.banner_backups),  100000, 0, 8,0, "",null,null);
        }
    }



    /**
     * Works on the list already held by TorrerenApp and does not rebuild it. Only reached medals
     * with one of the eleven known names produce a notification.
     */
    public static List<NotifyBean> getNotifyCompleteMedalList() {
        List<MedalBean>data = TorrerenApp.getInstance().getMedalList();
        List<NotifyBean>notifyList = new ArrayList<>();
        if (!NotifyUiUtils.isNotEmpty(data)||data.size()==0){
            return notifyList;
        }
        for (int i = 0; i < data.size(); i++) {
            MedalBean bean =  data.get(i);
            // Each name branch ends in continue, so a medal yields at most one NotifyBean. A null
            // result from getNotifyBean, meaning the medal is hidden, is skipped.
            if (bean.getCurNumber()>=bean.getLimitNumber()){
                String name = bean.getName();
                if (name.equals("自拍")){
                    String msgContent = ResUtils.getString(R.string.banner_narcissism_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("动物")){
                    String msgContent = ResUtils.getString(R.string.banner_cute_boby_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("美食")){
                    String msgContent = ResUtils.getString(R.string.banner_foodie_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("风景")){
                    String msgContent = ResUtils.getString(R.string.banner_mountains_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("浪迹天涯")){
                    String msgContent = ResUtils.getString(R.string.banner_rove_world_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("合照")){
                    String msgContent = ResUtils.getString(R.string.banner_row_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("宝宝")){
                    String msgContent = ResUtils.getString(R.string.banner_childhood_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("卡通")){
                    String msgContent = ResUtils.getString(R.string.banner_cartoon_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }

                if (name.equals("备份专家")){
                    String msgContent = ResUtils.getString(R.string.banner_backups_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("整理有序")){
                    String msgContent = ResUtils.getString(R.string.banner_order_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
                if (name.equals("追忆往昔")){
                    String msgContent = ResUtils.getString(R.string.banner_recall_tips);
                    NotifyBean notifyBean = getNotifyBean(name, msgContent);
                    if (NotifyUiUtils.isNotEmpty(notifyBean)){
                        notifyList.add(notifyBean);
                    }
                    continue;
                }
            }
        }
        return notifyList;
    }

    /**
     * Reads the stored state under the key userId_medalName. The value has the form
     * unreadTime_state and defaults to "0_0" when absent. Global.netUserData and its user must be
     * set, or the id lookup throws.
     */
    public static NotifyBean getNotifyBean(String name,String msgContent){
        int user_id = Global.netUserData.getUser().getId();
        // 键为 用户id_成就名称，值为 未读时间_状态

        String cacheTime = SpUtils.getInstance().get(user_id+"_"+name, "0_0");
        // With no stored state, the bean gets the current time and false as its boolean argument.
        if (cacheTime.equals("0_0")){
            return new NotifyBean(0,"获得成就勋章","恭喜你,"+msgContent,"",0,0,name,false, System.currentTimeMillis());
        }else {
            // A stored value without "_" makes s[1] throw ArrayIndexOutOfBoundsException, and a
            // non-numeric time makes Long.parseLong throw NumberFormatException.
            String[] s = cacheTime.split("_");
            String unReadTime = s[0];
            String showOrHider = s[1];
            Log.d(TAG, "time =" +unReadTime+" action = "+showOrHider);
            // State "0" keeps the medal visible. For example, "12345_0" gives a bean with time
            // 12345 and true as its boolean argument. Any other state, such as "12345_1", returns
            // null, and the caller drops the medal.
            if (showOrHider.equals("0")){
                if (unReadTime.equals("0")){
                    return new NotifyBean(0,"获得成就勋章","恭喜你,"+msgContent,"",0,0,name,false, Long.parseLong(unReadTime));
                }else {
                    return new NotifyBean(0,"获得成就勋章","恭喜你,"+msgContent,"",0,0,name,true, Long.parseLong(unReadTime));

                }
            }else {
                return null;
            }
        }
    }

    //验证成就详情里面有没有未读消息
    public static NotifyBean verifyMedalNoReadMsg(List<NotifyBean> data) {
        if (!NotifyUiUtils.isNotEmpty(data)||data.size()==0){
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            NotifyBean ntBean = data.get(i);
            if (!ntBean.isRead()){
                return ntBean;
            }
        }
        return null;
    }

}
