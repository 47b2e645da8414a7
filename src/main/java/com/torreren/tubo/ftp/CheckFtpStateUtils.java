/*
 * Checks whether a DeviceModel list holds any device and logs each entry's ip, port and USB flag,
 * walking from the last entry to the first.
 */
package com.torreren.tubo.ftp;

import android.util.Log;

import com.torreren.tubo.model.DeviceModel;

import java.util.List;

public class CheckFtpStateUtils {

    private static final String TAG = "CheckFtpStateUtils";

    /**
     * Null or empty gives false and any other list gives true. The USB check only returns early,
     * which skips logging the entries before that one.
     */
    public static boolean hasDevice(List<DeviceModel> list){
        boolean status = false;
        if (list != null && list.size() != 0){
            for (int i = list.size() - 1; i >= 0; i--){
                DeviceModel model = list.get(i);
                Log.d(TAG, "ip-->>>" + model.getIp());
                Log.d(TAG, "port-->>>" + model.getPort());
                Log.d(TAG, "是否是U盘-->>>" + model.isUsbDevice());
                if (model.isUsbDevice()) return true;
            }

            if (list != null && list.size() > 0) status = true;
        }
        return status;
    }
}
