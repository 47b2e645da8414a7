/*
 * Static helpers over ActivityManager, using XUtil.getContext(): finding the foreground package,
 * listing and checking running processes, killing background processes, reading usable memory and
 * telling whether the current process is the main one. Most methods read getRunningAppProcesses.
 * The kill methods query that list again after killing and compare, so their results describe what
 * is still listed afterwards.
 */
package com.torreren.tubo.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProcessUtils {

    /**
     * Throws so that no instance can be created, even through reflection.
     */
    private ProcessUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取前台线程包名
     * <p>当不是查看当前App，且SDK大于21时，
     * 需添加权限
     * {@code <uses-permission android:name="android.permission.PACKAGE_USAGE_STATS"
     * tools:ignore="ProtectedPermissions" />}</p>
     *
     * @return 前台应用包名
     */
    public static String getForegroundProcessName() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager gives null.
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> pInfo = am.getRunningAppProcesses();
        // First pass: the first process marked IMPORTANCE_FOREGROUND is returned.
        if (pInfo != null && pInfo.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo aInfo : pInfo) {
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return aInfo.processName;
                }
            }
        }
        // Runs only on SDK levels above LOLLIPOP, that is 22 and up; older versions with no
        // foreground process return null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            PackageManager packageManager = XUtil.getContext().getPackageManager();
            Intent settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Checks that this device has a settings screen for usage access; without one, no
            // foreground app can be found.
            List<ResolveInfo> list = packageManager.queryIntentActivities(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Logger.iTag("ProcessUtils", list.toString());
            if (list.size() <= 0) {
                // 如果为空，说明手机不存在 有权查看使用权限的应用 选项，所以没办法监测到前台应用
                Logger.iTag("ProcessUtils", "getForegroundProcessName() called: 无\"有权查看使用权限的应用\"选项");
                return null;
            }
            //检查是否打开\"有权查看使用权限的应用\"选项，未打开则跳转设置
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(XUtil.getContext().getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) XUtil.getContext().getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            info.uid, info.packageName);
                    // Without usage access, the settings screen is opened in a new task, which a
                    // non-Activity context needs. The check then repeats at once, so the method
                    // returns null unless access was already granted, and the caller has to try
                    // again after the user grants it.
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        XUtil.getContext().startActivity(settingsIntent);
                    }
                    if (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            info.uid, info.packageName) != AppOpsManager.MODE_ALLOWED) {
                        Logger.iTag("ProcessUtils", "没有打开\"有权查看使用权限的应用\"选项");
                        return null;
                    }
                }
                String topPackageName = null;
                UsageStatsManager usageStatsManager = (UsageStatsManager) XUtil.getContext()
                        .getSystemService(Context.USAGE_STATS_SERVICE);
                List<UsageStats> stats = null;
                if (usageStatsManager != null) {
                    long time = System.currentTimeMillis();
                    // 查找一周之内的数据
                    stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                            time - 1000 * 60 * 60 * 24 * 7, time);
                }
                if (stats != null && !stats.isEmpty()) {
                    UsageStats runningTask = null;
                    // Keeps the entry with the latest getLastTimeUsed, and a tie keeps the earlier
                    // entry. The result stays null when no stats come back.
                    for (UsageStats usageStats : stats) {
                        if (runningTask == null || usageStats.getLastTimeUsed() > runningTask.getLastTimeUsed()) {
                            runningTask = usageStats;
                        }
                    }
                    if (runningTask != null) {
                        topPackageName = runningTask.getPackageName();
                    }
                }
                return topPackageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Collects the package names of every running process into a set, whatever their importance,
     * so foreground packages are included and duplicates collapse. A null ActivityManager gives an
     * empty set.
     */
    public static Set<String> getAllBackgroundProcesses() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return Collections.emptySet();
        }
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        Set<String> set = new HashSet<>();
        if (info != null) {
            for (ActivityManager.RunningAppProcessInfo aInfo : info) {
                Collections.addAll(set, aInfo.pkgList);
            }
        }
        return set;
    }

    /**
     * 进程是否正在运行
     *
     * @param processName 进程名
     * @return 是否正在运行
     */
    public static boolean isProcessRunning(String processName) {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info != null) {
            for (ActivityManager.RunningAppProcessInfo aInfo : info) {
                if (processName.equals(aInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 关闭所有后台进程
     * <p>需添加权限
     * {@code <uses-permission android:name="android.permission.KILL_BACKGROUND_PROCESSES"/>}</p>
     *
     * @return 被关闭了的进程列表
     */
    public static Set<String> killAllBackgroundProcesses() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return Collections.emptySet();
        }
        //获取正在运行的应用程序的信息
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        Set<String> set = new HashSet<>();
        // Asks the system to kill every package of every running process and records each one as
        // killed.
        for (RunningAppProcessInfo proInfo : appProcesses) {
            for (String pkg : proInfo.pkgList) {
                am.killBackgroundProcesses(pkg);
                set.add(pkg);
            }
        }

        // Queries again after the kills, and packages still hosted by a running process are taken
        // back out, so the result holds only packages that disappeared.
        for (RunningAppProcessInfo proInfo : am.getRunningAppProcesses()) {
            for (String pkg : proInfo.pkgList) {
                set.remove(pkg);
            }
        }
        return set;
    }

    /**
     * Kills the given package if a running process hosts it, then reports whether it is gone from
     * the list. A null or empty list counts as success without killing anything, and a package
     * still hosted by some process afterwards gives false.
     */
    public static boolean killBackgroundProcesses(final String packageName) {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        //获取正在运行的应用程序的信息
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.size() == 0) {
            return true;
        }
        for (RunningAppProcessInfo proInfo : appProcesses) {
            if (Arrays.asList(proInfo.pkgList).contains(packageName)) {
                Logger.d("[killBackgroundProcesses]：" + proInfo.processName);
                // Called once per matching process, so a package hosted by several processes is
                // killed several times.
                am.killBackgroundProcesses(packageName);
            }
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessesNow = am.getRunningAppProcesses();
        if (appProcessesNow != null && appProcessesNow.size() != 0) {
            for (RunningAppProcessInfo proInfo : appProcessesNow) {
                if (Arrays.asList(proInfo.pkgList).contains(packageName)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 清理后台
     * @return 清理的进程数
     */
    public static int gc() {
        // Kills the processes of running services other than this one, then asks the system to
        // kill the packages of every process less important than visible, and logs the change in
        // usable memory. count grows by one for each kill call that does not throw, not for each
        // process that ends, so a package in several processes counts more than once.
        long memoryBefore = getDeviceUsableMemory();

        ActivityManager activityManger = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;  //记录清理了多少个进程
        //清理正在运行的服务
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManger.getRunningServices(100);
        if (runningServiceInfos != null) {
            for (ActivityManager.RunningServiceInfo rsi : runningServiceInfos) {
                // Skips services in this app's own process, since killing it would end the caller.
                if (rsi.pid == android.os.Process.myPid()) {
                    continue;
                }
                try {
                    android.os.Process.killProcess(rsi.pid);
                    count++;
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }

        //清理后台进程
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManger.getRunningAppProcesses();
        if (runningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos) {
                // Larger importance values mean less important processes, so everything ranked
                // above IMPORTANCE_VISIBLE, such as service or cached processes, is a kill
                // candidate.
                if (appProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    String[] pkgList = appProcessInfo.pkgList;
                    for (String pkg : pkgList) {
                        Logger.d("======正在杀死包名：" + pkg);
                        try {
                            activityManger.killBackgroundProcesses(pkg);
                            count++;
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }
                }
            }
        }

        long memoryAfter = getDeviceUsableMemory();
        // Both readings are whole MB; for example, 1500 before and 1620 after logs 120, and a
        // negative value means usable memory dropped.
        Logger.d("清理了" + (memoryAfter - memoryBefore) + "M内存");

        return count;
    }

    /**
     * 获取设备可用内存大小
     * @return 可用内存（MB）
     */
    public static int getDeviceUsableMemory() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // 获取系统内存信息
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // 返回当前系统的可用内存
        return (int) (memoryInfo.availMem / (1024 * 1024));
    }

    /**
     * The main process is named after the package, while other processes of the app have a suffix
     * such as ":push". A null or empty current name gives false.
     */
    public static boolean isMainProcess() {
        return XUtil.getContext().getPackageName().equals(getCurrentProcessName());
    }
    /**
     * Finds the running-process entry whose PID matches this process. Returns null when there is
     * no ActivityManager or the list is null or empty, and an empty string when no entry matches.
     */
    public static String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        List<ActivityManager.RunningAppProcessInfo> pInfo = am.getRunningAppProcesses();
        if (pInfo == null || pInfo.size() == 0) return null;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo aInfo : pInfo) {
            if (aInfo.pid == pid) {
                if (aInfo.processName != null) {
                    return aInfo.processName;
                }
            }
        }
        return "";
    }
}
