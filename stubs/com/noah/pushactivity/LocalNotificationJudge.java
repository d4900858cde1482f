package com.noah.pushactivity;

import android.util.Log;

/**
 * Stand-in for the noah push SDK's local notification module (a push service, not served here):
 * init() only notes that it was started.
 */
public class LocalNotificationJudge {
    public static void init() {
        Log.i("LocalNotificationJudge", "local notifications ready");
    }
}
