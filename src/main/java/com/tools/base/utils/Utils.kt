/*
 * Stores the application instance so code without a Context can reach it. init must have run on
 * some instance before getApp is called, or the lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.tools.base.utils

import android.app.Application
import com.quavafen.template.application.YourApplication

/**
 * 保存应用实例，供需要 Context 的工具类使用
 */
class Utils {
    fun init() {
        app = YourApplication.getInstance()
    }

    companion object {
        private lateinit var app: Application

        @JvmStatic
        fun getApp(): Application = app
    }
}
