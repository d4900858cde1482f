/*
 * Runs a real ad load through AdLoader2.createAdWorker and checks both the listener callbacks and
 * the analytics events. The SensorsDataAPI stub logs each event as its name, a space and its JSON
 * under its tag. load() therefore clears ShadowLog, loads, and parses those log lines into name
 * and property pairs. The listener records each callback in calls and shows the ad as soon as it
 * loads, and the test expects every callback by the time load() returns.
 */
package com.xm.ark.adcore.core

import android.app.Activity
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.wallpaper.realpage.details.control.AdLoader2
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.ext.AdWorkerExt
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.StatisticsReporter

@RunWith(RobolectricTestRunner::class)
class AdWorkerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    /**
     * The worker is nullable because the listener is built before createAdWorker returns it. By
     * the time onAdLoaded runs, worker is set, since load() is only called after the assignment.
     */
    private var worker: AdWorkerExt? = null

    private fun load(posId: String): Map<String, JSONObject> {
        worker = AdLoader2.createAdWorker(activity, posId, object : SimpleAdListener() {
            override fun onAdLoaded() {
                calls += "loaded"
                worker?.show(activity)
            }

            override fun onAdFailed(msg: String?) {
                calls += "failed"
            }

            override fun onAdShowed() {
                calls += "showed"
            }

            override fun onAdClosed() {
                calls += "closed"
            }
        })
        // Clearing the log first makes only this load's events count.
        ShadowLog.clear()
        worker!!.load()
        // Each line is split at its first space, matching the stub's "name properties" format; the
        // JSON itself may hold spaces.
        val events = ShadowLog.getLogsForTag(SensorsDataAPI.TAG).map { it.msg.substringBefore(' ') to JSONObject(it.msg.substringAfter(' ')) }
        // The list must be exactly these three events in this order, so an extra or missing event
        // fails the test.
        assertEquals(
            listOf(StatisticsReporter.EVENT_REQUEST_START, StatisticsReporter.EVENT_LOAD_RESULT, StatisticsReporter.EVENT_REQUEST_FINISH),
            events.map { it.first })
        return events.toMap()
    }

    @Test
    fun configuredPositionFillsShowsClosesAndReportsFillAndEcpm() {
        val events = load(ObfuscatedStrings.decode(""))
        assertEquals(listOf("loaded", "showed", "closed"), calls)
        val result = events.getValue(StatisticsReporter.EVENT_LOAD_RESULT)
        assertTrue(result.getBoolean("success"))
        assertEquals(1, result.getInt("resultLoaderCode"))
        assertEquals(2, result.getInt("priorityS"))
        val finish = events.getValue(StatisticsReporter.EVENT_REQUEST_FINISH)
        assertTrue(finish.getBoolean("filled"))
        // A delta of 0.0 requires the ecpm to match exactly.
        assertEquals(120.0, finish.getDouble("ecpm"), 0.0)
        assertEquals("ad_request_", finish.getString("reportTag"))
    }

    @Test
    fun positionWithoutSourcesFailsAndReportsTheError() {
        val events = load("no-such-position")
        // Only the failure callback fires; nothing is loaded, shown or closed.
        assertEquals(listOf("failed"), calls)
        val result = events.getValue(StatisticsReporter.EVENT_LOAD_RESULT)
        assertFalse(result.getBoolean("success"))
        assertEquals(AdWorker.ERROR_NO_FILL, result.getInt("errorCode"))
        assertFalse(events.getValue(StatisticsReporter.EVENT_REQUEST_FINISH).getBoolean("filled"))
    }
}
