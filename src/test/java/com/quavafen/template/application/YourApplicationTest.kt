/*
 * Checks what the application sets up when it starts in the main process. It must be
 * YourApplication and ARouter must be initialized. One ChargeReceiver must be registered for power
 * connect and disconnect and must react to a broadcast. The launch chain must start the guide
 * page, and a new SmartRefreshLayout must get a classic header with refresh turned off.
 */
package com.quavafen.template.application

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.wallpaper.realpage.charge.ChargeReceiver
import com.quavafen.wallpaper.realpage.guide.Guide4dActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StartupConfig

@RunWith(RobolectricTestRunner::class)
class YourApplicationTest {
    /** Reads the refresh switch that the default initializer sets. */
    class ProbeLayout(context: Context) : SmartRefreshLayout(context) {
        /**
         * mEnableRefresh is protected in SmartRefreshLayout, so a subclass is needed to read it.
         */
        val refreshEnabled get() = mEnableRefresh
    }

    @Test
    fun mainProcessStartSetsUpRouterLaunchChainChargeReceiverAndRefreshDefaults() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is YourApplication)
        ARouter.getInstance() // throws unless ARouter.init ran

        val receivers = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ChargeReceiver }
        assertEquals(1, receivers.size)
        assertTrue(receivers[0].intentFilter.hasAction(Intent.ACTION_POWER_CONNECTED))
        assertTrue(receivers[0].intentFilter.hasAction(Intent.ACTION_POWER_DISCONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // isCharging is read.
        shadowOf(app.mainLooper).idle()
        assertTrue(ChargeReceiver.isCharging)

        // doLaunch must return true and leave the guide activity as the next started activity.
        assertTrue(StartupConfig.getLaunchConfig().doLaunch(app, "test"))
        assertEquals(Guide4dActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val layout = ProbeLayout(app)
        assertTrue(layout.refreshHeader is ClassicsHeader)
        assertFalse(layout.refreshEnabled)
    }
}
