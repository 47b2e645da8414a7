/*
 * Data item for a media list that also serves as an entry in a grouped list. getItemType returns
 * dateType, so a multi-item adapter picks its view type from it; TYPE_TITLE (1) and TYPE_PHOTO (2)
 * are the defined values. The receive-task constructors take fileName from the path. For type-2
 * entries whose file exists, they also compute an MD5 and an MD5-based name that keeps the
 * original extension. equals and hashCode use only md5Value, so beans with the same content
 * collapse to one in hash sets whatever their paths. The getProcessedDate helpers reshape a date
 * string that uses 年/月/日 markers.
 */
package com.torreren.tubo.ui.bean;

import androidx.databinding.BaseObservable;
import androidx.documentfile.provider.DocumentFile;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torreren.ftp.util.FtpUtils;
import com.torreren.tubo.utils.DCUtils;

import java.io.Serializable;
import java.util.Objects;

public class AlbumBean extends BaseObservable implements MultiItemEntity, Serializable {
    /**
     * Public, and also reachable through isCheck and setCheck; both paths change the same
     * selection flag.
     */
    public boolean isCheck=false;
    /**
     * Values for dateType. The receive constructors compare dateType with 2 to decide whether to
     * hash the file.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_PHOTO = 2;
    private String mTaskId;
    private String realPath;//真实路径  例：/storage/sdcard0/picture/pictrue.png
    private long fileUuid;//数据库ID
    private String fileName;//文件名称 例：pictrue.png
    private String filePath;//相对路径 例：picture/pictrue.png
    private String date;//日期
    private String uuid;//分组ID
    private int dateType;//组数据类型
    private int mStatus;//下载状态
    private boolean isVideo=false;
    public boolean isCollect=false;
    private int duration;//视频时长
    private String downUri="";
    private String svaeImagePath="";
    private boolean isUpload=true;
    private int type=0;
    private String uploadPath="";
    private String subTitle="";
    private String uploadUrl="";
    private boolean isUploadSuccess=false;
    private int finish=0;
    private DocumentFile subDocumentFile=null;
    /**
     * Stays empty unless a receive constructor found the file. While it is empty, equals matches
     * only the same instance.
     */
    private String md5Value="";
    /**
     * MD5 plus the lower-cased original extension, or the bare MD5 when the path has no extension.
     */
    private String md5FileName="";
    public boolean show=false;

    private long createdAt;//接收时间

    private int taskSumSize;//包括自己一共多少条数据

    private boolean isEdit;

    private boolean isServer;//是否是拉取文件用

    private int status;//下载失败的状态

    private boolean isAlbum;//是否是相册文件

    private String albumName;//相册目录

    private String devName;//设备名称
    private int receiveType;//文件接收类型
    private String platform;//来源类型
    private String transferType;//传输方式

    public AlbumBean() {
    }

    /**
     * Receive-task constructor. fileName comes from filePath. The MD5 fields, isAlbum and
     * albumName are set only when dateType is 2 and the file exists; otherwise they keep their
     * defaults: empty MD5 strings, false and null.
     */
    public AlbumBean(int dateType,String date,long createdAt,String filePath,String devName,boolean isAlbum,
                     String albumName,boolean isServer,int taskSumSize,String platform,int receiveType,String transferType) {
        this.dateType = dateType;
        this.createdAt = createdAt;
        this.taskSumSize = taskSumSize;
        this.date = date;
        this.filePath = filePath;
        this.isServer = isServer;
        this.fileName= FileUtils.getFileName(filePath);
        this.devName=devName;
        this.platform=platform;
        this.receiveType=receiveType;
        this.transferType=transferType;
        if(this.dateType ==2){
            if(FtpUtils.isFileExist(this.filePath)){
                // Hashes the whole file, so building a type-2 bean costs a full read of that file.
                String md5 = DCUtils.getFileMD5(filePath);
                // 无扩展名时后缀为空
                int dot = filePath.lastIndexOf(".");
                // Example: for /a/b/IMG.JPG the last dot comes after the last slash, so name is
                // .jpg. For /a.dir/file the last dot comes before the last slash, so name is
                // empty.
                String name= dot > filePath.lastIndexOf('/') ? filePath.substring(dot,filePath.length()).toLowerCase() : "";
                String md5Name = md5+name;
                this.md5Value=md5;
                this.md5FileName=md5Name;
                this.isAlbum = isAlbum;
                this.albumName = albumName;
            }
        }
    }
    /**
     * Same as the previous constructor, and it also records the download-failure status.
     */
    public AlbumBean(int dateType,String date,long createdAt,String filePath,String devName,boolean isAlbum,
                     String albumName,boolean isServer,int taskSumSize,String platform,int receiveType,String transferType,int status) {
        this.dateType = dateType;
        this.createdAt = createdAt;
        this.taskSumSize = taskSumSize;
        this.date = date;
        this.filePath = filePath;
        this.status = status;
        this.isServer = isServer;
        this.fileName= FileUtils.getFileName(filePath);
        this.devName=devName;
        this.platform=platform;
        this.receiveType=receiveType;
        this.transferType=transferType;
        if(this.dateType ==2){
            if(FtpUtils.isFileExist(this.filePath)){
                String md5 = DCUtils.getFileMD5(filePath);
                // 无扩展名时后缀为空
                int dot = filePath.lastIndexOf(".");
                String name= dot > filePath.lastIndexOf('/') ? filePath.substring(dot,filePath.length()).toLowerCase() : "";
                String md5Name = md5+name;
                this.md5Value=md5;
                this.md5FileName=md5Name;
                this.isAlbum = isAlbum;
                this.albumName = albumName;
            }
        }

    }
    /**
     * The database-backed constructors assign fields directly and compute no MD5, so a bean built
     * this way never equals any other instance.
     */
    public AlbumBean(long fileUuid, String fileName, String uuid, String filePath, String date, int dateType, int mStatus, int duration,boolean isCheck) {
        this.fileUuid = fileUuid;
        this.fileName = fileName;
        this.filePath = filePath;
        this.uuid = uuid;
        this.date = date;
        this.dateType = dateType;
        this.mStatus = mStatus;
        this.duration = duration;
        this.isCheck = isCheck;
    }
    public AlbumBean(long fileUuid, String fileName, String uuid, String filePath, String date, int dateType, int mStatus, int duration,boolean isCheck,String realPath) {
        this.fileUuid = fileUuid;
        this.fileName = fileName;
        this.filePath = filePath;
        this.uuid = uuid;
        this.date = date;
        this.dateType = dateType;
        this.mStatus = mStatus;
        this.duration = duration;
        this.isCheck = isCheck;
        this.realPath = realPath;
    }


    public AlbumBean(long fileUuid, String fileName, String uuid, String filePath, String date, int dateType, int mStatus, int duration,boolean isCheck,boolean isVideo,boolean isCollect) {
        this.fileUuid = fileUuid;
        this.fileName = fileName;
        this.filePath = filePath;
        this.uuid = uuid;
        this.date = date;
        this.dateType = dateType;
        this.mStatus = mStatus;
        this.duration = duration;
        this.isCheck = isCheck;
        this.isVideo=isVideo;
        this.isCollect=isCollect;
    }

    /**
     * Builds a header row that carries only its date and type.
     */
    public AlbumBean(String date, int dateType) {
        this.date = date;
        this.dateType = dateType;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMd5Value() {
        return md5Value;
    }

    public void setMd5Value(String md5Value) {
        this.md5Value = md5Value;
    }

    public String getMd5FileName() {
        return md5FileName;
    }

    public void setMd5FileName(String md5FileName) {
        this.md5FileName = md5FileName;
    }

    public long getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(long fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }



    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getItemType() {
        return dateType;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Serialises the bean with fastjson. Unlike toString, which prints only a fixed subset, this
     * output includes the MD5 and receive fields exposed through getters.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }


    public String getmTaskId() {
        return mTaskId;
    }

    public void setmTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    public String getDownUri() {
        return downUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

    public String getSvaeImagePath() {
        return svaeImagePath;
    }

    public void setSvaeImagePath(String svaeImagePath) {
        this.svaeImagePath = svaeImagePath;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    @Override
    public String toString() {
        return "AlbumBean{" +
                "mTaskId=" + mTaskId +
                ", fileUuid=" + fileUuid +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", date='" + date + '\'' +
                ", uuid='" + uuid + '\'' +
                ", dateType=" + dateType +
                ", mStatus=" + mStatus +
                ", isCheck=" + isCheck +
                ", duration=" + duration +
                ", isVideo=" + isVideo +
                ", isCollect=" + isCollect +
                ", downUri='" + downUri + '\'' +
                ", svaeImagePath='" + svaeImagePath + '\'' +
                ", isUpload=" + isUpload +
                ", type=" + type +
                ", uploadPath='" + uploadPath + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }


    public DocumentFile getSubDocumentFile() {
        return subDocumentFile;
    }

    public void setSubDocumentFile(DocumentFile subDocumentFile) {
        this.subDocumentFile = subDocumentFile;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        AlbumBean albumBean = (AlbumBean) object;
        // Two beans are equal when their non-empty MD5 strings match, whatever their paths, so a set keeps
        // one per content. A null md5Value set through the setter makes this throw.
        return !md5Value.isEmpty() && md5Value.equals(albumBean.md5Value);
    }



    @Override
    public int hashCode() {
        // Hashes the single field that equals compares, which keeps the equals/hashCode contract.
        // All beans with an empty MD5 share one hash value.
        return Objects.hash(md5Value);
    }

    /**
     * Swaps the year and month markers for dashes and drops the day marker, so YYYY年MM月DD日 becomes
     * YYYY-MM-DD.
     */
    public String getProcessedDate() {
        return this.date.replace("年","-").replace("月","-").replace("日","");
    }

    /**
     * Keeps the first seven characters and turns the year marker into a dash, giving YYYY-MM for a
     * four-digit year and two-digit month. A date shorter than seven characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getProcessedDateMon() {
        return this.date.substring(0, 7).replace("年","-");
    }

    /**
     * First four characters, which are the year in the YYYY年 format.
     */
    public String getProcessedDateYear() {
        return this.date.substring(0, 4);
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getTaskSumSize() {
        return taskSumSize;
    }

    public void setTaskSumSize(int taskSumSize) {
        this.taskSumSize = taskSumSize;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isServer() {
        return isServer;
    }

    public void setServer(boolean server) {
        isServer = server;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
