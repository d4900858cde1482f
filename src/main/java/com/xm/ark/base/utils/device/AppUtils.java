/*
 * Finds this process's name by matching its pid against ActivityManager's running app processes.
 */
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppUtils {
    /**
     * 当前进程名，取不到时返回 null
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the service or its list is unavailable, or when no entry has this pid.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
