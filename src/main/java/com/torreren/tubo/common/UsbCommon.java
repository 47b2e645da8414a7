/*
 * Holds process-wide mutable state shared through public static fields: sets of devices, folders
 * and albums that succeeded or failed, a map of album sets keyed by integer, and plain numeric
 * counters. The sets rely on their element types' equals and hashCode for duplicates, and nothing
 * here synchronizes access.
 */
package com.torreren.tubo.common;

import com.torreren.tubo.entry.FileInfo;
import com.torreren.tubo.model.DeviceBean;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UsbCommon {

    public static final Set<DeviceBean> USB_FILE_LIST = new HashSet<>();

    /**
     * 一级目录列表
     */
    public static final Set<DeviceBean> FOLDER_LIST = new HashSet<>();

    /**
     * 自定义完成图库
     */
    public static final Map<Integer, Set<AlbumBean>> CUSTOMFINSHMAP = new HashMap<>();

    public static final Set<AlbumBean> SUCCESS_FILE = new HashSet<>();

    public static int SUCCESS_SIZE = 0;

    public static final Set<AlbumBean> FAIL_FILE = new HashSet<>();

    public static  long SIZE = 0;

    public static  int DOWN_SIZE = 500;

    public static  final Set<FileInfo> FILES = new HashSet<>();

}
