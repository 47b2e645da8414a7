/*
 * Holds CPU-use type codes; CPU_USE_TYPE, starting at 0, is what NliHandlerUtils passes to every
 * model load.
 */
package com.torreren.tubo.utils;

public class GlobalConstant {

    public static int cpuUseType0 = 0;

    public static int cpuUseType3 = 3;

    //模型初始化时使用的类型
    public static int CPU_USE_TYPE = 0;
}
