/*
 * Keeps at most one progress dialog on screen at a time.
 */
package com.quavafen.wallpaper.utils

import android.app.Activity
import android.app.ProgressDialog

/**
 * 全局唯一的加载中弹窗
 */
object LoadingHelper {
    /**
     * The dialog holds its Activity until hide clears this field.
     */
    private var dialog: ProgressDialog? = null

    fun show(activity: Activity) {
        hide()
        dialog = ProgressDialog(activity).apply {
            // The user cannot dismiss it, so only hide or another show removes it.
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
