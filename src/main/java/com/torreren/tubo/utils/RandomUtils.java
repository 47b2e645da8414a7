/*
 * Draws distinct random ints below an upper bound, sorts them ascending and returns each one
 * reduced by 1. Both random overloads use the same rejection loop, in which a draw that matches
 * any array slot is discarded and redrawn.
 */
package com.torreren.tubo.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RandomUtils {

    /**
     *生成不重复的30个随机数
     */
    public static List<Integer> random(int maxValue){
        Random random = new Random();
        int[] heapArray = new int[30];

        int MAX_LENGTH = 30;
        int i = 0;
        out:while (i < MAX_LENGTH) {
            int temValue = random.nextInt(maxValue);//maxValue为生成的随机数的上限
            // The scan covers the whole array, including unfilled slots that still hold 0, so a
            // draw of 0 is always rejected. Values thus come from 1 to maxValue-1 and, after the
            // -1, land in 0 to maxValue-2; with maxValue 100 the result is 30 sorted values in
            // 0..98. maxValue must be at least 31, or the loop never finds 30 values.
            for(int j=0;j<heapArray.length;j++){
                if(heapArray[j]==temValue){
                    continue out;//结果数组中已存在该值，则重新生成一个随机数
                }
            }
            heapArray[i]=temValue;
            i++;
        }

        Arrays.sort(heapArray);

        List<Integer> numList = new ArrayList<>();

        for(int s=0;s<heapArray.length;s++){
            numList.add(heapArray[s]-1);
        }

        return numList;
    }




    /**
     * Same as above with arr values: arr 0 gives an empty list, and maxValue must exceed arr or
     * the loop never ends.
     */
    public static List<Integer> random(int maxValue,int arr){
        Random random = new Random();
        int[] heapArray = new int[arr];

        int MAX_LENGTH = arr;
        int i = 0;
        out:while (i < MAX_LENGTH) {//生成arr个不重复的随机数
            int temValue = random.nextInt(maxValue);//maxValue为生成的随机数的上限

            for(int j=0;j<heapArray.length;j++){
                if(heapArray[j]==temValue){
                    continue out;//结果数组中已存在该值，则重新生成一个随机数
                }
            }

            heapArray[i]=temValue;
            i++;
        }

        Arrays.sort(heapArray);

        List<Integer> numList = new ArrayList<>();

        for(int s=0;s<heapArray.length;s++){
            numList.add(heapArray[s]-1);
        }

        return numList;
    }

    /**
     * 判断元素是否在数组中存在
     * 遍历数组中所有元素，拿每次遍历到的元素和对应的数字比较
     * @return  true-重复；false-不重复
     */
    private static boolean isRepeat(int[] arr,int num){
        for (int anInt : arr) {
            if (anInt == num) {
                return true;
            }
        }
        return false;
    }
}
