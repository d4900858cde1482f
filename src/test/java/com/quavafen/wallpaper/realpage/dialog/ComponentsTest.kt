/*
 * Robolectric tests for three wallpaper UI pieces, each placed in a plain Activity whose content
 * is one FrameLayout: the new-user list adapter, the resume dialog and the label filter popup.
 * Each test builds its piece directly and drives it with clicks. It checks visibility, stored
 * flags, callbacks and grid offsets, idling the main looper after changes so that posted binding
 * and layout work has run.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.template.databinding.DialogNewUserItemBinding
import com.quavafen.template.module.main.adapter.NewUserListAdapter
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import com.tools.base.ui.GridSpaceDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.PaySwitch

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Every record uses the same asset image, so the rows differ only in title, type, paid and
     * selected flags.
     */
    private fun record(title: String, type: Int, paid: Boolean, selected: Boolean) = RecordsBean().apply {
        this.title = title
        this.type = type
        isPayEnable = paid
        isSelected = selected
        sourceUrlSmall = "file:///android_asset/wallpaper_preview.png"
    }

    @Test
    fun newUserListBindsRecordsAndReportsPreviewClicks() {
        val clicked = mutableListOf<Int>()
        val adapter = NewUserListAdapter()
        adapter.setOnItemClickListener(object : NewUserListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                clicked += position
            }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The fixed 1080 by 2400 size lets both rows lay out, so findViewHolderForAdapterPosition
        // finds a holder for each.
        host.addView(list, FrameLayout.LayoutParams(1080, 2400))
        list.adapter = adapter
        // PaySwitch is process-wide static state, so the test sets it itself before the rows are
        // bound.
        PaySwitch.setOpen(true)
        adapter.addRecords(listOf(record("4D lake", 10, true, true), record("Plain", 1, false, false)))
        shadowOf(activity.mainLooper).idle()

        fun item(position: Int) = DialogNewUserItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
        assertEquals("4D lake", item(0).tvTitle.text.toString())
        // Row 0 (type 10, paid, selected) must show its type, pay and selected marks; row 1 (type
        // 1, unpaid, unselected) must hide all three.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(item(0).typeTag.visibility, item(1).typeTag.visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(item(0).payTag.visibility, item(1).payTag.visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(item(0).selectedMark.visibility, item(1).selectedMark.visibility))
        assertTrue(item(1).previewImage.drawable is ColorDrawable)

        PaySwitch.setOpen(false)
        // Only row 0 is rebound, and its pay tag must follow the switch at bind time even though
        // the record is still paid.
        adapter.notifyItemChanged(0)
        shadowOf(activity.mainLooper).idle()
        assertEquals(View.GONE, item(0).payTag.visibility)

        // Cleared so that single() sees only the log written by this click.
        ShadowLog.clear()
        item(1).previewImage.performClick()
        assertEquals(listOf(1), clicked)
        // Clicking position 1 must pass 1 to the listener and write exactly one SensorsData log
        // whose message contains the value "2".
        assertTrue(ShadowLog.getLogsForTag(SensorsDataAPI.TAG).single().msg.contains("\"value\":\"2\""))
    }

    @Test
    fun resumeDialogCallsBackDismissesAndStoresTheCheckBox() {
        val calls = mutableListOf<String>()
        val callback = object : DefaultResumeDialog.ConfirmCallback {
            override fun onCancel() {
                calls += "cancel"
            }

            override fun onConfirm() {
                calls += "confirm"
            }
        }
        val dialog = DefaultResumeDialog(activity).apply { setConfirmCallback(callback) }
        dialog.show()
        dialog.findViewById<View>(R.id.cb_check).performClick()
        // Ticking the box must store true under the dialog's key at once, before any button closes
        // the dialog.
        assertTrue(MMKV.defaultMMKV().decodeBool(ObfuscatedStrings.decode(""), false))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(dialog.isShowing)

        // A second dialog shares the same callback, so the list records calls from both dialogs in
        // order: confirm from the first, then cancel from the second. Each button must also
        // dismiss its dialog.
        val second = DefaultResumeDialog(activity).apply { setConfirmCallback(callback) }
        second.show()
        second.findViewById<View>(R.id.tv_nor).performClick()
        assertFalse(second.isShowing)
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun labelPopupShowsAFourColumnSpacedGridUnderTheAnchorAndDismisses() {
        val anchor = View(activity)
        host.addView(anchor, FrameLayout.LayoutParams(1080, 200))
        shadowOf(activity.mainLooper).idle()
        val labels = listOf("Nature", "City", "Anime", "Cars", "Space", "Pets")
        val popup = LabelFilterPopup(activity, labelAdapter = LazyLabelAdapter(labels))
        popup.showAsDropDown(anchor)
        shadowOf(activity.mainLooper).idle()
        assertTrue(popup.isShowing)
        val frame = Rect().also { anchor.getWindowVisibleDisplayFrame(it) }
        val anchorRect = Rect().also { anchor.getGlobalVisibleRect(it) }
        // The popup height must fill the space from the anchor's bottom edge to the bottom of the
        // visible frame.
        assertEquals(frame.bottom - anchorRect.bottom, popup.height)

        val grid = popup.contentView.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        // All six labels must be laid out as grid children, in list order.
        assertEquals(labels, (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })
        val decoration = grid.getItemDecorationAt(0) as GridSpaceDecoration
        val space = activity.resources.getDimensionPixelSize(R.dimen.base_dp_8)
        val edge = activity.resources.getDimensionPixelSize(R.dimen.base_dp_12)
        val offsets = (0 until 6).map { Rect().also { r -> decoration.getItemOffsets(r, grid.getChildAt(it), grid, RecyclerView.State()) } }
        assertEquals(listOf(edge, edge), listOf(offsets[0].left, offsets[3].right))
        assertEquals(space, offsets[0].right + offsets[1].left)
        // With edge e and gap s across four columns, each cell's left plus right must equal (2e +
        // 3s) / 4. So 12 dp edges and 8 dp gaps give 12 dp per cell.
        assertEquals(1, offsets.map { it.left + it.right }.distinct().size) // equal column widths
        // Cell 3 ends the first row and gets no top offset; cell 4 starts the second row and gets
        // one gap.
        assertEquals(listOf(0, space), listOf(offsets[3].top, offsets[4].top))

        popup.contentView.findViewById<View>(R.id.tv_close).performClick()
        assertFalse(popup.isShowing)
        popup.showAsDropDown(anchor)
        // Reopened, the popup must also close when its ll_bg background is tapped, not only
        // through tv_close.
        popup.contentView.findViewById<View>(R.id.ll_bg).performClick()
        assertFalse(popup.isShowing)
    }
}
