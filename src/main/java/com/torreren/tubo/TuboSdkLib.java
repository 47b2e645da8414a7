/*
 * Binds Java to the native library torreren_tubo through JNA: each interface method is matched by
 * name to a native function, and each nested Structure mirrors a C struct. Most feature groups
 * share one shape. A Get...Handle call returns an opaque native Pointer, and an ...Init call
 * configures that handle with a parameter string and a num_theard count. Detection or inference
 * calls take a byte buffer plus a Structure, and ...Destroy, ...DestroyStruct and ...DestroyModel
 * calls take the same handle or Structure back. A Structure passed as an argument is written to
 * native memory before the call and read back after it, so results show up in its public fields,
 * while its Pointer fields keep addressing native memory.
 */
package com.torreren.tubo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * 图谱SDK Java接口
 */
public interface TuboSdkLib extends Library {
    /**
     * Loaded when the interface is first initialized; if the native library cannot be found,
     * Native.load throws UnsatisfiedLinkError and initialization of the interface fails, so no
     * binding here is usable.
     */
    public final static TuboSdkLib INSTANCE = Native.load("torreren_tubo", TuboSdkLib.class);

    /**
     * The FieldOrder names must match the public field names exactly and follow the native
     * struct's declaration order; JNA derives every offset from this list, so renaming or
     * reordering a field without updating it misreads all later fields.
     */
    @Structure.FieldOrder({"num_face", "location", "quality", "FaceFeature", "imgpath"})
    class TORREREN_IMAGE_FEATS_INFO extends Structure {
        public int num_face;    // 人脸数量
        // Pointer fields hold raw native addresses with no Java-side length; num_face is the only
        // count the struct carries, so reading them means pairing it with Pointer read methods
        // such as getFloatArray.
        public Pointer location;  // 坐标
        public Pointer quality;   // 置信度
        public Pointer FaceFeature; // 特征值
        // A String field is marshalled as a char pointer, with JNA allocating the native copy when
        // the Structure is written before a call.
        public String imgpath;
    }


    //get latitude and longitude info from image
    public  int get_latitude_longitude_info(String dirname, String rootdir, String outpath);


    //init engine
    int InitParams(String dirname, String rootdir, String libpath, String filepath);

    // Face destruct
    @Structure.FieldOrder({"rotation", "faceCount", "location"})
    class TORREREN_FACECHECK_INFO extends Structure {
        public int rotation;    // rotation
        public int faceCount;  // face count
        public Pointer location;   // locations
    }

    Pointer GetHandle();
    int FaceFastInit(Pointer handle, String param, int num_theard);
    int FaceDestructModel(Pointer handle);
    /**
     * The byte[] reaches native code as a pointer with no length attached, which is why buf_size
     * travels separately; JNA passes the Java boolean normalize as a 32-bit native int.
     */
    int FaceCheckOut(Pointer handle, byte[] buf, int buf_size, TORREREN_FACECHECK_INFO faceInfo, boolean normalize);
    /**
     * FaceDestruct takes the handle with the struct, while FaceDestructStruct takes only the
     * struct, both of the type FaceCheckOut takes.
     */
    int FaceDestruct(Pointer handle, TORREREN_FACECHECK_INFO faceInfo);
    int FaceDestructStruct(TORREREN_FACECHECK_INFO faceInfo);

    // 图片检测与对齐模块
    @Structure.FieldOrder({"faceCount", "location"})
    class TORREREN_FACE_DETECT_INFO extends Structure {
        public int faceCount;    // face count
        public Pointer location;   // location
    }

    Pointer GetPointsHandle();
    int ImageFaceInit(Pointer handle, String param, int num_theard);
    int ImageDestroyModel(Pointer handle);
    int ImageFaceDetect(Pointer handle, byte[] buf, int buf_size, TORREREN_FACE_DETECT_INFO faceInfo);
    int ImageFaceDestroy(Pointer handle, TORREREN_FACE_DETECT_INFO faceInfo);
    int ImageDestroyStruct(TORREREN_FACE_DETECT_INFO faceInfo);
    /**
     * JNA turns the native int result into a Java boolean, nonzero meaning true; no length travels
     * with either float[] argument.
     */
    boolean FaceCompare(float[] pData1,float[] pData2,float threshold);

    // blur detection
    int BlurDetect(byte[] buf, int buf_size);

    //scene doc detection
    Pointer GetSceneHandle();
    int SceneInit(Pointer handle, String param, int num_theard);
    int SceneDestroyModel(Pointer handle);
    int SceneDetect(Pointer handle, byte[] buf, int buf_size, TORREREN_SCENE_DETECT_INFO sceneInfo);
    int SceneDestroy(Pointer handle, TORREREN_SCENE_DETECT_INFO sceneInfo);
    int SceneDestroyStruct(TORREREN_SCENE_DETECT_INFO sceneInfo);

    /**
     * Shared by SceneDetect and both video calls below, so a layout change here affects all three.
     */
    @Structure.FieldOrder({"sceneCount", "indexes", "accuracy"})
    class TORREREN_SCENE_DETECT_INFO extends Structure {
        // The explicit zero matches the Java default, so sceneCount reads 0 until a call reads the
        // struct back.
        public int sceneCount = 0;
        public Pointer indexes;
        public Pointer accuracy;
    }



    // 人脸质量检测与特征提取
    Pointer GetFeatureHandle();
    /**
     * forwardType is an extra int that only FeatureInit, EmotionInit and TransferInit take.
     */
    int FeatureInit(Pointer handle, String param, int num_theard, int forwardType);
    int FeatureDestroyModel(Pointer handle);
    int ExtractFeature(Pointer handle, byte[] buf, int buf_size, TORREREN_FACE_FEATURE_INFO faceFeatureInfo);
    int FeatureDestroy(Pointer handle, TORREREN_FACE_FEATURE_INFO faceFeatureInfo);
    int FeatureDestroyStruct(TORREREN_FACE_FEATURE_INFO faceFeatureInfo);

    @Structure.FieldOrder({"faceQuality", "faceFeature"})
    class TORREREN_FACE_FEATURE_INFO extends Structure {
        public float faceQuality;    // quality score
        public Pointer faceFeature;  // feature vector
    }

    //人脸关键点检测
    Pointer GetExtractHandle();
    int ExtractInit(Pointer handle, String param, int num_theard,int OutFeat);
    int ExtractDestroyModel(Pointer handle);
    /**
     * position is a Java int array that JNA copies into native memory and back after the call;
     * landermarkFaceInfo mixes directions as its field comments mark, so img and imgSize are set
     * before the call and angle, dst and dstSize are read after.
     */
    int ExtractKeypoints(Pointer handle, byte[] buf, int buf_size,int[] position,TORREREN_FACE_LANDERMARK_INFO landermarkFaceInfo,float scale, int rotate_flag);
    int ExtractImageFeats(Pointer handle, byte[] buf, int buf_size, TORREREN_IMAGE_FEATS_INFO featsInfo, String imgpath);
    /**
     * Takes a file path string in place of a byte buffer, with the same TORREREN_IMAGE_FEATS_INFO
     * argument as ExtractImageFeats.
     */
    int ExtractImagePath(Pointer handle, String path, TORREREN_IMAGE_FEATS_INFO featsInfo, String imgpath);
    int ExtractDestroy(Pointer handle, TORREREN_IMAGE_FEATS_INFO featsInfo);
    int ExtractDestroyStruct(TORREREN_IMAGE_FEATS_INFO featsInfo);
    //utils function
    int MergeCenters(float[] pfId,int MaxId,float[] pfTmp,int DataId,float[] pfNewData);

    //update centers
    int UpdateCenters(int DataId, float[] pfData,float[] pfNewData);

    int MergeCentersDestroy(float[] pfData);
    int UpdateCentersDestroy(float[] pfData);

    //detect video
    int VideoPathDetect(Pointer handle,String videoPath, float mThreshold, TORREREN_SCENE_DETECT_INFO sceneInfo);
    /**
     * Path and buffer variants both report into TORREREN_SCENE_DETECT_INFO, the type SceneDetect
     * uses; mThreshold crosses as a native float.
     */
    int VideoBufferDetect(Pointer handle, byte[] buf, int buf_size, float mThreshold, TORREREN_SCENE_DETECT_INFO sceneInfo);

    /**
     * This has the same layout as TORREREN_FACE_ALIGN_INFO, but the two are distinct Java types. One
     * cannot be passed where the other is declared.
     */
    @Structure.FieldOrder({"angle", "img", "imgSize", "dst", "dstSize"})
    class TORREREN_FACE_LANDERMARK_INFO extends Structure {
        public int angle;         // output param
        public Pointer img; 	  // input param
        public int imgSize;    	  // input param
        public Pointer dst; 	  // output param
        public int dstSize;       // output param
    }

    // landmark
    int LandmarkInit(Pointer handle, String param, int num_theard);
    int LandmarkDestroyModel(Pointer handle);
    int LandmarkDestroy(Pointer handle, TORREREN_FACE_LANDERMARK_INFO landermarkFaceInfo);
    int LandmarkDestroyStruct(TORREREN_FACE_LANDERMARK_INFO landermarkFaceInfo);

    @Structure.FieldOrder({"angle", "img", "imgSize", "dst", "dstSize"})
    class TORREREN_FACE_ALIGN_INFO extends Structure {
        public int angle;         // output param
        public Pointer img; 	  // input param
        public int imgSize;    	  // input param
        public Pointer dst; 	  // output param
        public int dstSize;       // output param
    }


    // Get hash
    @Structure.FieldOrder({"HashCode1","HashCode2","num_clusters", "labels"})
    class TORREREN_IMAGESIMILAR_INFO extends Structure {
        // Java long maps to a 64-bit native integer, so HashCode1 and HashCode2 take 8 bytes each
        // whatever the width of a C long on the platform.
        public long HashCode1;
        public long HashCode2;
        public int num_clusters;// num of classes
        public Pointer labels;
    }
    int GetImageHash(byte[] buf, int buf_size, TORREREN_IMAGESIMILAR_INFO imgsimilar);
    // Clustering for ImageSimilar
    int SimilarCluster(int DataNum, long[] pData, TORREREN_IMAGESIMILAR_INFO imgsimilar, int dist_thresh);
    int SimilarDestroy(TORREREN_IMAGESIMILAR_INFO imgsimilar);

    @Structure.FieldOrder({"num_cluster", "labels", "CenterFeature","AverageFeature"})
    class TORREREN_FACE_CLUSTER_INFO extends Structure {
        public int num_cluster;// num of classes
        public Pointer labels;
        public Pointer CenterFeature;
        public Pointer AverageFeature;
    }

    /**
     * Five arrays cross without lengths, so num_sample and num_dim are the only sizes the native
     * side receives; faceClusterInfo is the only Structure argument.
     */
    int PREFaceCluster(int num_sample, float[] pData, float[]pData1,int[] pData2, int[] pData3, int num_dim, float[] pData4,TORREREN_FACE_CLUSTER_INFO faceClusterInfo, float thresh);
    int FaceCluster(int num_data, float[] pData, TORREREN_FACE_CLUSTER_INFO faceClusterInfo, float mThreshold);

    int ClusterDestroy(TORREREN_FACE_CLUSTER_INFO faceClusterInfo);

    /**
     * Returns an int directly instead of filling a Structure; num_sample is the only count passed
     * with the two float arrays.
     */
    int FaceSearch(int num_sample, float[] SearchFeat, float[] pData, float mThreshold);

    //models
    @Structure.FieldOrder({"ModelType", "ForwardType", "quality"})
    class TORREREN_INFEATES_INFO extends Structure{
        public int ModelType;
        public int ForwardType;
        public int quality;
    }


    Pointer GetFaceHandle();

    /**
     * Configures the handle from a TORREREN_INFEATES_INFO structure rather than from scalar int
     * arguments as the other Init calls do.
     */
    int ExtractQInit(Pointer handle, String param, TORREREN_INFEATES_INFO ExtractQGs);



    /**
     * One output type shared by the Transfer, Cartoon, ANFace, ISegment, SkySegment and PDFace
     * calls; img_size is the image size per its comment, and the bytes at img can be copied out
     * with img.getByteArray(0, img_size).
     */
    @Structure.FieldOrder({"img", "img_size"})
    class TORREREN_IMAGE_INFO extends Structure {
        public Pointer img;  // output image
        public int img_size;    // image size
    }

    Pointer GetEmotionHandle();
    int EmotionInit(Pointer handle, String param, int num_theard, int forwardType);
    int EmotionDestroyModel(Pointer handle);

    @Structure.FieldOrder({"num_faces","label","location"})
    class TORREREN_EMOTION_DETECT_INFO extends Structure {
        public int num_faces;
        public Pointer label;
        public Pointer location;
    }
    int EmotionDetect(Pointer handle, byte[] buf, int buf_size, TORREREN_EMOTION_DETECT_INFO emotionInfo);
    int EmotionDestroy(Pointer handle, TORREREN_EMOTION_DETECT_INFO emotionInfo);
    int EmotionDestroyStruct(TORREREN_EMOTION_DETECT_INFO emotionInfo);

    // 风格迁移初始化
    Pointer GetTransferHandle();
    int TransferInit(Pointer handle, String param, int num_theard, int forwardType);
    int TransferDestroyModel(Pointer handle);
    int TransferInfer(Pointer handle, byte[] buf, int buf_size, TORREREN_IMAGE_INFO retInfo);
    int TransferDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int TransferDestroyStruct(TORREREN_IMAGE_INFO retInfo);


    // 动漫化初始化
    Pointer GetCartoonHandle();
    int CartoonInit(Pointer handle, String param, int num_theard);
    int CartoonDestroyModel(Pointer handle);
    int CartoonInfer(Pointer handle, byte[] buf, int buf_size, TORREREN_IMAGE_INFO retInfo);
    int CartoonDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int CartoonDestroyStruct(TORREREN_IMAGE_INFO retInfo);

    // AN FACE
    Pointer GetANFaceHandle();
    int ANFaceInit(Pointer handle, String param, int num_theard);
    int ANFaceDestroyModel(Pointer handle);
    int ANFaceInfer(Pointer handle, byte[] buf, int buf_size, TORREREN_IMAGE_INFO retInfo);
    int ANFaceDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int ANFaceDestroyStruct(TORREREN_IMAGE_INFO retInfo);
    Pointer MODSegmentHandle();

    // 图像分割初始化
    int ISegmentInit(Pointer handle, String param, int num_theard);
    int ISegmentDestroyModel(Pointer handle);
    /**
     * mask is a second byte buffer beside the image; each size is its own int because JNA passes
     * arrays without a length.
     */
    int ISegmentInfer(Pointer handle, byte[] buf, int buf_size, byte[] mask, int mask_size, TORREREN_IMAGE_INFO retInfo);
    int ISegmentDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int ISegmentDestroyStruct(TORREREN_IMAGE_INFO retInfo);

    // 天空分割初始化
    Pointer SKYSegmentHandle();
    int SkySegmentInit(Pointer handle, String param, int num_theard);
    int SkySegmentDestroyModel(Pointer handle);
    int SkySegmentInfer(Pointer handle, byte[] buf, int buf_size, byte[] mask, int mask_size, TORREREN_IMAGE_INFO retInfo);
    int SkySegmentDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int SkySegmentDestroyStruct(TORREREN_IMAGE_INFO retInfo);

    // PD face初始化
    Pointer GetPDFaceHandle();
    int PDFaceInit(Pointer handle, String param, int num_theard);
    int PDFaceDestroyModel(Pointer handle);
    int PDFaceInfer(Pointer handle, byte[] buf, int buf_size, TORREREN_IMAGE_INFO retInfo);
    int PDFaceDestroy(Pointer handle, TORREREN_IMAGE_INFO retInfo);
    int PDFaceDestroyStruct(TORREREN_IMAGE_INFO retInfo);
}
