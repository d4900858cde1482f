/*
 * Shows wallpaper records as preview cards and reports taps on them. The record list only grows,
 * through addRecords, which appends and then refreshes every row. onBindViewHolder fills each card
 * from its record: image, type tag, title, pay tag and selection mark. It also wires a click that
 * logs an event with the 1-based position and then passes the 0-based position to the listener set
 * through setOnItemClickListener.
 */
package com.quavafen.template.module.main.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.template.ObfuscatedStrings
import com.quavafen.template.R
import com.quavafen.template.databinding.DialogNewUserItemBinding
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.tools.base.utils.EventTracker
import com.tools.base.utils.PlaceholderUtils
import com.xmiles.tool.base.ext.dpToPx
import unnamed.PaySwitch

/**
 * 新用户壁纸列表适配器
 */
class NewUserListAdapter : RecyclerView.Adapter<NewUserListAdapter.ViewHolder>() {
    var records: ArrayList<RecordsBean> = arrayListOf()
        private set

    /**
     * Appends without clearing or removing duplicates; notifyDataSetChanged rebinds every row, not
     * just the new ones.
     */
    fun addRecords(records: List<RecordsBean>) {
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DialogNewUserItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dialog_new_user_item, parent, false
            )
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val bean = records[position]
        bindImage(holder.binding, holder.itemView, bean)
        bindVisibility(holder.binding, bean)
        bindTitle(holder.binding, bean)
        holder.binding.previewImage.setOnClickListener {
            // 上报
            EventTracker.trackEvent(ObfuscatedStrings.decodeName(""), ObfuscatedStrings.decodeName("") + (position + 1))

            // Nothing happens when no listener has been set.
            itemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    inner class ViewHolder(var binding: DialogNewUserItemBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    )

    private fun bindImage(binding: DialogNewUserItemBinding, itemView: View, bean: RecordsBean) {
        /**
         * The request is sized to the card root's current laid-out width and height.
         */
        var builder = Glide.with(itemView)
            .load(bean.getSourceUrlSmall())
            .centerCrop()
            .placeholder(PlaceholderUtils.getPlaceholder())
            .error(PlaceholderUtils.getPlaceholder())
            .override(binding.getRoot().width, binding.getRoot().height)
        val options = RequestOptions()
        /**
         * Quality 80 applies when Glide encodes bitmaps, for example into its disk cache.
         */
        options.encodeQuality(80)
        builder = builder.apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
        /**
         * Below Android O, a fixed 164 by 260 dp size replaces the view-based size, and the memory
         * cache is skipped for these loads.
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder =
                builder.override(164f.dpToPx(), 260f.dpToPx())
                    .skipMemoryCache(true)
        }
        builder.into(binding.previewImage)
    }

    private fun bindVisibility(binding: DialogNewUserItemBinding, bean: RecordsBean) {
        binding.typeTag.setVisibility(
            when (bean.getType()) {
                1 -> View.GONE
                10 -> View.VISIBLE
                else -> View.GONE
            }
        )
    }

    private fun bindTitle(binding: DialogNewUserItemBinding, bean: RecordsBean) {
        // A null title becomes empty text, which also clears text left over from a recycled row.
        binding.tvTitle.setText(bean.getTitle() ?: "")
        // The pay tag needs both a payable record and the global PaySwitch to be open.
        binding.payTag.setVisibility(if (bean.isPayEnable() && PaySwitch.isOpen()) View.VISIBLE else View.GONE)
        // Both branches set visibility because recycled holders keep the previous record's state.
        if (bean.isSelected) {
            binding.selectedMark.setVisibility(View.VISIBLE)
        } else {
            binding.selectedMark.setVisibility(View.GONE)
        }
    }

    private var itemClickListener: OnItemClickListener? = null

    /**
     * There is a single listener; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
