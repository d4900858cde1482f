/*
 * Sends an event to Sensors Analytics with its value stored under the property "value".
 */
package com.tools.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点上报
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: String, value: String) {
        SensorsDataAPI.sharedInstance().track(event, JSONObject().put("value", value))
    }
}
