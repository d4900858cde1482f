/*
 * Initializes ARouter for the application, turning on its logging and debug mode first when
 * DebugUtils reports debug; YourApplication uses it as-is for non-main processes.
 */
package com.quavafen.template.application

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.xmiles.tool.utils.DebugUtils

open class RouterAppDelegate(application: Application) : ApplicationDelegate(application) {
    private fun initRouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }

        ARouter.init(application)
    }

    override fun init() {
        initRouter()
    }
}
