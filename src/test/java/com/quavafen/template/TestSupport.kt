/*
 * Returns true once done holds and false after the timeout. Each round advances the main looper's
 * clock by 10 ms, then sleeps 10 ms of real time.
 */
package com.quavafen.template

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds: Volley and Glide answer from their own threads. */
fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}
