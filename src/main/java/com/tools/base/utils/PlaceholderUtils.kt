/*
 * Returns a new light gray ColorDrawable on each call, so callers never share one instance.
 */
package com.tools.base.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

object PlaceholderUtils {
    @JvmStatic
    fun getPlaceholder(): Drawable = ColorDrawable(Color.LTGRAY)
}
