/*
 * Gives Java callers static entry points through @JvmStatic, so string literals pass through one
 * shared helper unchanged.
 */
package com.quavafen.template

/**
 * 字符串解码入口。隐藏的字符串在此不做解码：原样返回。
 */
object ObfuscatedStrings {
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun decodeName(value: String): String = value

    @JvmStatic
    fun decrypt(value: String): String = value
}
