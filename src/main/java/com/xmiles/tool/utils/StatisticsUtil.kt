/*
 * Stores statistics flags and numbers in the default MMKV instance; record is a boolean alias for
 * putBoolean.
 */
package com.xmiles.tool.utils

import com.tencent.mmkv.MMKV

/**
 * 统计标记，存于 MMKV
 */
object StatisticsUtil {
    @JvmStatic
    fun record(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
