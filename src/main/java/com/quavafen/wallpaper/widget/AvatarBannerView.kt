/*
 * Cycles through the views it is given, one at a time.
 */
package com.quavafen.wallpaper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/**
 * 头像轮播：依次展示设置的条目
 */
class AvatarBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    fun setViews(views: List<View>) {
        // Stopping and clearing first means a repeat call replaces the items. With one item or
        // none, flipping never starts.
        stopFlipping()
        removeAllViews()
        // Adding a view that already has a parent throws IllegalStateException.
        views.forEach { addView(it) }
        if (views.size > 1) {
            startFlipping()
        }
    }
}
