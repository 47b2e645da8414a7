/*
 * Picks a random display title for an album category from fixed string arrays, one array per
 * Memory constant.
 */
package com.torreren.tubo.utils;

import android.util.Log;

public class MemoryUtils {

    private static final String TAG = "MemoryUtils";

    //场景
    static String scenery[] = {"江山如画", "风景如画"};
    //男生
    static String male[] = {"Ta超甜的", "可爱的Ta", "闪闪发光的Ta"};
    //宝宝
    static String withBaby[] = {"和宝宝在一起的时光", "和宝宝愉快的一天"};
    //独生子女
    static String OnlyChild[] = {"可爱的宝宝", "世界可爱因你而在"};

    public static String createName(Memory number) {
        String name = "";
        switch (number) {
            case SCENERY:    //场景
                // Math.random lies in [0,1), so the truncated product is always a valid index:
                // 0.73 times 2 gives 1.46, which is index 1.
                int index = (int) (Math.random() * scenery.length);
                Log.d(TAG, "index:" + index);
                name = scenery[index];
                break;
            case FEMALE: //男生
                name = male[(int) (Math.random() * male.length)];
                break;
            case WITH_BABY: //宝宝
                name = withBaby[(int) (Math.random() * withBaby.length)];
                break;
            case ONLY_CHILD:   //独生子女
                name = OnlyChild[(int) (Math.random() * OnlyChild.length)];
                break;
        }

        return name;
    }

    public enum Memory {SCENERY, FEMALE, WITH_BABY, ONLY_CHILD /*独生子女*/}
}
