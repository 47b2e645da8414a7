/*
 * Wraps BigDecimal and DecimalFormat for decimal arithmetic and rounding on numeric strings,
 * returning results as strings. Malformed numbers make the BigDecimal constructors throw
 * NumberFormatException.
 */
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

        // Dividing by 1 at the requested scale rounds half up, and toPlainString avoids exponent
        // notation: 2.345 at scale 2 gives 2.35.
        return b.divide(new BigDecimal("1"),scale,BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /**
     * 乘法操作
     * @param value
     * @param factor
     * @return
     */
    public static String computeMultiply(String value, int factor) {
        BigDecimal param1 = new BigDecimal(value);
        BigDecimal param2 = new BigDecimal(factor);
        BigDecimal result = param1.multiply(param2);
        return result.toString();
    }

    /**
     * 减法操作
     * @param minuend
     * @param subtrahend
     * @return
     */
    public static String computeSubtract(String minuend, String subtrahend) {
        BigDecimal param1 = new BigDecimal(minuend);
        BigDecimal param2 = new BigDecimal(subtrahend);
        BigDecimal result = param1.subtract(param2);
        return result.toString();
    }


    /**
     * 除法操作
     * @param dividend
     * @param divisor
     * @return
     */
    public static String computeDivide(String dividend, String divisor) {
        BigDecimal param1 = new BigDecimal(dividend);
        BigDecimal param2 = new BigDecimal(divisor);
        // Divide without a scale needs an exact result, so a non-terminating quotient such as 1/3,
        // or a zero divisor, throws ArithmeticException.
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
        // Builds a pattern with num zeros after the point, e.g. 0.00 for 2, so 3.14159 becomes
        // 3.14. DecimalFormat rounds half-even by default.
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
            double factor = Math.pow(10, 2);
            // Rounds the percentage to two places by adding 0.5 at hundredths scale and flooring.
            // For example, 0.1234 becomes 12.34, scaled to about 1234, plus 0.5 floors to 1234,
            // and dividing back gives 12.34%. Results with one decimal digit are padded, so 0.5
            // gives 50.00%.
            d = new Double(Math.floor(score * factor + 0.5) / factor);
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
