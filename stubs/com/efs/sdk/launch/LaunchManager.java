// Stand-in for the EFS launch tracing SDK: traces nothing.
package com.efs.sdk.launch;

public class LaunchManager {
    public static void onTracePage(Object page, String stage, boolean record) {
    }
}
