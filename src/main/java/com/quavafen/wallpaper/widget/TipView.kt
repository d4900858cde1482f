/*
 * A text view that starts blinking whenever it is attached to a window and stops when stop is
 * called.
 */
package com.quavafen.wallpaper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView

/**
 * 操作提示：闪烁提示动画，stop() 结束
 */
class TipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation starts on every attach, so detaching and reattaching after stop restarts
        // the blink.
        startAnimation(AlphaAnimation(1f, 0.3f).apply {
            // Alpha goes from 1 to 0.3 over 800 ms, then back, and repeats forever.
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun stop() {
        clearAnimation()
    }
}
