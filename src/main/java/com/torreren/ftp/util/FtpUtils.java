/*
 * Static helpers for a Wi-Fi FTP transfer feature. Files are classified by extension, and
 * slash-separated transfer paths are parsed into FtpEntity objects; the path segments carry a user
 * or device id and an underscore-joined header of timestamp, receive type and file count.
 * jointFtpChangeUrl builds those paths in the other direction. Other helpers build UDP handshake
 * messages, format dates, read the Wi-Fi IPv4 address and create video cover thumbnails. Two
 * progress methods keep per-task counters in SPUtils under keys built from id and createdAt, so
 * they must be called once per transferred file; the client variant also sets the FtpTaskEntity
 * status through LitePal and FtpDb.
 */
package com.torreren.ftp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torreren.ftp.bean.FtpAlbumEntity;
import com.torreren.ftp.bean.FtpDevConnEntity;
import com.torreren.ftp.bean.FtpEntity;
import com.torreren.ftp.bean.FtpTaskBean;
import com.torreren.ftp.bean.FtpTaskEntity;
import com.torreren.ftp.bean.UdpEntity;
import com.torreren.ftp.bean.VideoEvent;
import com.torreren.ftp.common.FtpConstants;
import com.torreren.ftp.db.FtpDb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.litepal.LitePal;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FtpUtils {

    private static final String TAG = "FtpMonitor";
    /**
     * Tests for null only, so an empty string or an empty collection still counts as not empty.
     */
    public static boolean isNotEmpty(Object object) {
        return Optional.ofNullable(object).isPresent();
    }

    public static String getTransferType(String url) {
        // Checks "pictures_" first, then "QYSmartBackUp_", and treats any other non-null url, even
        // "", as "albums_"; only null gives "". For example
        // "/QYTransfer/abc/pictures_1700_2_3/a.jpg" gives "pictures_".
        return isNotEmpty(url) ? url.contains("pictures_") ? "pictures_" : url.contains("QYSmartBackUp_") ? "QYSmartBackUp_" : "albums_" : "";
    }

    /**
     * A url is valid only if it splits on "/" into exactly five parts, and null passes as valid.
     * The leading slash counts: "/QYTransfer/abc/pictures_1700_2_3/a.jpg" splits into "",
     * "QYTransfer", "abc", header and file name, which is the layout parseClientAndServerToBean
     * indexes.
     */
    public static boolean verifyPathIsValid(String url, String transferType) {
        boolean res = true;
        if (isNotEmpty(url) && url.split("/").length != 5) {
            res = false;
            Log.d(TAG, "外层路径不对");
        }
        return res;
    }

    /**
     * Puts action and uuid on the outer entity, and device details, the FTP port and the current
     * time on the value. Only a "response-auth" message with isAgree set gets the accept flag and
     * FTP login; other types leave those fields unset. msgType must not be null because equals is
     * called on it.
     */
    public static UdpEntity getUdpInfo(String msgType, String platform, String name, String ip, String id, String mac,
                                       String reason, boolean isAgree, String userId) {

        UdpEntity udpEntity = new UdpEntity();
        udpEntity.setAction(msgType);
        udpEntity.setUuid(id);
        UdpEntity.ValueDTO udpValues = new UdpEntity.ValueDTO();
        udpValues.setArch(FtpConstants.ARCH_TYPE);
        udpValues.setId(id);
        udpValues.setPlatform(platform);
        udpValues.setUserId(userId);
        udpValues.setName(name);
        udpValues.setIp(ip);
        udpValues.setMac(mac);
        udpValues.setVersion("4.3.0");
        udpValues.setMac(mac);
        udpValues.setTime(System.currentTimeMillis());
        udpValues.setReason(reason);

        udpValues.setPort(FtpConstants.FTP_PORT + "");
        if (msgType.equals("response-auth") && isAgree) {
            udpValues.setAccept(true);
            udpValues.setUser("admin");
            udpValues.setPassword("123456");
        }

        udpEntity.setValue(udpValues);

        return udpEntity;
    }

    /**
     * Builds the same message as getUdpInfo and also stores taskId on the value, so the reply can
     * be tied to a transfer task.
     */
    public static UdpEntity getUdpInfoSec(String msgType, String platform, String name, String ip, String id, String mac,
                                       String reason, boolean isAgree, String userId, long taskId) {

        UdpEntity udpEntity = new UdpEntity();
        udpEntity.setAction(msgType);
        udpEntity.setUuid(id);
        UdpEntity.ValueDTO udpValues = new UdpEntity.ValueDTO();
        udpValues.setArch(FtpConstants.ARCH_TYPE);
        udpValues.setId(id);
        udpValues.setPlatform(platform);
        udpValues.setUserId(userId);
        udpValues.setName(name);
        udpValues.setIp(ip);
        udpValues.setMac(mac);
        udpValues.setVersion("4.3.0");
        udpValues.setMac(mac);
        udpValues.setTime(System.currentTimeMillis());
        udpValues.setReason(reason);

        udpValues.setPort(FtpConstants.FTP_PORT + "");
        udpValues.setTaskId(taskId);
        if (msgType.equals("response-auth") && isAgree) {
            udpValues.setAccept(true);
            udpValues.setUser("admin");
            udpValues.setPassword("123456");
        }

        udpEntity.setValue(udpValues);

        return udpEntity;
    }

    public static boolean checkIsVideFile(String fName) {
        // The extension is the text after the last "." and is compared in lower case, so
        // "CLIP.MP4" matches. With no dot, lastIndexOf gives -1 and the whole name is compared, so
        // a bare "mp4" also counts as video.
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        boolean isVideo = end.equals("mov") || end.equals("mp4") || end.equals("avi") || end.equals("rmvb")
                || end.equals("mkv") || end.equals("flv") || end.equals("vob") || end.equals("3gp")
                || end.equals("webm") || end.equals("mpeg") || end.equals("mpg");
        return isVideo;
    }

    public static boolean checkIsImagesFile(String fName) {
        // Uses the same extension rule as checkIsVideFile, including the no-dot case, but against
        // the image extensions.
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        boolean isImg = end.equals("jpg") || end.equals("jpeg") || end.equals("webp") || end.equals("png")

                || end.equals("svg") || end.equals("gif") || end.equals("bmp") || end.equals("heic")
                || end.equals("emf") || end.equals("wmf");

        return isImg;
    }

    /**
     * 获取文件类型
     * @return 2 压缩包，0 图片，1 视频，-1 其他
     */
    public static int getFileType(String fName) {
        String ext = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        // "zip" is checked before the image and video lists. Any extension in none of them gives
        // -1.
        if (ext.equals("zip")) {
            return 2;
        }
        if (checkIsImagesFile(fName)) {
            return 0;
        }
        if (checkIsVideFile(fName)) {
            return 1;
        }
        return -1;
    }


    /**
     * 解析协议路径转为传输的对象
     * @param largeFilePath 协议路径
     * @param path 传输类型
     * @param udp 设备信息
     * @param isServer 是否为服务端
     * @param xHomePath 文件存储根路径
     * @return FtpEntity 组装的bean对象
     */
    public static FtpEntity parseUrlToBeanLocal(String largeFilePath, String path, FtpDevConnEntity udp, boolean isServer, String xHomePath) {
        // The path is appended to xHomePath at the next step, so a ".." segment could point
        // outside that root. Such paths raise IllegalArgumentException instead.
        if (hasParentSegment(largeFilePath)) {
            throw new IllegalArgumentException("Invalid path: " + largeFilePath);
        }
        String fileStorePath = xHomePath + largeFilePath;
        // Expects "/<userId>/<header>/<fileName>": the leading slash makes index 1 the user id, 2
        // the header and 3 the file name. Fewer segments throw ArrayIndexOutOfBoundsException at
        // the indexing below.
        String[] fnameSplit = largeFilePath.split("/");
        int fileType = getFileType(largeFilePath);
        String userId = fnameSplit[1];
        String[] fileFlag = fnameSplit[2].split("_");
        boolean isClassify = path.equals("pictures_");
        String photoName = "";
        String albumsName = "";
        long createdAt = 0;
        int receiveType = -1;
        int sumSize = 0;

        // A "pictures_" header needs four parts: "pictures_1700_2_5" gives createdAt 1700,
        // receiveType 2 and sumSize 5. Other types need five: "photos_1700_3_Trip_4" gives
        // photoName "Trip" and sumSize 4. Any other part count leaves createdAt 0, receiveType -1
        // and sumSize 0, and a non-numeric field throws NumberFormatException.
        if (isClassify) {
            if (fileFlag.length == 4) {
                createdAt = Long.parseLong(fileFlag[1]);
                receiveType = Integer.parseInt(fileFlag[2]);
                sumSize = Integer.parseInt(fileFlag[3]);
            }
        } else if (fileFlag.length == 5) {
            createdAt = Long.parseLong(fileFlag[1]);
            receiveType = Integer.parseInt(fileFlag[2]);
            // The name field goes to photoName or albumsName only for those exact types; for any
            // other type both stay "".
            if (path.equals("photos_")) {
                photoName = fileFlag[3];
            } else if(path.equals("albums_")) {
                albumsName = fileFlag[3];
            }
            sumSize = Integer.parseInt(fileFlag[4]);
        }

        String fileName = fnameSplit[3];

        // udp must not be null, because platform and device name are read from it.
        return new FtpEntity(path, fileName, createdAt, fileStorePath, "", "", receiveType, sumSize, udp.getPlatform(), fileType, photoName, albumsName, userId, udp.getName() , isServer);
    }

    /**
     * Returns false for null. Only segments exactly equal to "..", split on either slash kind, are
     * flagged, so "a/..b/c" passes.
     */
    private static boolean hasParentSegment(String relativePath) {
        if (relativePath == null) {
            return false;
        }
        for (String segment : relativePath.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取照片拍摄日期，无法获取时为文件修改日期
     * @param path 照片路径
     * @return 日期字符串，格式为 YYYY-MM-DD，失败时为空字符串
     */
    public static String getFileTime(String path) {
        String result = null;
        if (path != null) {
            try {
                // EXIF DateTime has the form "YYYY:MM:DD hh:mm:ss"; the date part has its colons
                // replaced, giving "YYYY-MM-DD".
                ExifInterface exifInterface = new ExifInterface(path);
                String exif = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                if (exif != null) {
                    result = exif.split(" ")[0];
                    result = result.replace(":", "-");
                } else {
                    // Without an EXIF date, the file's last-modified time is formatted in the
                    // local time zone and only the date part is kept.
                    File file = new File(path);
                    result = date2String(new Date(file.lastModified())).split(" ")[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any exception, or a null path, leaves result null, and it is returned as "".
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * 根据时间获取字符串
     * @param date 时间
     * @return 格式为 yyyy-MM-dd HH:mm:ss
     */
    public static String date2String(Date date) {
        // Creates a new formatter on every call rather than sharing one, because SimpleDateFormat
        // is not thread-safe. It uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 创建时间格式化
     * @param creatTime 创建时间戳（毫秒）
     * @return 格式为 yyyy-MM-dd
     */
    public static String date2String2(long creatTime) {
        // creatTime is in milliseconds since the epoch and is formatted in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(creatTime));
    }

    /**
     * 获取IP地址
     */
    public static String getIp(Context context) {
        // 获取wifi管理器
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // 得到IPV4地址 需要 &0xFF
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    /*
     * 将int类型的ip地址转为点符号分割的IPv4地址
     */
    private static String intToIp(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    /**
     * 创建文件夹，用于存储文件类型的文件
     */
    public static void createDir(Context context, String name) {
        // Does nothing when external storage is not mounted. The folder sits under the
        // app-specific external files directory, the result of mkdirs is ignored, and the log line
        // appears only when the folder did not already exist.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String path = context.getExternalFilesDir(null).getPath() + "/" + name;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
                Log.d(TAG, "createDir " + name);
            }
        }
    }

    /**
     * Gives the same output as date2String2, but takes a Date.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取视频某一帧的缩略图
     * @param videoPath 视频地址
     * @return 缩略图，失败时为 null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        //创建一个视频缩略图
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        File videoFile = new File(videoPath);
        // Runtime failures from setDataSource or frame extraction are printed and leave bitmap
        // null. The finally block releases the retriever on both success and failure, and swallows
        // an error from release itself.
        try {
            //设定视频路径
            retriever.setDataSource(videoFile.getPath());
            //设定第一帧
            bitmap = retriever.getFrameAtTime(0, 2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 根据文件名获取视频封面地址字符串
     * @param fname 文件名
     * @return 封面路径
     */
    public static String jointVideoCoverPath(String fname) {
        // Keeps the video's own extension: "clip.mp4" maps to "clip.mp4.png" under the cover
        // directory constant.
        return FtpConstants.DIR_VIDEOS_COVER_PATH + fname + ".png";
    }


    /**
     * 处理视频封面
     * @param entity 视频文件实体
     */
    public static void dealWithVideoCover(VideoEvent entity) {
        // Returns without work for a null entity, an empty path, a missing file or a non-video
        // file. A cover is made only if none exists yet, so repeated calls do not regenerate it.
        if (entity == null) {
            return;
        }
        String path = entity.getPath();
        if (path == null || "".equals(path)) {
            return;
        }
        if (!isFileExist(path)) {
            return;
        }
        // 视频文件
        if (getFileType(path) == 1) {
            String cover = jointVideoCoverPath(FileUtils.getFileName(path));
            // 视频封面不存在
            if (!isFileExist(cover)) {
                // 获取视频封面图
                Bitmap bitmap = getVideoThumbnail(path);
                if (bitmap != null) {
                    // 调整视频封面图尺寸
                    Bitmap coverBm = ImageUtils.scale(bitmap, 180, 180);
                    if (coverBm != null) {
                        ImageUtils.save(coverBm, cover, Bitmap.CompressFormat.PNG, 100, true);
                    }
                }
            }
        }
    }

    public static FtpTaskBean getFtpTaskBean(FtpTaskEntity ftpTaskEntity) {
        // The album flag comes from an exact match of transferType with "albums_"; a null
        // transferType throws.
        return new FtpTaskBean(
                ftpTaskEntity.isServer(),
                ftpTaskEntity.getCreatedAt(),
                ftpTaskEntity.getTransferType().equals("albums_"),
                ftpTaskEntity.getSumSize(),
                ftpTaskEntity.getDevName(),
                ftpTaskEntity.getClientIpAddress(),
                ftpTaskEntity.getResource()
        );
    }

    /**
     * 拼接FTP交互路径
     */
    public static String jointFtpChangeUrl(int transferType, String androidID, String userId, long time, int receiveType, int sumSize, String albumName) {
        // Type 0 fixes receive type 2, type 1 fixes 10 and nests the path under userId, and type 2
        // puts albumName first and uses the caller's receiveType. Other values give "". For
        // example, type 1 with androidID "abc", userId "u1", time 1700 and sumSize 3 gives
        // "QYSmartBackUp/u1/QYSmartBackUp_abc_1700_10_3", whose header fields 2, 3 and 4 are the
        // ones the parsers read.
        if (transferType == 0) {
            return "QYTransfer/" + androidID + "/pictures_" + time + "_2_" + sumSize;
        } else if (transferType == 1) {
            return "QYSmartBackUp/" + userId + "/QYSmartBackUp_" + androidID + "_" + time + "_10_" + sumSize;
        } else if (transferType == 2) {
            return "QYTransfer/" + androidID + "/" + albumName + "_" + time + "_" + receiveType + "_" + sumSize;
        }
        return "";
    }

    public static FtpEntity parseClientAndServerToBean(boolean isServer, String path, String devType, String devName, String realPath, String xHomePath) {

        // realPath is expected as "/<root>/<id>/<header>/<fileName>", the five-part form
        // verifyPathIsValid accepts, so index 2 is the user id and 4 the file name.
        String[] fnameSplit = realPath.split("/");

        int receiveType = -1;
        int sumSize = 0;
        int fileType = getFileType(realPath);
        String fileName = fnameSplit[4];
        String userId = fnameSplit[2];
        String flag = "";

        // For images, flag holds the capture or modified date of the stored file at xHomePath, or
        // "" if neither can be read.
        if (fileType == 0) {
            flag = getFileTime(xHomePath);
        }

        String photoName = "";
        String albumName = "";

        boolean isClassify = path.equals("pictures_");
        boolean isAlbums = path.equals("albums_");
        boolean isSmartBackup = path.equals("QYSmartBackUp_");

        long createdAt = 0;
        if (isClassify || isAlbums) {
            // Header "<name>_<createdAt>_<receiveType>_<sumSize>": "Trip_1700_3_4" gives albumName
            // "Trip" for albums. A parse error is printed, and fields already parsed keep their
            // values while the rest stay at their defaults.
            try {
                String[] values = fnameSplit[3].split("_");
                createdAt = Long.parseLong(values[1]);
                receiveType = Integer.parseInt(values[2]);
                sumSize = Integer.parseInt(values[3]);
                if (isAlbums) {
                    albumName = values[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isSmartBackup) {
            // Smart-backup headers have one more leading field, the device id, so the numbers sit
            // at indexes 2 to 4. This branch has no catch, so a malformed header throws to the
            // caller.
            String[] values = fnameSplit[3].split("_");
            createdAt = Long.parseLong(values[2]);
            receiveType = Integer.parseInt(values[3]);
            sumSize = Integer.parseInt(values[4]);
        }
        return new FtpEntity(path, fileName, createdAt, xHomePath, flag, "", receiveType, sumSize, devType, fileType, photoName, albumName, userId, devName, isServer);
    }

    /**
     * Null or empty input gives an empty list. Otherwise each record maps to one FtpEntity in the
     * same order, and userId is always "".
     */
    public static List<FtpEntity> albumConvertFtpEntity(List<FtpAlbumEntity> records) {
        List<FtpEntity> list = new ArrayList<>();
        if (records == null || records.isEmpty()) {
            return new ArrayList<>();
        }
        for (FtpAlbumEntity entity: records) {
            FtpEntity ftpEntity = new FtpEntity(entity.getTransferType(), entity.getFileName(), entity.getCreatedAt(), entity.getSource(), entity.getSelfieTime(), entity.getAddress(), entity.getReceiveType(), entity.getSumSize(), entity.getPlatform(), entity.getType(), entity.getPhotoName(), entity.getAlbumsName(), "", entity.getDevName(), entity.isServer());
            list.add(ftpEntity);
        }
        return list;
    }

    public static String getFileName(String path) {
        // Returns the text after the last "/". A path with no slash, or one ending in a slash,
        // gives "": "a/b.jpg" gives "b.jpg", but "b.jpg" gives "".
        int index = path.lastIndexOf("/");
        if (index != -1 && index < path.length() - 1) {
            return  path.substring(index + 1);
        } else {
            return "";
        }
    }

    public static boolean isNotNull(String str) {
        return str != null && !"".equals(str);
    }

    public static boolean isFileExist(String path) {
        return isNotNull(path) && new File(path).exists();
    }

    /**
     * 已接收文件夹中接受任务进度的判断
     */
    public static boolean verityIsReceiveSuccess(String realPath, String devType) {
        String[] fnameSplit = realPath.split("/");
        String id = fnameSplit[2];
        String[] values = fnameSplit[3].split("_");
        String transferType = getTransferType(realPath);
        int sumSize = 0;
        String createdAt = "";
        if (transferType.equals("albums_")) {
            sumSize = Integer.parseInt(values[3]);
            createdAt = values[1];
        } else if (transferType.equals("pictures_")) {
            sumSize = Integer.parseInt(values[3]);
            createdAt = values[1];
        } else if (transferType.equals("QYSmartBackUp_")) {
            sumSize = Integer.parseInt(values[4]);
            createdAt = values[2];
        }

        String createdAtKey = id + "_" + createdAt + "_" + devType;

        // A single-file task is complete on its first file, so the counter is never stored.
        if (sumSize == 1) {
            return true;
        }

        String value = SPUtils.getInstance().getString(createdAtKey, "0_" + sumSize);


        int count = Integer.parseInt(value.substring(0, value.indexOf("_"))) + 1;
        String newValue = count + "_" + sumSize;
        Log.d("XSocUdp", "key = "+ createdAtKey+" 接收进度 = " + newValue);

        // 如果接收的文件为最后一个文件，则删除
        if (count == sumSize) {
            SPUtils.getInstance().remove(createdAtKey);
            return true;
        }

        // 更新参数
        SPUtils.getInstance().put(createdAtKey, newValue);

        return false;
    }


    public static String extractStringBeforeLastSlash(String filePath) {
        // "a/b/c.jpg" gives "a/b". Input with no slash is returned unchanged.
        int lastSlashIndex = filePath.lastIndexOf('/');
        if (lastSlashIndex == -1) {
            return filePath;
        } else {
            return filePath.substring(0, lastSlashIndex);
        }
    }

    public static String getReceivePath(String result, String fullPath) {
        // result is used as a regular expression, so characters such as "." or "(" follow regex
        // rules, and every match is removed, not just a leading one.
        return fullPath.replaceAll(result, "");
    }

    /**
     * 客户端及服务端进度更新
     */
    public static boolean verityIsClientSuccess(String path) {
        String[] fnameSplit = path.split("/");
        String id = fnameSplit[2];
        String[] values = fnameSplit[3].split("_");
        String transferType = getTransferType(path);
        int sumSize = 0;
        String createdAt = "";
        if (transferType.equals("albums_")) {
            sumSize = Integer.parseInt(values[3]);
            createdAt = values[1];
        } else if (transferType.equals("pictures_")) {
            sumSize = Integer.parseInt(values[3]);
            createdAt = values[1];
        } else if (transferType.equals("QYSmartBackUp_")) {
            sumSize = Integer.parseInt(values[4]);
            createdAt = values[2];
        }

        String createdAtKey = id + "_" + createdAt + "_" + "client";

        // 只有一个文件时直接标记任务完成
        if (sumSize == 1) {
            // A one-file task is marked with status 2 at once, and no counter is stored.
            FtpTaskEntity ftpTaskEntity = LitePal.where("createdAt = ?",  "" + createdAt).findFirst(FtpTaskEntity.class);
            FtpDb.updateTaskStatus(ftpTaskEntity, 2);
            return true;
        }
        String value = SPUtils.getInstance().getString(createdAtKey, "0_" + sumSize);

        int count = Integer.parseInt(value.substring(0, value.indexOf("_"))) + 1;
        String newValue = count + "_" + sumSize;
        Log.d("XSocketClient", "key = "+ createdAtKey+" 接收进度 = " + newValue);

        // 如果接收的文件为最后一个文件，则删除
        if (count == sumSize) {
            FtpTaskEntity ftpTaskEntity = LitePal.where("createdAt = ?",  "" + createdAt).findFirst(FtpTaskEntity.class);
            FtpDb.updateTaskStatus(ftpTaskEntity, 2);
            SPUtils.getInstance().remove(createdAtKey);
            return true;
        } else if(count == 2) {
            FtpTaskEntity ftpTaskEntity = LitePal.where("createdAt = ?",  "" + createdAt).findFirst(FtpTaskEntity.class);
            FtpDb.updateTaskStatus(ftpTaskEntity, 1);
        }

        // 更新参数
        SPUtils.getInstance().put(createdAtKey, newValue);
        return false;
    }
}
