/*
 * Keeps the application and the ad SDK config in static fields; getConfig returns null until init
 * has run.
 */
package unnamed;

import android.app.Application;

import com.quavafen.template.scenead.AdSdkConfig;

/**
 * 广告 SDK 初始化：保存应用与广告配置
 */
public class AdSdkInitializer {
    private static Application application;
    private static AdSdkConfig config;

    public static void init(Application app, AdSdkConfig adSdkConfig) {
        application = app;
        config = adSdkConfig;
    }

    public static AdSdkConfig getConfig() {
        return config;
    }
}
