/*
 * Creates an AdWorkerExt for a position id, or returns null when no activity is given, so callers
 * must handle a null worker.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.app.Activity
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.ext.AdWorkerExt

object AdLoader2 {
    fun createAdWorker(activity: Activity?, posId: String, listener: SimpleAdListener): AdWorkerExt? =
        activity?.let { AdWorkerExt(it, posId, listener) }
}
