/*
 * Forwards logger setup, log messages, log file removal and version lookup to the native library
 * singleton. Every method except getSdkVersion is synchronized on the instance, so logging calls
 * made through one LogHandler never overlap.
 */
package com.torreren.tubo.jna;

import com.torreren.tubo.library.TorrerenSdkLib;

public class LogHandler {

    public synchronized boolean initLogger(String logFileName) {
        // Succeeds only when the native initializer returns 0.
        return TorrerenSdkLib.INSTANCE.InitLogger(logFileName) == 0;
    }

    public synchronized Integer logError(String msg) {
        return TorrerenSdkLib.INSTANCE.logError(msg);
    }
    public synchronized Integer logWarning(String msg) {
        return TorrerenSdkLib.INSTANCE.logWarnning(msg);
    }
    public synchronized Integer logInfo(String msg) {
        return TorrerenSdkLib.INSTANCE.logInfo(msg);
    }
    public synchronized Integer removeLogFile(String path){
        return TorrerenSdkLib.INSTANCE.removeLogFile(path);
    }
    public String getSdkVersion() {
        return TorrerenSdkLib.INSTANCE.GetSDKVersion();
    }

}
