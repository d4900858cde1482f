/*
 * Turns the light status bar flag on or off for an activity. It ORs the flag in to set it and ANDs
 * with its inverse to clear it, so the other system UI flags stay as they were.
 */
package com.xmiles.tool.utils

import android.app.Activity
import android.view.View

/**
 * 状态栏亮色（深色图标）开关
 */
object StatusBarUtil {
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)
}
