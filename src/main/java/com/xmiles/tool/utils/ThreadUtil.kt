/*
 * Runs blocks on a shared cached thread pool, or posts them to the main thread, either at once or
 * after a delay in milliseconds.
 */
package com.xmiles.tool.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtil {
    private val background = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        background.execute(block)
    }

    @JvmStatic
    fun runOnUi(block: () -> Unit) {
        mainHandler.post(block)
    }

    @JvmStatic
    fun runOnUiDelayed(block: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(block, delayMillis)
    }
}
