/*
 * Prints every running app process to standard output with its name, its PID and the packages it
 * hosts. A null or empty list prints a single line instead.
 */
package com.torreren.tubo.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessManager {

    //查看正在运行的进程
    public static void printRunningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (null == runningAppProcesses || runningAppProcesses.size() == 0) {
            System.out.println("进程为空: ");
            return;
        }
        //进程的数量
        System.out.println("进程的数量: " + runningAppProcesses.size());
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            System.out.println("进程的 Name: " + info.processName);
            System.out.println("进程的 PID: " + info.pid);
            String[] packages = info.pkgList;
            // Package names are printed under the label "Activity".
            for (String pkg : packages) {
                System.out.println("Activity: " + pkg);
            }

        }
    }
}
