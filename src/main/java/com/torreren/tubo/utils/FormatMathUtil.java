package com.torreren.tubo.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatMathUtil {

    /**
     *
     * @param valueStr 要保留得String
     * @param scale 保留的位数 scale必须大于或者等于0
     * @return
     */
    public static  String round(String valueStr, int  scale) {

        if (scale < 0){

            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b = new BigDecimal(valueStr);

        return b.divide(new BigDecimal("1"),scale,BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /**
     * 乘法操作
     * @param str1
     * @param str2
     * @return
     */
    public static String computeMultiply(String str1, int str2) {
        BigDecimal param1 = new BigDecimal(str1);
        BigDecimal param2 = new BigDecimal(str2);
        BigDecimal result = param1.multiply(param2);
        return result.toString();
    }

    /**
     * 减法操作
     * @param str1
     * @param str2
     * @return
     */
    public static String computeSubtract(String str1, String str2) {
        BigDecimal param1 = new BigDecimal(str1);
        BigDecimal param2 = new BigDecimal(str2);
        BigDecimal result = param1.subtract(param2);
        return result.toString();
    }


    /**
     * 除法操作
     * @param str1
     * @param str2
     * @return
     */
    public static String computeDivide(String str1, String str2) {
        BigDecimal param1 = new BigDecimal(str1);
        BigDecimal param2 = new BigDecimal(str2);
        // With no scale, a non-terminating quotient such as 1/3 throws ArithmeticException. 1/4
        // gives "0.25".
        BigDecimal result = param1.divide(param2);
        return result.toString();
    }


    /**
     *保留位数
     * @param target  需要保留位数的double类型
     * @param num  保留位数
     * @return
     */
    public static String formatDouble(double target,int num){
        String formatString=num > 0 ? "0." : "0";
        for(int i = 0;i < num;i++){
            formatString=formatString+"0";
        }
        DecimalFormat df=new DecimalFormat(formatString);
        return df.format(target);
    }


    /**
     * 保留百分比
     * @param score
     * @return
     */
    public static String formatToPercent(double score) {
        score *= 100;
        Double d = null;
        try {
            double bb = Math.pow(10, 2);
            d = new Double(Math.floor(score * bb + 0.5) / bb);
        }catch (Exception e) {
            e.printStackTrace();
        }
        String sp = String.valueOf(d);
        // 小数部分不足两位时补0
        if (sp.substring(sp.indexOf(".") + 1)
                .length() < 2) {
            sp += "0";
        }
        return sp + "%";
    }
}
