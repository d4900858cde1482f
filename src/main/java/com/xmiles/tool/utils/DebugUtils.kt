/*
 * Process-wide debug flag, false until setDebug changes it.
 */
package com.xmiles.tool.utils

object DebugUtils {
    private var debug = false

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isDebug() = debug
}
