/*
 * Starts the SensorsData SDK for the application; it must run before sharedInstance is used.
 */
package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 神策统计初始化
 */
public class SensorDataManager {
    public static void init(Application application) {
        SensorsDataAPI.startWithConfigOptions(application);
    }
}
