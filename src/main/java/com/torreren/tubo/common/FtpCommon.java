/*
 * Keeps upload bookkeeping shared across the process in static collections whose references are
 * final but whose contents any caller may change.
 */
package com.torreren.tubo.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FtpCommon {
    public  static final Set<String> FINSHFILE=new HashSet<>();// 完成的文件
    public static final Map<Integer, Set<String>> CUSTOMFINSHMAP=new HashMap<Integer, Set<String>>();//记录上传文件 code
    public static int DOWN_SIZE=500;
}
