/*
 * Writes a boolean under the given key to the default MMKV instance.
 */
package com.quavafen.wallpaper.utils

import com.tencent.mmkv.MMKV

object MMVK {
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
