/*
 * Extracts the first frame of a video file through a native call and returns the path of the saved
 * frame. One shared instance holds a Gson parser used to read the native result, which is treated
 * as a JSON list of file names inside dirPath.
 */
package com.torreren.tubo.jna;

import android.util.Log;

import com.google.gson.Gson;
import com.torreren.tubo.library.TorrerenSdkLib;

import java.io.File;
import java.util.List;

public class VideoHandler {

    private Gson gson=new Gson();
    private static VideoHandler instance=new VideoHandler();
    private static String TAG = "VideoHandler";

    public static VideoHandler getInstance(){
        return instance;
    }

    /**
     * @param videoPath
     * 视频的原视频文件路径
     * @param videoTimes
     * 抽帧时间参数
     * @param dirPath
     * 保存首帧图片文件的文件夹路径
     * @return
     * 首帧图片文件路径，没有调用成功的时候会返回空
     */
    public String detectVideoFirstFrame(String videoPath,int videoTimes,String dirPath){
        TorrerenSdkLib.TORREREN_CONTENT_INFO contentInfo=new TorrerenSdkLib.TORREREN_CONTENT_INFO();
        int result = TorrerenSdkLib.INSTANCE.FrameExtraction(videoPath,videoTimes,dirPath,contentInfo,1);
        String framePath;
        if (result == 0){
            // On success the content string is parsed as a JSON list and its first entry is joined
            // onto dirPath. For a dirPath of /frames and an entry a.jpg, the result is
            // /frames/a.jpg.
            List list = gson.fromJson(contentInfo.content,List.class);
            framePath = dirPath + File.separator + (String) list.get(0);
        }else{
            Log.e(TAG, "获取视频首帧失败"+result);
            framePath = null;
        }
        // The content struct is released on both paths, after the path string has been built from
        // it.
        TorrerenSdkLib.INSTANCE.DestroyModuleJson(contentInfo);
        return framePath;
    }
}
