/*
 * Shows a number and, on startScroll, counts the text up from 0 to that number, faster for higher
 * speed levels.
 */
package com.quavafen.wallpaper.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 滚动数字：startScroll() 从 0 滚动到设置的数字
 */
class ScrollNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var number = 0
    private var speeds = 0
    private var animator: ValueAnimator? = null

    fun setText(number: String) {
        // Non-numeric text is shown as given but gives a target of 0. For example, "12" later
        // animates 0 to 12, while "1.5" is replaced by "0".
        this.number = number.toIntOrNull() ?: 0
        super.setText(number)
    }

    /** 速度档位：越大滚动越快 */
    fun setSpeeds(speeds: Int) {
        this.speeds = speeds
    }

    fun startScroll() {
        // Cancelling first stops two animators from writing the text at the same time.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, number).apply {
            // The duration is 1000 / (speeds + 1): speed 0 gives 1000 ms, 1 gives 500 ms and 3
            // gives 250 ms. Keep speeds at 0 or above.
            duration = SCROLL_DURATION / (speeds + 1)
            // super.setText skips this class's setText, so number keeps the target while the
            // intermediate values are shown.
            addUpdateListener { super.setText(it.animatedValue.toString()) }
            start()
        }
    }

    companion object {
        private const val SCROLL_DURATION = 1000L
    }
}
