/*
 * Keeps a process-wide charging flag up to date from power-connected and power-disconnected
 * broadcasts. Until the first broadcast arrives, isCharging reads false, even if the device is
 * already plugged in.
 */
package com.quavafen.wallpaper.realpage.charge

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * 充电状态监听
 */
class ChargeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only those two actions are registered, so any broadcast other than connect is a
        // disconnect and clears the flag.
        isCharging = intent.action == Intent.ACTION_POWER_CONNECTED
    }

    companion object {
        var isCharging = false
            private set

        /**
         * Each call registers a new receiver instance, and all of them write the same flag.
         */
        fun register(application: Application) {
            val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            application.registerReceiver(ChargeReceiver(), filter)
        }
    }
}
