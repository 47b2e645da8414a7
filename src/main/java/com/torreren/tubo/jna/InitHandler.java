/*
 * Holds the shared model directory and download base URL used by every handler, and fetches
 * missing model files. init records the model directory in the static mModelPath, which
 * asyncModels uses as the prefix for every local file, so init should run before any handler's
 * init. For each missing file, asyncModels downloads it together with a companion .info file
 * holding an MD5 digest and compares the digests. On a first mismatch it deletes the file, asks
 * the media scanner to refresh and retries once; a second mismatch makes it give up. readDataFile
 * reads a small text file whole.
 */
package com.torreren.tubo.jna;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.torreren.tubo.util.AssetsUtils;
import com.torreren.tubo.util.AuthUtils;
import com.torreren.tubo.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * 鉴权和模型下载
 */
public class InitHandler {
    private final static String TAG = "TorrerenSDK JNA:Init";
    /**
     * Model names are appended directly to this base, so it needs a trailing slash for the joined
     * URL to name the file.
     */
    private static String MODEL_URL = "https://models.example/models/";
    /**
     * Static and shared by all handlers. Local paths are built by plain concatenation with the
     * file name, so the value needs a trailing separator.
     */
    public static String mModelPath =  "";
    private boolean hasAuth = false;

    public static String getModelUrl(){
        return MODEL_URL;
    }

    public static void setModelUrl(String url){
         MODEL_URL = url;
    }

    /**
     * SDK初始化，使用设备SN
     */
    public int init(String modelpath, String aikeyId, String aikeySecret){
        // Uses the device serial number from AuthUtils as the license string.
        String LicenseStr = AuthUtils.getDeviceSN();
        return init(modelpath,aikeyId, aikeySecret, LicenseStr);
    }


    /**
     * SDK初始化，记录模型路径
     */
    public int init(String modelPath, String aikeyId, String aikeySecret, String LicenseStr) {
        // Only the key and serial are logged, with the secret masked. The method stores the model
        // path and returns 0 with no further checks.
        Log.i(TAG,"算法初始化鉴权 "+"key="+aikeyId+",secret=***"+",sn="+LicenseStr);
        Log.d(TAG,"应用鉴权 JNA版本"+"v1.1.0 2021.6.8");
        mModelPath = modelPath;
        return 0;
    }


    /**
     * 下载模型文件
     */
    public static boolean asyncModels(Context context, String[] names)
    {
        // A null list fails. An empty array skips the loop and returns true.
        if(names==null) return false;
        try {
            for(String name : names)
            {
                Log.i(TAG,"开始下载: "+name );
                // A file that already exists is kept with no digest comparison. Only absent files
                // are downloaded.
                File model = new File(mModelPath+name);
                if(!model.exists()){
                    //download model
                    Log.i(TAG,"path1--:"+MODEL_URL+name);
                    Log.i(TAG,"path2--:"+mModelPath);
                    AssetsUtils.downloadFromNetwork(MODEL_URL+name,mModelPath);

                    String infourl =  MODEL_URL+name+".info";
                    String infopath =  mModelPath+name+".info";
                    AssetsUtils.downloadFromNetwork(infourl,mModelPath);
                    // The .info text is lowercased and trimmed before comparison, so letter case
                    // and surrounding whitespace in it do not matter.
                    String md5 = readDataFile(infopath).toLowerCase().trim();
                    String fileMd5 = FileUtils.getFileMd5(mModelPath+name);
                    // On a first mismatch the file is deleted, the media scanner is told of the
                    // removal, and both files are downloaded and compared once more.
                    if(!md5.equals(fileMd5)){
                        Log.i(TAG,"下载失败,模型md5不一致");
                        model.delete();
                        //文件删除后，通知媒体库刷新该文件
                        MediaScannerConnection.scanFile(context, new String[]{model.getPath()}, null, null);
                        Uri uri = Uri.fromFile(model);
                        Intent intentIn = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intentIn.setData(uri);
                        context.sendBroadcast(intentIn);
                        AssetsUtils.downloadFromNetwork(MODEL_URL+name,mModelPath);
                        AssetsUtils.downloadFromNetwork(infourl,mModelPath);
                        md5 = readDataFile(infopath).toLowerCase().trim();
                        fileMd5 = FileUtils.getFileMd5(mModelPath+name);
                    }
                    // A second mismatch deletes the file and fails the whole call, leaving any
                    // later names unprocessed.
                    if(!md5.equals(fileMd5)){
                        Log.i(TAG,"下载失败,模型md5不一致");
                        model.delete();
                        return false;
                    }
                    Log.i(TAG,"完成下载");
                }else{
                    Log.i(TAG,"文件已存在");
                }
            }
        }catch (Exception e){
            // Any exception from downloading, hashing or broadcasting stops the loop and returns
            // false.
            Log.i(TAG,"下载失败");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static String readDataFile(String filePath) {
        String content = "";
        FileInputStream inReader;
        try {
            inReader = new FileInputStream(filePath);

            // The whole file is read in one call into a buffer sized by available(). If an
            // exception occurs, it is logged and the initial content is returned.
            byte[] data = new byte[inReader.available()];
            inReader.read(data);
            content = new String(data);
            inReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", "readDataFile Error!" + e.getMessage());
        }
        return content;
    }
}
