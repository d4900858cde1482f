package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Sensors Analytics SDK (an analytics service, not reachable here):
 * it logs each tracked event under the tag "SensorsData" instead of sending it.
 */
public class SensorsDataAPI {
    public static final String TAG = "SensorsData";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static void startWithConfigOptions(Context context) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    /**
     * The SDK gives an empty implementation that tracks nothing before startWithConfigOptions;
     * this stub always tracks.
     */
    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, eventName + " " + properties);
    }
}
