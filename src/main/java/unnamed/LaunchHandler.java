/*
 * Handlers form a chain through the next-handler setter and getter, and each one runs doLaunch
 * with a context and a launch source.
 */
package unnamed;

import android.content.Context;

public interface LaunchHandler {

    /**
     * 具体启动逻辑
     */
    boolean doLaunch(Context context, String launchSrc);

    void setNextLaunchHandle(LaunchHandler nextLaunchHandle);

    LaunchHandler getNextLaunchHandle();
}
