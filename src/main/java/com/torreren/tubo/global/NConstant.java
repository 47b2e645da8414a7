/*
 * Holds one string constant, "nli_feat", for lookups elsewhere.
 */
package com.torreren.tubo.global;

/**
 * 服务器返回结果或解析结果用到的常量参数类
 */
public class NConstant {
    public static final String NLI_FEAT = "nli_feat";//浅度学习分析得到的特征值
}
