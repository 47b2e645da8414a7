/*
 * Updates task rows and upload-file rows, and counts upload-file rows, through DAOs taken from the
 * application's shared database session. The DAOs are resolved once, when the class loads. The
 * app's session must therefore exist before any method here is first used. Both update methods
 * query every row matching all given keys and overwrite fields on each match in turn.
 */
package com.torreren.tubo.usbUtils;

import android.util.Log;

import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.db.TiTaskDao;
import com.torreren.tubo.db.UploadFileInfoDao;
import com.torreren.tubo.model.TiTask;
import com.torreren.tubo.model.UploadFileInfo;

import java.util.List;

public class SqliteHelperUtils {
    private static final String TAG="SqliteHelperUtils";

    /**
     * Initialised once per class load and shared by every static method below.
     */
    private static final DaoSession mDaoSession = TorrerenApp.getmDaoSession();
    public static final TiTaskDao tiTaskDao = mDaoSession.getTiTaskDao();
    public static final UploadFileInfoDao fileInfoDao = mDaoSession.getUploadFileInfoDao();

    /**
     * 修改任务表的数据
     * @param sn
     * @param task_id 
     */
    public static void updateTask(String userid,String sn,String task_id,int finish,int success_size,int fail_size) {
        Log.d(TAG, "SN---->>>>"+sn);
        Log.d(TAG, "task_id-->>>"+task_id);
        Log.d(TAG, "finish-->>>"+finish);
        Log.d(TAG, "成功量-->>>"+success_size);
        Log.d(TAG, "失败量-->>>"+fail_size);

        // All three conditions are combined with AND. Several rows can match, and each is updated.
        // With no match nothing is written and no row is created.
        List<TiTask> list= tiTaskDao.queryBuilder() .where(TiTaskDao.Properties.User_id.eq(userid),TiTaskDao.Properties.Sn.eq(sn),TiTaskDao.Properties.Task_id.eq(task_id)).list();
        if (list!=null&&list.size()>0){
            Log.d(TAG, "任务大小-->>>"+list.size());

            for (TiTask tiTask : list) {
                tiTask.finish=finish;
                tiTask.success_size=success_size;
                tiTask.fail_size=fail_size;
                tiTaskDao.update(tiTask);
            }
        }
    }
    /**
     * 修改上传文件列表任务
     * @param userid
     * @param sn
     * @param task_id
     * @param filePath
     * @param fileName
     * @param finish
     */
    public static void updateFileInfo(String userid,String sn,String task_id,String filePath,String fileName,int finish) {
        // All five fields must be equal for a row to match. Only finish is overwritten on each
        // matching row.
        List<UploadFileInfo> list= fileInfoDao.queryBuilder() .where(UploadFileInfoDao.Properties.User_id.eq(userid),UploadFileInfoDao.Properties.Sn.eq(sn),UploadFileInfoDao.Properties.Task_id.eq(task_id),UploadFileInfoDao.Properties.FilePath.eq(filePath),UploadFileInfoDao.Properties.FileName.eq(fileName)).list();
        Log.d(TAG, "查询的数据量-->>>"+list.size());
        if (list!=null&&list.size()>0){

            for (UploadFileInfo tiTask : list) {
                tiTask.finish=finish;
                fileInfoDao.update(tiTask);
            }
        }
    }

    /**
     * 根据条件查询表数据
     * @param user_id
     * @param sn
     * @param task_id
     * @param finish
     * @return
     */
    public static int getCount(String user_id,String sn,String task_id,int finish){
        // The count is the size of the fetched list. For example, three matching rows with the
        // given finish value return 3. The descending timestamp order does not change the count.
        List<UploadFileInfo> list= TorrerenApp.getmDaoSession().getUploadFileInfoDao().queryBuilder()
                .where(UploadFileInfoDao.Properties.User_id.eq(user_id),UploadFileInfoDao.Properties.Sn.eq(sn),UploadFileInfoDao.Properties.Task_id.eq(task_id),UploadFileInfoDao.Properties.Finish.eq(finish))
                .orderDesc(UploadFileInfoDao.Properties.Timestamp)
                .list();
        if (list != null) {
            return list.size();
        }
        // Reached only when the query returned null instead of a list.
        return 0;
    }
}
