/*
 * Shows a dialog that can't be cancelled, with cancel and confirm buttons that each notify an
 * optional ConfirmCallback and then dismiss. It also has a checkbox whose state is written to MMVK
 * under a decoded key on every change.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.utils.MMVK

class DefaultResumeDialog(context: Context) : Dialog(context, R.style.common_dialog_with_dim) {

    interface ConfirmCallback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Null until set, and then both buttons only dismiss the dialog.
     */
    var listener: ConfirmCallback? = null

    fun setConfirmCallback(callback: ConfirmCallback) {
        listener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps don't close the dialog, so it ends only through one of the
        // two buttons.
        setCancelable(false)
        setContentView(R.layout.dialog_default_resume)
        // The callback runs before dismiss, so it still sees the dialog on screen.
        findViewById<TextView>(R.id.tv_nor).setOnClickListener { view ->
            listener?.onCancel()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { view ->
            listener?.onConfirm()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Each toggle writes the new state at once, whether or not a button is pressed afterwards.
        findViewById<CheckBox>(R.id.cb_check).setOnCheckedChangeListener { button, isChecked ->
            MMVK.putBoolean(ObfuscatedStrings.decode(""), isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
    }
}
