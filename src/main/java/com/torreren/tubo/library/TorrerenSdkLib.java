/*
 * Binds Java calls to the native torreren_tubo library through JNA: each interface method calls
 * the C function of the same name, and each nested Structure mirrors a C struct that the native
 * call fills. The NLI text, NLI image and similar-image calls follow one pattern. Get a handle,
 * initialise it with a model path, run inference into a result struct, free that struct, then
 * destroy the handle.
 */
package com.torreren.tubo.library;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * SDK的JNA接口：日志、NLI多模态、相似图片、视频抽帧（与TuboSdkLib同一个库）
 */
public interface TorrerenSdkLib extends Library {

    /**
     * Native.load runs when INSTANCE is first reached and throws UnsatisfiedLinkError if the
     * library cannot be loaded, so every call through INSTANCE depends on it.
     */
    TorrerenSdkLib INSTANCE = Native.load("torreren_tubo", TorrerenSdkLib.class);

    // 日志
    int InitLogger(String logFileName);
    int logError(String msg);
    int logWarnning(String msg);
    int logInfo(String msg);
    int removeLogFile(String path);
    String GetSDKVersion();

    // JSON结果（content为JSON字符串）
    @Structure.FieldOrder({"content"})
    class TORREREN_MODULE_JSON_INFO extends Structure {
        // FieldOrder must list the fields in the C struct's order, because JNA lays out and reads
        // memory by it; a wrong order would shift every field after it.
        public String content;
    }

    @Structure.FieldOrder({"content"})
    class TORREREN_CONTENT_INFO extends Structure {
        public String content;
    }

    /**
     * Both overloads call the same native function: JNA passes either struct by pointer, and both
     * hold a single string field.
     */
    int DestroyModuleJson(TORREREN_MODULE_JSON_INFO info);
    int DestroyModuleJson(TORREREN_CONTENT_INFO info);

    // 视频抽帧
    int FrameExtraction(String videoPath, int videoTimes, String dirPath, TORREREN_CONTENT_INFO contentInfo, int count);

    // NLI 文本
    @Structure.FieldOrder({"txtFeature"})
    class TORREREN_TXT_FEAT_INFO extends Structure {
        public Pointer txtFeature;
    }

    Pointer GetNliTxtHandle();
    int NliTxtInit(Pointer handle, String modelPath, int mode);
    /**
     * After a call that takes a Structure, JNA copies the native struct back into the Java fields,
     * which is how the txtFeature pointer becomes visible on the Java side.
     */
    int NliTxtInfer(Pointer handle, String text, TORREREN_TXT_FEAT_INFO info);
    int NliTxtDestroyStruct(TORREREN_TXT_FEAT_INFO info);
    int NliTxtDestroy(Pointer handle);

    // NLI 图片
    @Structure.FieldOrder({"imgFeature"})
    class TORREREN_IMG_FEAT_INFO extends Structure {
        public Pointer imgFeature;
    }

    Pointer GetNliImgHandle();
    int NliImgInit(Pointer handle, String modelPath, int mode);
    int NliImgInferPath(Pointer handle, String imgPath, TORREREN_IMG_FEAT_INFO info);
    int NliImgInferJson(Pointer handle, String pathsJson, TORREREN_MODULE_JSON_INFO info, int mode);
    int NliImgDestroyStruct(TORREREN_IMG_FEAT_INFO info);
    int NliImgDestroy(Pointer handle);
    int test_bitmap(byte[] rgba, int width, int height);

    // NLI 检索与聚类
    @Structure.FieldOrder({"numshow", "indexs", "scores"})
    class TORREREN_NLI_SEARCH_INFO extends Structure {
        public int numshow;
        public Pointer indexs;
        public Pointer scores;
    }

    int SearchImg(Pointer queryFeat, int count, Pointer feats, TORREREN_NLI_SEARCH_INFO info, int nInfo);
    int SearchDestroy(TORREREN_NLI_SEARCH_INFO info);

    @Structure.FieldOrder({"content"})
    class TORREREN_NLI_CLUSTER_INFO extends Structure {
        public String content;
    }

    int NliCluster(String dstDir, int count, Pointer feats, TORREREN_NLI_CLUSTER_INFO info, int mode, float meanShift);
    int NliDestroy(TORREREN_NLI_CLUSTER_INFO info);

    // 相似图片
    @Structure.FieldOrder({"feats"})
    class TORREREN_SIMILAR_FEATS_INFO extends Structure {
        public Pointer feats;
    }

    @Structure.FieldOrder({"feats", "count", "threshold"})
    class TORREREN_SIMILAR_CLUSTER extends Structure {
        public Pointer feats;
        public int count;
        public float threshold;
    }

    @Structure.FieldOrder({"count", "labels"})
    class TORREREN_SIMILAR_CLUSTER_INFO extends Structure {
        public int count;
        public Pointer labels;
    }

    Pointer GetSimilarHandle();
    int SimilarInit(Pointer handle, String modelPath, int threadNum);
    /**
     * JNA passes a byte[] as a pointer to a copy of its bytes with no length attached, so bufSize
     * is the only size the native side receives.
     */
    int SimilarDetectPath(Pointer handle, byte[] buf, int bufSize, TORREREN_SIMILAR_FEATS_INFO info);
    int SimilarCluster(TORREREN_SIMILAR_CLUSTER param, TORREREN_SIMILAR_CLUSTER_INFO info);
    int SimilarDestroyStruct(TORREREN_SIMILAR_FEATS_INFO featsInfo, TORREREN_SIMILAR_CLUSTER_INFO clusterInfo);
    int SimilarDestroy(Pointer handle, TORREREN_SIMILAR_FEATS_INFO featsInfo, TORREREN_SIMILAR_CLUSTER_INFO clusterInfo);
    int SimilarDestroyModel(Pointer handle);
}
