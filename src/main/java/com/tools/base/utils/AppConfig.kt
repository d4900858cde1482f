/*
 * Holds one process-wide nullable string that any caller can set or read, and it stays null until
 * set.
 */
package com.tools.base.utils

object AppConfig {
    /** 附加渠道信息 */
    var extra: String? = null
}
