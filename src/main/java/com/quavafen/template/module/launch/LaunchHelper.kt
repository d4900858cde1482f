/*
 * Hands out the launch handler that sends every launch to the 4D guide screen.
 */
package com.quavafen.template.module.launch

import android.content.Context
import android.content.Intent
import com.quavafen.wallpaper.realpage.guide.Guide4dActivity
import unnamed.LaunchHandler

/**
 * 启动链：新用户进入 4D 引导页
 */
object LaunchHelper {
    /**
     * Builds a new handler on each call, so each caller gets its own next-handler slot.
     */
    fun getLaunchConfig(): LaunchHandler = GuideLaunchHandler()

    private class GuideLaunchHandler : LaunchHandler {
        private var next: LaunchHandler? = null

        override fun doLaunch(context: Context, launchSrc: String?): Boolean {
            // FLAG_ACTIVITY_NEW_TASK lets this start succeed even when context is an application
            // context rather than an Activity.
            context.startActivity(Intent(context, Guide4dActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }

        override fun setNextLaunchHandle(nextLaunchHandle: LaunchHandler?) {
            next = nextLaunchHandle
        }

        override fun getNextLaunchHandle(): LaunchHandler? = next
    }
}
