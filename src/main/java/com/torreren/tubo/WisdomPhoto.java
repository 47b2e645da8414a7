/*
 * WisdomPhoto wraps a set of native image-analysis libraries behind Java methods. Most public
 * methods turn an Android Bitmap into bytes with AssetsUtils.BitmapToBytes and pass them, with
 * width, height, a pixel format of 0 and a rotation, to a private native method. They then turn
 * the native int status into a Java result. Features follow an init, run, destroy pattern: an Init
 * method loads models from a path, detect or infer methods process images, and a Destroy method
 * releases the native side; wherever a status is checked, 0 means success. Results come back
 * through arrays or objects (int[], long[], EmotionInfo, BlurInfo) that Java allocates and the
 * native call fills; most wrappers return them only on status 0 and otherwise give null or a
 * sentinel such as {0}, -1, 0L or false. init sends license data to the native layer, and the four
 * libraries are loaded by the static initializer when the class is first initialized.
 */
package com.torreren.tubo;

import android.graphics.Bitmap;
import android.util.Log;

import com.torreren.tubo.datatype.BlurInfo;
import com.torreren.tubo.datatype.EmotionInfo;
import com.torreren.tubo.model.Response;
import com.torreren.tubo.util.AssetsUtils;
import com.torreren.tubo.util.AuthUtils;

import java.util.List;

/**
 * Each feature group has its own native Init and Destroy calls. A run method should be called
 * between the Init and Destroy of its own group, not another group's.
 */
public class WisdomPhoto {

    /**
     * Shared tag for every Log.d and Log.e call in the class.
     */
    private static final String TAG = "TorrerenSDK WisdomPhoto";

    /**
     * Forward type that InitMask hands to MaskInit; InitObject passes the same value 3 as a
     * literal.
     */
    private static final int DEFAULT_FORWARD_TYPE = 0x3;
    /**
     * Same value as the literal 0 passed as the pixel-format argument by every image call whose
     * native method has a pixel-format parameter. BeautyInfer has no such parameter; its 0 goes
     * into the angel slot.
     */
    private static final int DEFAULT_IMAGE_FORMAT = 0x0;

    static {

        // One try covers all four loads, so if one library fails to link, the ones after it are
        // not attempted. The error is printed and swallowed, class initialization still completes,
        // and native methods whose library did not load throw UnsatisfiedLinkError when they are
        // called.
        try {

            System.loadLibrary("android_tubo");
            System.loadLibrary("torreren_tubo");
            System.loadLibrary("nriqa");
            System.loadLibrary("FaceExpresRec");

        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts false and is set only by init, to whether the license code was 0 or 1.
     */
    boolean hasAuth = false;

    /**
     * 应用鉴权
     *
     * @param appId     授权码
     * @param appSecret 授权秘钥
     * @param LicenseData  消息认证码
     * @return 授权码 =0 或 =1 时视为授权成功
     */
    public int init(String appId, String appSecret, String LicenseData) {

        // The native license check runs first. Its code decides hasAuth and is also returned
        // unchanged, so callers can see codes other than 0 and 1. Example: a code of 1 sets
        // hasAuth to true and init returns 1; a code of 2 sets it to false and returns 2.
        int flag = SetLicense(appId, appSecret, LicenseData);
        Log.d(TAG, "应用鉴权 版本v1.1.0 2021.6.8");
        hasAuth = (flag == 0 || flag == 1);
        // Called for every outcome, not only success, after hasAuth is updated. The raw flag is
        // what gets passed on.
        AuthUtils.Report(flag); //上报授权信息，成功/失败
        return flag;
    }


//======================================   年龄检测 =====================================================


    /**
     * 年龄检测初始化
     *
     * @param modelPath 模型文件目录绝对路径
     * @return true 成功
     */
    public boolean AgeInit(String modelPath) {
        Log.d(TAG, "年龄检测初始化 Path-->" + modelPath);
        // Status 0 is the only success value; any other code, positive or negative, makes AgeInit
        // return false.
        int initResult = AgeGenderInit(modelPath);
        Log.d(TAG, "年龄检测初始化 initResult=" + initResult);
        Log.d(TAG, "年龄检测初始化->" + (initResult == 0 ? "成功" : "失败"));

        return initResult == 0;
    }

    /**
     * 表情检测初始化
     *
     * @param modelPath 模型文件目录绝对路径
     * @return true 成功
     */
    public boolean EmoInit(String modelPath) {
        Log.d(TAG, "表情检测初始化 Path-->" + modelPath);
        // Uses the native EmotionInit, a separate entry from AgeInit's AgeGenderInit, so each
        // detector needs its own Init and Destroy call.
        int initResult = EmotionInit(modelPath);
        Log.d(TAG, "表情检测初始化 initResult=" + initResult);
        Log.d(TAG, "表情检测初始化  ->" + (initResult == 0 ? "成功" : "失败"));

        return initResult == 0;
    }


    /**
     * 年龄检测 释放资源
     */
    public void AgeDestroy() {

        // The native status is only logged. The method returns nothing, so a caller cannot detect
        // a failed release.
        int destroyResult = AgeGenderDestroy();
        Log.d(TAG, destroyResult == 0 ? "AgeGenderDestroy 成功" : "AgeGenderDestroy 失败");
    }

    /**
     * 情绪检测 释放资源
     */
    public void EmoDestroy() {

        int destroyResult = EmotionDestroy();
        Log.d(TAG, destroyResult == 0 ? "EmotionDestroy 成功" : "EmotionDestroy 失败");
    }

    /**
     * @param bitmap    输入的Bitmap
     * @param rotation  普通图片默认0
     * @return 失败或图片为空时为 {0}，否则为识别出的 年龄 性别
     */
    public int[] AgeGenderDetect(Bitmap bitmap, int rotation) {


        // A null bitmap returns the one-element {0} without touching the native side. Success
        // returns a two-element array, so an array length of 1 versus 2 separates failure from a
        // result.
        if (bitmap == null) return new int[] {0};

        Log.d(TAG,"bitmap:"+bitmap.getWidth()+"*"+bitmap.getHeight());
        // Two-int output that AgeGenderDetect fills; the Javadoc names the slots age, then gender.
        int[] age_gender = new int[2];
        // Arguments follow the native parameter order: converted bytes, width, height, pixel
        // format 0, the caller's rotation, then the output array.
        int iRet = AgeGenderDetect(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation,age_gender);
        Log.d(TAG, "年龄检测结果->" + (iRet == 0 ? "成功" : "失败"));

        // On a non-zero status age_gender is discarded and the {0} sentinel is returned instead.
        if (iRet == 0) {
            return age_gender;
        } else {
            return new int[] {0};
        }
    }

    /**
     * 年龄检测 默认旋转角度为0
     *
     * @param bitmap bitmap格式图片
     * @return 失败或图片为空时为 {0}，否则为识别出的 年龄 性别
     */
    public int[] AgeGenderDetect(Bitmap bitmap) {

        // Delegates with rotation 0, the value the two-argument overload's Javadoc gives for
        // ordinary images.
        return AgeGenderDetect(bitmap, 0);
    }

    /**
     * 表情检测
     *
     * @param bitmap 需要探测的Bitmap 图片
     * @param rotation    图片会旋转角度
     * @return int[0]->表情值，失败或图片为空时为 {0}
     */
    public int[] EmotionDetect(Bitmap bitmap, int rotation) {
        // Unlike AgeGenderDetect, success and failure both produce one-element arrays here. A
        // returned {0} can therefore be a failure or a native emotion value of 0; only the log
        // line shows the status.
        if (bitmap == null) return new int[] {0};

        Log.d(TAG,"bitmap:"+bitmap.getWidth()+"*"+bitmap.getHeight());
        int[] emotion = new int[1];
        int iRet = EmotionDetect(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation,emotion);
        Log.d(TAG,"表情检测结果->" + (iRet == 0 ? "成功" : "失败"));

        if (iRet == 0) {
            return emotion;
        } else {
            return new int[] {0};
        }
    }

    /**
     * 设置美颜强度
     *
     * @param level 美颜强度
     */
    public void SetBeautyLevel(int level) {

        // Sends the level to the native SetStandard. BeautyInfer also passes a level of its own
        // with each call.
        int ret = SetStandard(level);
        Log.d(TAG, ret == 0 ? "SetStandard 成功" : "SetStandard 失败");
    }


    /**
     * @param bitmap 原始图片
     * @param level  美颜强度
     * @return 返回 美颜处理过的像素数组 失败则返回NULL
     */
    public int[] BeautyInfer(Bitmap bitmap,int level) {

        // Requires a non-null bitmap, because its width and height are read before anything else.
        Log.d(TAG, "BeautyInfer width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight());
        byte[] arr_bitmap = AssetsUtils.BitmapToBytes(bitmap);
        // One int per pixel: a 1080x1920 bitmap gives 2,073,600 entries. The product is computed
        // in int arithmetic.
        int[] dst = new int[bitmap.getHeight() * bitmap.getWidth()];
        // The argument order differs from the detectors: the output array comes second, then
        // width, height, a 0 in the angel slot, and the level last.
        int ret = BeautyInfer(arr_bitmap, dst,bitmap.getWidth(), bitmap.getHeight(), 0,level);

        if (ret == 0) {
            return dst;
        }

        return null;
    }

//================================================ 口罩识别 ======================================================

    /**
     * 口罩识别初始化
     *
     * @param modelPath 模型文件所在的目录的绝对路径
     * @return true 成功
     */
    public boolean InitMask(String modelPath) {
        Log.d(TAG, "口罩检测初始化 Path-->" + modelPath);
        // The forward type is fixed at DEFAULT_FORWARD_TYPE (3).
        int ret = MaskInit(modelPath, DEFAULT_FORWARD_TYPE);
        Log.d(TAG, "口罩检测初始化 initResult=" + ret);
        Log.d(TAG, "口罩检测初始化 ->" + (ret == 0 ? "成功" : "失败"));


        return ret == 0;
    }

    /**
     * @param bitmap   输入的图片
     * @param rotation 输入的图片会被旋转的角度
     * @return 识别的结果 失败或图片为空返回null
     */
    public int[] MaskDetect(Bitmap bitmap, int rotation) {

        // Returns null, not {0} as AgeGenderDetect does, both for a null bitmap and for a non-zero
        // native status, so callers must null-check the result.
        if (bitmap == null) return null;

        Log.d(TAG, "MaskDetect bitmap:" + bitmap.getWidth() + "*" + bitmap.getHeight());
        // One-slot array for the native scores output; this single value is all that is returned.
        int[] rets = new int[1];
        int ret = MaskDetect(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation, rets);

        if (ret == 0) {

            return rets;
        }

        return null;
    }


    /**
     * 口罩识别 释放资源
     */
    public void DestroyMask() {

        int ret = MaskDestroy();
        Log.d(TAG, ret == 0 ? "DestroyMask 成功" : "DestroyMask 失败");
    }




    //-----------------------------------------------------------------------------------------------------
    //==================================     人脸特征 ==================================================

    //----------------------------------------------------------------------------------------------------


    /**
     * 进行人脸特征值提取初始化
     *
     * @param modelPath    模型文件的路径
     * @param forward_type 模型类型 只接受0或1
     * @return true 成功 false失败
     */
    public boolean InitFeature(String modelPath, int forward_type) {
        // Rejects any forward_type outside {0, 1} before the native call. For example, 2 logs the
        // message and returns false, and FeatureInit is never reached.
        if (!(forward_type == 0 || forward_type == 1)) {
            Log.d(TAG, "模型类型参数不正确");
            return false;
        }

        Log.d(TAG, "特征值提取初始化");
        int initResult = FeatureInit(modelPath, forward_type);
        Log.d(TAG, "特征值提取初始化 initResult=" + initResult);
        Log.d(TAG, "特征值提取初始化->" + (initResult == 0 ? "成功" : "失败"));

        return initResult == 0 ? true : false;
    }


    /**
     * 特征值提取初始化
     *
     * @param modelPath 模型文件的路径
     * @return true 成功
     */
    public boolean InitFeature(String modelPath) {
        // Defaults forward_type to 0, which passes the range check in the two-argument overload.
        return InitFeature(modelPath, 0);
    }


    /**
     * 人脸特征值提取
     *
     * @param bitmap     输入的图片
     * @param pointCoord 人脸关键点坐标
     * @param faceCoord  人脸框坐标
     * @return 0 ：抽取成功  其他：抽取失败 图片为空返回-1
     */
    public int ExtractFeature(Bitmap bitmap, float[] pointCoord, float[] faceCoord) {

        // Supplies 300f for the reserve argument; the four-argument overload does the null check
        // and the conversion.
        return ExtractFeature(bitmap, pointCoord, faceCoord, 300f);
    }


    /**
     * 人脸特征值提取
     *
     * @param bitmap     bitmap格式图片
     * @param pointCoord 人脸关键点坐标
     * @param faceCoord  人脸框坐标
     * @param reserve    保留参数 三参数重载默认300f
     * @return 0 ：抽取成功  其他：抽取失败 图片为空返回-1
     */
    public int ExtractFeature(Bitmap bitmap, float[] pointCoord, float[] faceCoord, float reserve) {


        // -1 is this wrapper's own code for a null bitmap. Any other return is the native
        // ExtractFeature status, passed through unchanged.
        if (bitmap == null) return -1;

        Log.d(TAG, "bitmap:" + bitmap.getWidth() + "*" + bitmap.getHeight());
        // pointCoord and faceCoord go to the native call as given, without null or length checks
        // here.
        return ExtractFeature(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0x0
                , pointCoord, faceCoord, reserve);
    }


    /**
     * 人脸特征值提取资源释放
     */
    public void DestroyFeature() {
        int destroyResult = FeatureDestroy();
        Log.d(TAG, destroyResult == 0 ? "DestroyFeature 成功" : "DestroyFeature 失败");
    }

    //----------------------------------------------------------------------------------------------------


    /**
     * 表情识别初始化
     *
     * @param modelPath 模型所在的目录的绝对路径
     * @param emoFilter 表情过滤参数
     * @param forward_Type 模型类型 两参数重载默认1
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenEmotionInit(String modelPath, int emoFilter,int forward_Type) {

        Log.d(TAG, "表情识别 初始化");
        // Uses FaceExpressRecInit, a different native entry from EmoInit's EmotionInit, so the two
        // emotion paths are initialized and released separately.
        int initResult = FaceExpressRecInit(modelPath,emoFilter,forward_Type);
        Log.d(TAG, "表情识别 TorrerenFaceExpressRecInit=" + initResult);
        Log.d(TAG, "表情识别->" + (initResult == 0 ? "成功" : "失败"));

        return initResult == 0;
    }


    /**
     * 表情识别初始化
     *
     * @param modelPath 模型所在的目录的绝对路径
     * @param emoFilter 表情过滤参数
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenEmotionInit(String modelPath, int emoFilter) {

        return TorrerenEmotionInit(modelPath,emoFilter,1);
    }


    /**
     * 表情识别初始化
     *
     * @param modelPath 模型所在的目录的绝对路径
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenEmotionInit(String modelPath) {

        // Defaults emoFilter to 3 and, through the two-argument overload, forward_Type to 1. A
        // call with only a path therefore reaches FaceExpressRecInit(modelPath, 3, 1).
        return TorrerenEmotionInit(modelPath,3);
    }

    /**
     * 表情识别，单图
     *
     * @param bitmap 原始图片 默认旋转角度为0
     * @param detecRect  人脸框坐标
     * @return 识别结果 失败或图片为空返回null
     */
    public EmotionInfo TorrerenEmotionTransfer(Bitmap bitmap, int[] detecRect) {

        return TorrerenEmotionTransfer(bitmap, 0, detecRect);
    }

    /**
     * 表情识别，单图
     *
     * @param bitmap 原始图片
     * @param angle 图片旋转角度
     * @param detecRect  人脸框坐标
     * @return 识别结果 失败或图片为空返回null
     */
    public EmotionInfo TorrerenEmotionTransfer(Bitmap bitmap, int angle, int[] detecRect) {

        // detecRect is not checked here; it reaches the native call as rect_info together with the
        // bitmap's bytes.
        if (bitmap == null) return null;

        // A new EmotionInfo for each call, which the native side fills. It is returned only when
        // the status is 0.
        EmotionInfo emotion = new EmotionInfo();
        int ret = FaceExpressRecRun(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, angle, detecRect, emotion);

        if (ret == 0) {
            return emotion;
        } else {
            // The failure code is appended to the log, and control then falls through to return
            // null.
            Log.d(TAG, "表情识别 FaceExpressRecRun -> " + "失败" + ret);
        }

        return null;
    }

    /**
     * 表情识别资源释放
     */
    public void TorrerenEmotionDestroy() {
        int destroyResult = FaceExpressRecDestroy();
        Log.d(TAG, "场景识别 SceneDestroy->" + (destroyResult == 0 ? "成功" : "失败"));
    }


    /**
     * 计算两人的人脸相似度
     *
     * @param base1 人脸特征值数组Base1
     * @param base2 人脸特征值数组Base2
     * @return 相似度
     */
    public float CalculateSimilarity(float[] base1, float[] base2) {

        // Delegates to the private native overload of the same name, chosen by the extra float
        // argument, with 0.5f as thresh. The float result is returned unchanged.
        return CalculateSimilarity(base1, base2, 0.5f);
    }

    /**
     * 人脸聚类 阈值0.51
     *
     * @param list       特征值数组的集合
     * @param scores     聚类分值
     * @return 聚类的结果
     */
    public int[] TorrerenFaceCluster(List<float[]> list, float[] scores) {

        // Threshold 0.51f; scores is passed through to the three-argument overload untouched.
        return TorrerenFaceCluster(list, 0.51f, scores);
    }


    /**
     * 人脸聚类
     *
     * @param list       特征值数组的集合
     * @param threshold  聚类阈值
     * @param scores     聚类分值
     * @return 聚类结果，长度为 list.size()+1
     */
    public int[] TorrerenFaceCluster(List<float[]> list, float threshold, float[] scores) {

        // One slot larger than the input count: 4 features give an int[5]. An empty list gives
        // int[1] and a zero-length feature array.
        int[] clusterResult = new int[list.size() + 1];
        float[][] features = new float[list.size()][];

        // Copies references, not values, into a plain array for the native call, so the native
        // side receives the caller's own float[] objects.
        for (int i = 0; i < list.size(); i++) {
            features[i] = list.get(i);
        }

        // The float[][] is passed to an Object[] parameter through array covariance. clusterResult
        // is returned only when iRet is 0; a non-zero code returns null.
        int iRet = FaceCluster(list.size(), features, clusterResult, scores, threshold);
        Log.d(TAG,iRet == 0 ? "人脸聚类成功" : "人脸聚类失败");

        return iRet == 0 ? clusterResult : null;

    }

    /**
     * 人脸增量聚类
     *
     * @param base_list        特征值数组的集合
     * @param old_list         旧的聚类结果
     * @param new_features     增量聚类新添加的的特征值数组集合
     * @param thresh           聚类阈值
     * @param old_result       传给底层的分值数组
     * @return 人脸新聚类结果
     */
    public int[] TorrerenFacePREFaceCluster(List<float[]> base_list,int[] old_list ,List<float[]> new_features,
                                         float thresh, float[] old_result) {

        // old_list is forwarded unchanged; only the label array is built here.
        int length = base_list.size();
        int[] old_label = new int[length];
        // 类标从1开始编号
        for (int i = 0 ; i < length ; i++){
            // Base entry i gets label i + 1, so three base features give {1, 2, 3} and each base
            // feature gets its own label.
            old_label[i] = i + 1;
        }
        // Calls the six-argument overload, with the generated labels inserted as the second
        // argument.
        return TorrerenFacePREFaceCluster(base_list,old_label,old_list,new_features,thresh, old_result);
    }

    /**
     * 人脸增量聚类
     * @param base_list        特征值数组的集合
     * @param old_label        旧的聚类结果的类标id
     * @param old_list         旧的聚类结果
     * @param new_features     增量聚类新添加的的特征值数组集合
     * @param thresh           聚类阈值
     * @param old_result       传给底层的分值数组
     * @return 人脸新聚类结果
     */
    public int[] TorrerenFacePREFaceCluster(List<float[]> base_list,int[] old_label ,int[] old_list ,List<float[]> new_features,
                                                float thresh, float[] old_result) {

        int baseCount = base_list.size();
        int newCount = new_features.size();
        // Room for every base and new feature plus one: 3 base and 2 new features give an int[6].
        int[] result = new int[baseCount+newCount +1];

        // Both lists are copied into plain float[][] arrays that are passed as the Object[]
        // parameters, as in TorrerenFaceCluster.
        float[][] baseFeats = new float[baseCount][];
        for (int i = 0; i < baseCount; i++) {
            baseFeats[i] = base_list.get(i);
        }

        float[][] newFeats = new float[newCount][];
        for (int i = 0; i < newCount; i++) {
            newFeats[i] = new_features.get(i);
        }

        // The result array is returned only when iRet is 0; a non-zero code returns null.
        int iRet = PREFaceCluster(baseFeats,old_label,old_list,newFeats,result,old_result,thresh);
        Log.d(TAG,iRet == 0 ? "人脸增量聚类成功" : "人脸增量聚类失败");

        return iRet == 0 ? result : null;

    }

    //----------------------------------------------------------------------------------------------------


    /**
     * 视频场景识别初始化
     *
     * @param folderPath    模型文件所在文件夹的绝对地址
     * @param lua_filter    lua过滤
     * @return true-初始化成功 false-初始化失败
     */
    public boolean InitSceneSingle(String folderPath, int lua_filter) {

        Log.d(TAG, "场景识别 初始化");
        // lua_filter reaches the native SceneInit as its filterCode argument.
        int initResult = SceneInit(folderPath,lua_filter);
        Log.d(TAG, "场景识别 initResult=" + initResult);
        Log.d(TAG, "场景识别->" + (initResult == 0 ? "成功" : "失败"));

        return initResult == 0;
    }

    /**
     * 视频场景识别
     * @param bitmap 需要探测的Bitmap 图片
     * @param rotation  图片旋转角度
     * @return 识别结果 int[2]，失败返回null
     */
    public int[] SceneDetectSingle(Bitmap bitmap, int rotation) {

        // Requires a non-null bitmap, because its width is read for the log before the native
        // call.
        Log.d(TAG, "SceneDetect 场景识别开始");
        // Wall-clock start for the elapsed milliseconds logged after SceneDetect.
        long startTime = System.currentTimeMillis();

        Log.d(TAG, "SceneDetect ==> Bitmap:" + bitmap.getWidth() + "*" + bitmap.getHeight() + ",    rotation=" + rotation);
        // Two-int output filled by SceneDetect and returned only on status 0.
        int[] res = new int[2];
        int detectResult = SceneDetect(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation,res);
        Log.d(TAG, "SceneDetect 场景识别结束,耗时：" + (System.currentTimeMillis() - startTime));

        if (detectResult == 0) {
            return res;
        } else {
            return null;
        }
    }

    /**
     * 视频场景识别  释放资源
     */
    public void DestroySceneSingle() {

        int destroyResult = SceneDestroy();
        Log.d(TAG, "场景识别 SceneDestroy->" + (destroyResult == 0 ? "成功" : "失败"));
    }

    //----------------------------------------------------------------------------------------------------


    /**
     * 场景识别 multiScene
     * @param modelPath      模型文件所在目录的绝对路径
     * @param preset_companyId     模型类型
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenMultiSceneInit(String modelPath , int preset_companyId) {

        Log.d(TAG, "场景识别 v2 初始化");
        // preset_companyId goes straight to the native InitScene. That init pairs with
        // TorrerenMultiSceneDetect and TorrerenMultiSceneDestroy, not with the SceneInit-based
        // single-scene methods.
        int iRet = InitScene(modelPath,preset_companyId);
        Log.d(TAG, "场景识别 v2 TorrerenMultiSceneInit=" + iRet);
        Log.d(TAG, "场景识别 v2->" + (iRet == 0 ? "成功" : "失败"));

        return iRet == 0;
    }

    /**
     * 场景识别 默认旋转角度为0
     * @param bitmap      输入图片
     * @return 识别结果 失败返回null
     */
    public int[] TorrerenMultiSceneDetect(Bitmap bitmap) {
        return TorrerenMultiSceneDetect(bitmap, 0);
    }



    /**
     * 场景识别
     * @param bitmap     输入图片
     * @param rotation     图片旋转角度
     * @return 识别结果 失败返回null
     */
    public int[] TorrerenMultiSceneDetect(Bitmap bitmap, int rotation) {

        // Ten-slot output for DetectScene. The whole array is returned on status 0; otherwise the
        // code is logged as an error and null is returned.
        int[] scene_Type_Rate = new int[10];
        // Needs a non-null bitmap, since its width and height are read for the call.
        int iRet = DetectScene(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation, scene_Type_Rate);

        if (iRet == 0) {
            return scene_Type_Rate;
        }

        Log.e(TAG,"TorrerenMultiSceneDetect code = "+iRet);
        return null;
    }

    /**
     * 场景识别 释放资源
     */
    public void TorrerenMultiSceneDestroy() {

        // The native status is not read, so this gives the caller no feedback either way.
        DestroyScene();
    }

    //----------------------------------------------------------------------------------------------------


    /**
     * 根据视频路径返回视频场景分类结果
     *
     * @param videoPath 视频路径
     * @param threshold 阈值
     * @return 长度为12的结果数组 失败返回null
     */
    public int[] TorrerenVideoPathDetect(String videoPath, float threshold) {

        // Works from a file path, so no Bitmap conversion happens; the path is handed to
        // VideoPathDetect as given.
        Log.d(TAG, "VideoPathDetect 视频场景分类开始 > " + videoPath);
        long startTime = System.currentTimeMillis();

        // Twelve-slot output, the length both overloads' Javadoc promises.
        int[] scene_rates = new int[12];
        int iRet = VideoPathDetect(videoPath,threshold, scene_rates);
        // The code and the elapsed milliseconds are logged for every outcome before the branch.
        Log.d(TAG, "VideoPathDetect 视频场景分类结束,Code = " + iRet +",耗时：" + (System.currentTimeMillis() - startTime));

        if (iRet == 0) {
            return scene_rates;
        }else {

            return null;
        }
    }

    /**
     * 根据视频路径返回视频场景分类结果 阈值默认0.3
     *
     * @param videoPath 视频路径
     *
     * @return 长度为12的结果数组 失败返回null
     */
    public int[] TorrerenVideoPathDetect(String videoPath) {
        // Default threshold 0.3f.
        return TorrerenVideoPathDetect(videoPath,0.3f);
    }


    //----------------------------------------------------------------------------------------------------

    /**
     * 目标检测初始化
     *
     * @param modelPath 模型文件所在目录的绝对路径
     * @return true 初始化成功
     */
    public boolean InitObject(String modelPath) {

        Log.d(TAG, "目标检测-->初始化");
        // Forward type 3 as a literal, equal to DEFAULT_FORWARD_TYPE.
        int iRet = ObjectInit(modelPath, 0x3);
        Log.d(TAG, "目标检测-->初始化成功" + iRet);
        return iRet == 0;
    }

    /**
     * 目标检测
     *
     * @param bitmap    识别的图片
     * @param rotation  检测时图片旋转角度
     * @return 识别结果 失败返回null
     */
    public int[] ObjectInfer(Bitmap bitmap, int rotation) {

        // 51-int output for the native objdetect results, returned whole on status 0.
        int[] objDetectArray = new int[51];
        // Requires a non-null bitmap, since its width and height are read for the call.
        int iRet = ObjectInfer(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, rotation, objDetectArray);

        if (iRet == 0) {

            return objDetectArray;
        }

        return null;
    }


    /**
     * 目标检测 释放资源
     */
    public void DestroyObject() {

        int iRet = ObjectDestroy();
        Log.d(TAG, "目标检测 DestroyObject->" + (iRet == 0 ? "成功" : "失败"));
    }

    //----------------------------------------------------------------------------------------------------


    /**
     *  照片模糊检测初始化
     * @param rankModelPath    模型文件所在目录的绝对路径
     * @param ADAModel         模型文件路径
     * @param ADADModel        模型文件路径
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenNRIQAInit(String rankModelPath , String ADAModel , String ADADModel) {

        Log.d(TAG, "照片模糊检测-->初始化");
        // The three model paths go to NRIQAInit in the order given.
        int iRet = NRIQAInit(rankModelPath,ADAModel,ADADModel);
        Log.d(TAG, "照片模糊检测-->初始化成功" + iRet);
        return iRet == 0;
    }


    /**
     * 照片模糊检测 阈值默认40
     * @param bitmap     bitmap
     * @return           结果 失败返回null
     */
    public BlurInfo TorrerenIQABlurNoise(Bitmap bitmap){

        // Default threshold 40f.
        return TorrerenIQABlurNoise(bitmap,40f);
    }


    /**
     * 照片模糊检测
     * @param bitmap     bitmap
     * @param threshold  阈值
     * @return           结果 失败返回null
     */
    public BlurInfo TorrerenIQABlurNoise(Bitmap bitmap ,float threshold){

        // A new instance for each call, filled by IQABlurNoise and returned only on status 0.
        BlurInfo blurInfo = new BlurInfo();

        // The angle is fixed at 0 here, and no overload takes one; the pixel format is also 0.
        int iRet = IQABlurNoise(AssetsUtils.BitmapToBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, 0,threshold,blurInfo);

        if (iRet == 0) {

            return blurInfo;
        }

        Log.e(TAG,"照片模糊检测 TorrerenIQABlurNoise, code = "+iRet);

        return null;

    }


    /**
     * 照片模糊检测 释放资源
     */
    public void TorrerenNRIQADestroy() {

        int iRet = NRIQADestroy();
        Log.d(TAG, "照片模糊检测 TorrerenNRIQADestroy " + (iRet == 0 ? "成功" : "失败"));
    }



    //-----------------------------------------------------------------------------------------------------

    /**
     * 人物换背景（人像抠图） AI换背景
     *
     * @param modelPath 模型文件所在的目录的绝对路径
     * @return true-初始化成功 false-初始化失败
     */
    public boolean TorrerenInitSegment(String modelPath) {

        int iRet = InitSegment(modelPath);
        Log.d(TAG, "人物换背景-->初始化:" + iRet);
        Log.d(TAG, "人物换背景-->初始化" + ((iRet == 0) ? "成功" : "失败"));

        return iRet == 0;
    }

    /**
     * 人物换背景（人像抠图） AI换背景
     *
     * @param sourceBitmap     原始图片
     * @param backgroundBitmap 背景图片
     * @return 结果像素数组 图片为空返回null
     */
    public int[] SegmentInfer(Bitmap sourceBitmap, Bitmap backgroundBitmap) {

        // Both images are required. If either is null, a message is logged and null is returned
        // before any conversion.
        if (sourceBitmap==null || backgroundBitmap==null){
            Log.d(TAG,"原图与背景不能为空");
            return null;
        }

        Log.d(TAG, "SourceBitmap:" + sourceBitmap.getWidth() + "*" + sourceBitmap.getHeight() + "---BackgroundBitmap:" + backgroundBitmap.getWidth() + "*" + backgroundBitmap.getHeight());
        // The output is sized to the source image only: a 720x1280 source gives 921,600 ints,
        // whatever the background's size.
        int[] targetBitmap = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        // Pixel format and angle are 0 for both images, so this wrapper passes no rotation for
        // either.
        int iRet = InferSegment(AssetsUtils.BitmapToBytes(sourceBitmap), sourceBitmap.getWidth(), sourceBitmap.getHeight(), 0, 0,
                AssetsUtils.BitmapToBytes(backgroundBitmap), backgroundBitmap.getWidth(), backgroundBitmap.getHeight(),0, 0,targetBitmap);

        Log.d(TAG, "SegmentInfer " + ((iRet == 0) ? "成功" : "失败"));

        // The array is returned only when iRet is 0. null comes back on a non-zero code or when an
        // input bitmap is null.
        return iRet == 0 ? targetBitmap : null;
    }

    /**
     * 人物换背景（人像抠图） AI换背景 资源释放
     */
    public void TorrerenDestroySegment() {

        int iRet = DestroySegment();
        Log.d(TAG, "人物换背景 - 释放资源 SegmentDestroy->" + (iRet == 0 ? "成功" : "失败"));
    }

    //----------------------------------------------------------------------------------------------------


    /**
     * 风格迁移
     *
     * @param modelPath  模型文件所在的目录的绝对路径
     * @param mode    风格id
     * @return true-初始化成功 false-初始化失败
     */
    public boolean InitTransfer(String modelPath, int mode) {
        Log.e(TAG, "风格迁移-->初始化" + " style:" + mode);
        // mode is the style id used at initialization; TransferInferA takes its own mode argument
        // with each call.
        int iRet = TransferInit(modelPath, mode);
        Log.e(TAG, "风格迁移-->初始化:" + iRet);
        Log.e(TAG, "风格迁移-->初始化" + ((iRet == 0) ? "成功" : "失败"));

        return iRet == 0;
    }

    /**
     * 风格迁移
     *
     * @param bitmap     原图像
     * @param mode     风格id
     * @return 处理后的像素数组
     */
    public int[] TransferInferA(Bitmap bitmap, int mode) {

        // Requires a non-null bitmap, because its size is read for the log first.
        Log.e(TAG, "TransferInferA:Bitmap:" + bitmap.getWidth() + "*" + bitmap.getHeight());

        byte[] src = AssetsUtils.BitmapToBytes(bitmap);
        int[] dst = new int[bitmap.getWidth() * bitmap.getHeight()];
        // TransferInfer has no angle parameter. After pixel format 0 comes mode in the style slot,
        // then the one-int-per-pixel output.
        int iRet = TransferInfer(src, bitmap.getWidth(), bitmap.getHeight(), 0, mode, dst);

        Log.e(TAG, "风格迁移 code = " + iRet + ", TransferInferA->" + ((iRet == 0) ? "成功" : "失败"));


        // dst is returned only when iRet is 0; like CartoonDetect, a non-zero code returns null.
        return iRet == 0 ? dst : null;
    }


    /**
     * 风格迁移
     * 释放资源
     */
    public void DestroyTransferA() {

        int iRet = TransferDestroy();
        Log.e(TAG, "风格迁移 DetectDestroy->" + (iRet == 0 ? "成功" : "失败"));
    }


    //-----------------------------------------------------------------------------------------------------

    /**
     * 卡通化初始化
     * @param path       模型文件所在的目录的绝对路径
     * @param type          类型
     * @return true-初始化成功 false-初始化失败
     */
    public boolean InitCartoon(String path, int type) {

        Log.e(TAG, "卡通-->初始化");
        // type is passed through to CartoonInit as given.
        int iRet = CartoonInit(path, type);
        Log.e(TAG, "卡通-->初始化:" + iRet);
        Log.e(TAG, "卡通-->初始化" + ((iRet == 0) ? "成功" : "失败"));

        return iRet == 0;
    }

    /**
     * 卡通化
     * @param bitmap     原图像
     * @param rotation                   旋转角度
     * @return 失败返回空 成功返回处理后的像素数组
     */
    public int[] CartoonDetect(Bitmap bitmap, int rotation) {

        // A null bitmap returns null before any native work, and a non-zero status also returns
        // null. Only the log tells these two cases apart.
        if (bitmap==null) return null;

        Log.e(TAG, "CartoonDetect:Bitmap:" + bitmap.getWidth() + "*" + bitmap.getHeight());
        byte[] src = AssetsUtils.BitmapToBytes(bitmap);
        // One int per pixel of the input, as in TransferInferA.
        int[] dst = new int[bitmap.getWidth() * bitmap.getHeight()];
        int iRet = CartoonInfer(src, bitmap.getWidth(), bitmap.getHeight(), 0,rotation, dst);

        Log.e(TAG, "卡通 CartoonDetect->" + ((iRet == 0) ? "成功" : "失败"));

        if (iRet == 0) {
            return dst;
        }

        return null;
    }

    /**
     * 卡通化
     * 释放资源
     */
    public void DestroyCartoon() {

        int iRet = CartoonDestroy();
        Log.e(TAG, "卡通 DetectDestroy->" + (iRet == 0 ? "成功" : "失败"));
    }




    //-----------------------------------------------------------------------------------------------------


    /**
     * 天空分割 AI换天空
     *
     * @param modelPath  模型文件所在的目录的绝对路径
     * @param max_width    最大输入尺寸
     * @return true-初始化成功 false-初始化失败
     */
    public boolean InitSkySegment(String modelPath, int max_width) {

        Log.e(TAG, "天空分割-->初始化开始");
        // max_width goes to SkyARInit; neither sky method compares input sizes against it.
        int iRet = SkyARInit(modelPath, max_width);
        Log.e(TAG, "天空分割-->初始化完成:" + iRet);
        Log.e(TAG, "天空分割-->初始化" + ((iRet == 0) ? "成功" : "失败"));

        return iRet == 0;
    }

    /**
     * 天空分割 AI换天空 含返回码
     *
     * @param srcBitmap     原始图片
     * @param rotation      旋转角度
     * @param skyBitmap     天空图像
     *
     * @return 返回码与结果像素数组 图片为空返回null
     */
    public Response SkySegmentWithCode(Bitmap srcBitmap,int rotation, Bitmap  skyBitmap) {

        // Returns null for a missing image. Otherwise it returns a Response carrying both iRet and
        // dst even when iRet is non-zero, so the caller must check the code.
        if (srcBitmap==null || skyBitmap==null) return null;

        Log.e(TAG, "SkySegment:srcBitmap:" + srcBitmap.getWidth() + "*" + srcBitmap.getHeight()+",dstBitmap:"+skyBitmap.getWidth()+"*"+skyBitmap.getHeight());
        // Sized to the source image; the sky image's dimensions only travel to the native call.
        int[] dst = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        // The rotation applies to the source image only. The sky image goes in with format 0, and
        // SkyARInfer has no angle slot for it.
        int iRet = SkyARInfer(AssetsUtils.BitmapToBytes(srcBitmap), srcBitmap.getWidth(), srcBitmap.getHeight(), 0, rotation,AssetsUtils.BitmapToBytes(skyBitmap)
                , skyBitmap.getWidth(), skyBitmap.getHeight(),0,dst);

        Log.e(TAG, "天空分割 SkySegmentWithCode code = " + iRet+ "   ---->"+((iRet == 0) ? "成功" : "失败"));

        return new Response(iRet,dst);
    }

    /**
     * 天空分割 AI换天空
     *
     * @param srcBitmap     原始图片
     * @param rotation      旋转角度
     * @param skyBitmap     天空图像
     * @return 结果像素数组 失败返回null
     */
    public int[] SkySegment(Bitmap srcBitmap,int rotation, Bitmap  skyBitmap) {

        // Same native call as SkySegmentWithCode, but here the status collapses into dst or null.
        if (srcBitmap==null || skyBitmap==null) return null;

        Log.e(TAG, "SkySegment:srcBitmap:" + srcBitmap.getWidth() + "*" + srcBitmap.getHeight()+",dstBitmap:"+skyBitmap.getWidth()+"*"+skyBitmap.getHeight());
        int[] dst = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        int iRet = SkyARInfer(AssetsUtils.BitmapToBytes(srcBitmap), srcBitmap.getWidth(), srcBitmap.getHeight(), 0, rotation,AssetsUtils.BitmapToBytes(skyBitmap)
                , skyBitmap.getWidth(), skyBitmap.getHeight(),0,dst);

        Log.e(TAG, "天空分割 SkySegment code = " + iRet+ "   ---->"+((iRet == 0) ? "成功" : "失败"));

        if (iRet==0){

            return dst;

        }

        return null;
    }

    /**
     * 天空分割 AI换天空 释放资源
     */
    public void DestroySkySegment() {

        int iRet = SkyARDestroy();
        Log.e(TAG, "天空分割 DestroySkySegment->" + (iRet == 0 ? "成功" : "失败"));
    }


    //-----------------------------------------------------------------------------------------------------

    /**
     * 计算图片的phash值
     *
     * @param bitmap 输入图片
     * @return hash值 失败或图片为空返回0
     */
    public long TorrerenImagePhash(Bitmap bitmap) {

        // 0L is the failure value both for a null bitmap and for a non-zero status.
        if (bitmap==null) return 0L;

        // Ten-slot output buffer; only hash[0] is read back.
        long[] hash = new long[10];
        int iRet = ImageHash(AssetsUtils.BitmapToBytes(bitmap),bitmap.getWidth(),bitmap.getHeight(),0,0,hash);

        if (iRet == 0){

            return hash[0];
        }

        Log.e(TAG, "计算图片的hash值 code = " + iRet);

        return 0L;
    }


    /**
     * 判断两个hash值是否相似
     *
     * @param phash1     已经计算出的hash值
     * @param phash2     已经计算出的hash值
     * @param threshold  距离阈值
     * @return 是否相似
     */
    public boolean TorrerenImageSimilar(long phash1, long phash2 , int threshold) {

        // This matches the 0 returned by TorrerenImagePhash, so a hash that could not be computed is
        // never reported as similar.
        if (phash1==0L || phash2 == 0L) return false;

        // ImageHanmin writes a distance for the two hashes into result[0]; the other slots are not
        // read.
        int[] result = new int[10];
        int iRet = ImageHanmin(phash1,phash2,result);

        if (iRet == 0){

            int[] similar = new int[10];

            // Second native step: the distance from result[0] is compared with threshold, and only
            // similar[0] == 1 counts as similar. A non-zero status at either step yields false.
            iRet = ImageSim(result[0],threshold,similar);

            if (iRet == 0 && similar[0] == 1){
                return true;
            }

        }

        return false;
    }


    /**
     * 图片相似度计算
     *
     * @param bitmap1     原始图片1
     * @param rotation1 图片1旋转角度;
     * @param bitmap2   原始图片2
     * @param rotation2 图片2旋转角度;
     * @param threshold  相似判断阈值
     * @return 是否相似
     */
    public boolean TorrerenImageSag(Bitmap bitmap1,int rotation1, Bitmap bitmap2,int rotation2, int threshold) {

        // A null image gives false before any conversion, the same value as "not similar".
        if (bitmap1==null||bitmap2==null) return false;

        int[] result = new int[10];
        // The threshold comes first in the native argument list, then each image's bytes, width,
        // height, format 0 and rotation.
        int iRet = ImageSag(threshold,AssetsUtils.BitmapToBytes(bitmap1),bitmap1.getWidth(), bitmap1.getHeight(),0,rotation1
                ,AssetsUtils.BitmapToBytes(bitmap2),bitmap2.getWidth(), bitmap2.getHeight(),0,rotation2,result);

        // True requires both status 0 and result[0] == 1. For example, status 0 with result[0]
        // equal to 0 gives false.
        return (iRet == 0 && result[0]==1);
    }


    /**
     * 图片相似度计算
     *
     * @param bitmap1     原始图片1
     * @param bitmap2   原始图片2
     * @param threshold  相似判断阈值
     * @return 是否相似
     */
    public boolean TorrerenImageSag(Bitmap bitmap1, Bitmap bitmap2, int threshold) {

        // Both rotations 0.
        return TorrerenImageSag(bitmap1,0, bitmap2,0, threshold);
    }


    /**
     * 图片相似度计算 阈值75
     *
     * @param bitmap1     原始图片1
     * @param bitmap2   原始图片2
     * @return 是否相似
     */
    public boolean TorrerenImageSag(Bitmap bitmap1,Bitmap bitmap2 ) {

        // Threshold 75, with both rotations 0.
        return TorrerenImageSag(bitmap1,0, bitmap2,0, 75);
    }

    /**
     * 判断两个hash值是否相似 阈值15
     *
     * @param phash1     已经计算出的hash值
     * @param phash2     已经计算出的hash值
     * @return 是否相似
     */
    public boolean TorrerenImageSimilar(long phash1, long phash2) {

        // Default hash-distance threshold 15.
        return TorrerenImageSimilar(phash1, phash2,15);
    }





//---------------------------------------- native 函数声明 ----------------------------------------

    private native int SetLicense(String appId, String appSecret, String fingerPrint);

    private native int SetPrivateLevel(int level);

    //===================== 年龄检测接口

    private native int AgeGenderInit(String modelPath);

    /**
     * Image entry points share one order: buffer, width, height, pixel format, angle, then outputs
     * allocated by the caller. The int return is a status that the wrappers treat as success only
     * when it is 0.
     */
    private native int AgeGenderDetect(byte[] buf, int width, int height, int pixelFormat, int angle, int[] age_gender);

    private native int AgeGenderDestroy();

    //===================== 表情识别接口

    private native int EmotionInit(String modelPath);

    private native int EmotionDetect(byte[] buf, int width, int height, int pixelFormat, int angle, int[] emotion);

    private native int EmotionDestroy();




    //美颜
    private native int SetStandard(int level);

    /**
     * Breaks the shared order: the destination buffer comes second and the level last, and there
     * is no pixel-format parameter.
     */
    private native int BeautyInfer(byte[] pBuffer, int[] pDstBuffer, int width, int height, int angel, int mLevel);



    //===================== 口罩检测接口

    private native int MaskInit(String modelPath, int forward_type);

    private native int MaskDetect(byte[] buf, int width, int height, int pixelFormat, int angle, int[] scores);

    private native int MaskDestroy();

    //===================== 人脸特征值提取接口

    private native int FeatureInit(String modelPath, int forward_type);

    /**
     * Takes keypoints and a box as float arrays plus a float reserve, for which the wrapper
     * supplies 300f by default.
     */
    private native int ExtractFeature(byte[] buf, int width, int height, int pixelFormat,
                                      float[] imagePoint, float[] rect_info, float reserve);

    private native int FeatureDestroy();

    //==================== 表情识别接口


    private native int FaceExpressRecInit(String modelPath,int emoFilter,int forward_Type);

    /**
     * Writes its output into an EmotionInfo object rather than an array.
     */
    private native int FaceExpressRecRun(byte[] buf, int width, int height, int pixelFormat, int angle, int[] rect_info,EmotionInfo emotion_rets);

    private native int FaceExpressRecDestroy();

    //======================== 特征相关接口

    private native float CalculateSimilarity(float[] base1, float[] base2, float thresh);

    /**
     * Features arrive as Object[] so that a float[][] can be passed; num is the feature count,
     * given separately from the array.
     */
    private native int FaceCluster(int num, Object[] features, int[] result, float[] scores,
                                   float thresh);

    /**
     * The old_list argument of TorrerenFacePREFaceCluster lands in old_group_face_number. Base
     * features and labels come first, new features after them, then result, old_result and thresh.
     */
    private native int PREFaceCluster(Object[] old_group_face_base, int[] old_group_face_label,
                                      int[] old_group_face_number, Object[] face_base, int[] result, float[] old_result,
                                      float thresh);

    /**
     * Takes float[][] directly, unlike FaceCluster's Object[].
     */
    private native int FaceSearch(int num, float[][] features, float[] base, int[] result,
                                  float thresh);

    //====================== 场景识别接口


    private native int SceneInit(String modelPath, int filterCode);

    private native int SceneDetect(byte[] buf, int width, int height, int pixelFormat, int angle, int[] scene_Type_Rate);

    private native int SceneDestroy();

    /**
     * Takes a path and a threshold instead of image data.
     */
    private native int VideoPathDetect(String videoPath,float threshold, int[] scene_rates);


    /**
     * Paired with InitScene and DestroyScene, distinct from the SceneInit, SceneDetect and
     * SceneDestroy trio.
     */
    private native int DetectScene(byte[] buf, int width, int height, int pixelFormat, int angle, int[] class_rates);

    private native int InitScene(String modelPath, int preset_companyId);

    private native int DestroyScene();

    //====================== 照片模糊识别接口

    private native int NRIQAInit(String rankModelPath,String ADA,String ADAD);

    /**
     * NRIQAMethod1 to NRIQAMethod7 share one signature and write into a BlurInfo. IQABlurNoise
     * below adds a float threshold before its BlurInfo.
     */
    private native int NRIQAMethod2(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod3(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod4(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod5(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod6(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod7(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int NRIQAMethod1(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, BlurInfo blurInfo);

    private native int IQABlurNoise(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1,float threshold ,BlurInfo blurInfo);

    private native int NRIQADestroy();


    //======================  目标检测识别

    private native int ObjectInit(String modelPath, int argv);

    private native int ObjectInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, int[] objdetect);

    private native int ObjectDestroy();





    //=======================人物换背景

    private native int InitSegment(String modelPath);

    /**
     * Two full image descriptors, source then background, each with bytes, width, height, format
     * and angle, then the output pixels.
     */
    private native int InferSegment(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, byte[] bytes2, int width2, int height2, int pixelFormat2,int angle2, int[] segmentbitmap);

    private native int DestroySegment();


    //风格迁移
    private native int TransferInit(String modelPath, int mode);

    /**
     * The fifth parameter is a style rather than an angle.
     */
    private native int TransferInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int style, int[] dstBitmap);

    private native int TransferDestroy();


    //卡通化
    private native int CartoonInit(String path, int type);

    private native int CartoonInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, int[] dstBitmap);

    private native int CartoonDestroy();

    //天空分割
    private native int SkyARInit(String modelPath, int max_width);

    /**
     * Like InferSegment, except the second image has no angle parameter.
     */
    private native int SkyARInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, byte[] bytes2, int width2, int height2, int pixelFormat2, int[] dstBitmap);

    private native int SkyARDestroy();

    /**
     * The hash comes back in a long array.
     */
    private native int ImageHash(byte[] buf, int width, int height, int pixelFmt, int angle, long[] hash);

    /**
     * Writes the distance between two hashes to dist[0], which TorrerenImageSimilar reads.
     */
    private native int ImageHanmin(long a_phash, long b_phash, int[] dist);

    /**
     * Turns a distance and a threshold into sim[0], which TorrerenImageSimilar treats as similar
     * only when it is 1.
     */
    private native int ImageSim(int dist, int threshold, int[] sim);

    private native int ImageSag(int threshold, byte[] a_buf, int a_width, int a_height, int a_pixelFmt, int a_angle
            , byte[] b_buf, int b_width, int b_height, int b_pixelFmt, int b_angle, int[] sag);


    //======================  MOT接口

    private native int MotInit(String modelPath);

    /**
     * Writes into the int array mot_data.
     */
    private native int MotInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, int[] mot_data);

    private native int MotDestroy();


    //====================== 多人姿态识别接口

    private native int PoseInit(String modelPath);

    /**
     * Pose output is a float array, unlike most detectors here, which fill int arrays.
     */
    private native int PoseInfer(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, float[] pose_data);

    private native int PoseDestroy();


    //====================== 关键点检测接口

    private native int LandmarkInit(String landModelPath, int angle);

    /**
     * Takes a face box and an expansion coefficient and writes two int outputs.
     */
    private native int ExtractKeypoints(byte[] buf1, int width1, int height1,
                                        int pixelFormat1, int angle, int[] rect_info, float expand_coef, int[] keypoints, int[] landscape);

    private native int LandmarkDestroy();

    //====================== 关键点检测接口

    private native int LandmarkInitA(String landModelPath);

    /**
     * The A variant drops the expansion coefficient and returns keypoints as floats.
     */
    private native int ExtractKeypointsA(byte[] buf1, int width1, int height1,
                                         int pixelFormat1, int angle, int[] rect_info,float[] keypoints);

    private native int LandmarkDestroyA();


    /**
     * Takes keypoints and an expansion coefficient and writes two int rectangles.
     */
    private native int AlignFace(byte[] buf1, int width1, int height1,
                                 int pixelFormat1, int angle, int[] keypoints, float expand_coef, int[] rect_info1, int[] rect_info2);





    //====================== 视频人脸识别接口

    private native int VedioFaceInit(String modelPath);

    private native int VedioFaceDetect(byte[] buf, int width, int height, int pixelFormat, int angle, int[] result);

    private native int VedioFaceDestroy();

    //====================== 手势识别接口

    private native int HandgestureInfer(byte[] buf1, int width1, int height1, int pixelFormat1, String path, int angle, int[] rect_info, float[] box, int[] image_list);

    private native int HandgestureDestroy();

    /**
     * Takes two model paths.
     */
    private native int BlazepalmInit(String obj_model, String det_mode);


    //====================== 人脸抠图接口

    private native int ImageFaceInitV1(String model_path, int forward_Type);

    /**
     * ImageFaceDetectV1 and ImageFaceDetectV2 have identical signatures; the names bind them to
     * different native entry points.
     */
    private native int ImageFaceDetectV1(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, int[] rect_info);

    private native int ImageFaceDestroyV1();

    //====================== 人脸抠图接口

    private native int ImageFaceInitV2(String model_path, int forward_Type);

    private native int ImageFaceDetectV2(byte[] buf1, int width1, int height1, int pixelFormat1, int angle1, int[] rect_info);

    private native int ImageFaceDestroyV2();

    //================== 人脸质量评估接口

    private native int FaceFastInit(String modelPath, int forward_type);

    private native int FaceDestruct();

    /**
     * Takes the image bytes with width, height, format and angle, and writes into faceRect.
     */
    private native int FaceCheckOut(byte[] ImageData, int width, int height, int pixelFormat, int angle, int[] faceRect);


}
