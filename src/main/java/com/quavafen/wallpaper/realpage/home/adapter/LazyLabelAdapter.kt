/*
 * Shows a list of strings, one TextView per label, in a RecyclerView.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R

/**
 * 标签列表适配器
 */
class LazyLabelAdapter(private val labels: List<String>) : RecyclerView.Adapter<LazyLabelAdapter.LabelHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_lazy_label, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        // Labels are read by position from the list given at construction.
        holder.label.text = labels[position]
    }

    override fun getItemCount() = labels.size

    class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
