/*
 * Maps an ad position id to its ad sources in priority order, and getPositionConfig wraps the
 * matching list in a PositionConfigBean.
 */
package com.quavafen.template.scenead

import com.quavafen.template.ObfuscatedStrings
import com.xm.ark.adcore.ad.data.PositionConfigBean
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem

/**
 * 广告位配置：广告位 id -> 按优先级排列的广告源
 */
class AdSdkConfig {
    /**
     * There is one position with two sources: csj at ecpm 120.0 and priority 1, then gdt at 80.0
     * and priority 2.
     */
    private val positions = mapOf(
        ObfuscatedStrings.decode("") to listOf(
            PositionConfigItem("csj", 120.0, 1),
            PositionConfigItem("gdt", 80.0, 2)
        )
    )

    /**
     * An unknown id gives a bean with an empty list rather than null.
     */
    fun getPositionConfig(positionId: String): PositionConfigBean =
        PositionConfigBean(positions[positionId] ?: emptyList())
}
