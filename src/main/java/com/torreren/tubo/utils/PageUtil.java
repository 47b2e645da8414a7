/*
 * A lazily created singleton, using double-checked locking on a volatile field, that cuts one
 * 1-based page out of a list.
 */
package com.torreren.tubo.utils;

import android.util.Log;

import java.util.List;

public class PageUtil {

    private static final String TAG = "PageUtil";

    private static volatile PageUtil singleton;

    public static PageUtil getSingleton() {
        if (singleton == null) {
            synchronized (PageUtil.class) {
                if (singleton == null) {
                    singleton = new PageUtil();
                }
            }
        }

        return singleton;
    }

    /**
     * Returns null for a null or empty list, or for a page past the end; pageSize must be above
     * zero. With 23 items and size 10 there are 3 pages: page 2 is [10,20) and page 3 is [20,23).
     */
    public <T> List<T> startPage(List<T> list, Integer pageNum, Integer pageSize) {
        if (list == null) {
            return null;
        }

        if (list.size() == 0) {
            return null;
        }
        Log.d(TAG, "list-->>" + list.size());
        //记录总数
        Integer count = list.size();

        //页数
        Integer pageCount = 0;

        if (count % pageSize == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }

        //当前页大于总页数
        if (pageNum > pageCount) {
            return null;
        }

        //开始索引
        int fromIndex = 0;
        //结束索引
        int toIndex = 0;

        if (pageNum != pageCount) {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = fromIndex + pageSize;
        } else {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = count;
        }

        Log.d(TAG, "pageCount-->>>" + pageCount);
        Log.d(TAG, "pageNum-->>" + pageNum);
        Log.d(TAG, "fromIndex-->>" + fromIndex);
        Log.d(TAG, "toIndex-->>" + toIndex);
        //进行数组切割操作
        List<T> data = list.subList(fromIndex >= 0 ? fromIndex : 0, toIndex > list.size() ? list.size() : toIndex);

        return data;
    }
}
