/*
 * Holds one process-wide LaunchHandler, which is null until setLaunchConfig is called.
 */
package unnamed;

/**
 * 启动配置：保存启动链
 */
public class StartupConfig {
    private static LaunchHandler launchConfig;

    public static void setLaunchConfig(LaunchHandler handler) {
        launchConfig = handler;
    }

    public static LaunchHandler getLaunchConfig() {
        return launchConfig;
    }
}
