/*
 * Converts dp to px with the system density, rounding to nearest by adding 0.5, and wraps click
 * listeners.
 */
package com.xmiles.tool.base.ext

import android.content.res.Resources
import android.view.View

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.onClick(block: (View) -> Unit) = click(block)
