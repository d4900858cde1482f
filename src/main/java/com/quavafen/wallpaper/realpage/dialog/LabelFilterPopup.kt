/*
 * Drops a full-width popup under an anchor view, showing the supplied LazyLabelAdapter as a
 * four-column grid. The init block inflates the layout, sets up the RecyclerView with spacing and
 * a grid layout manager, and makes both the close button and the backdrop dismiss the popup.
 * showAsDropDown sizes the popup to fill the space between the anchor's bottom edge and the bottom
 * of the visible window, then refreshes the adapter before showing.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.EventTracker

class LabelFilterPopup(
    private val context: Context,
    private val layoutId: Int = R.layout.layout_all_label,
    private val labelAdapter: LazyLabelAdapter?,
) : PopupWindow(context) {

    init {
        this.isOutsideTouchable = true
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A style of 0 turns off the window's enter and exit animation.
        this.animationStyle = 0
        this.setBackgroundDrawable(null)
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false).apply {
            findViewById<RecyclerView>(R.id.rv_list).also {
                it.addItemDecoration(
                    GridSpaceDecoration(4,
                        it.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                        it.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                        it.context.resources.getDimension(R.dimen.base_dp_12).toInt()
                    )
                )
                // A null adapter is accepted, and then the grid stays empty.
                it.adapter = labelAdapter
                it.layoutManager = GridLayoutManager(it.context, 4)
            }
            // The close button sends an extra tracking event before dismissing.
            findViewById<View>(R.id.tv_close).setOnClickListener { view ->
                EventTracker.trackEvent(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""))
                this@LabelFilterPopup.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Tapping the backdrop closes the popup like tv_close, but sends no EventTracker
            // event.
            findViewById<View>(R.id.ll_bg).setOnClickListener { view ->
                this@LabelFilterPopup.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    fun getLayoutId() = layoutId

    fun getLabelAdapter() = labelAdapter

    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        val visibleRect = Rect()
        anchor.getWindowVisibleDisplayFrame(rect)
        anchor.getGlobalVisibleRect(visibleRect)
        // The height is the gap between the bottom of the visible window and the bottom of the
        // anchor. For example, a window bottom at 2000 and an anchor bottom at 600 give a height
        // of 1400 px.
        height = rect.bottom - visibleRect.bottom
        // Rebinds every item on each show, so labels changed while the popup was hidden are
        // redrawn.
        labelAdapter?.notifyDataSetChanged()
        super.showAsDropDown(anchor)
    }
}
