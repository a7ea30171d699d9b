/*
 * Base RecyclerView holder that shares a button style provider with subclasses and tracks a vendor
 * item's expanded flag.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView

internal abstract class ThemedViewHolder(
    protected val themeProvider: ButtonStyles,
    binding: androidx.viewbinding.ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    var isExpanded = false
        private set

    fun bindData(data: VendorItem) {
        isExpanded = data.isExpanded
    }

    internal fun getThemeProvider(): ButtonStyles = themeProvider

    /**
     * For example, with a height of 100 this returns true while the row's y is below 70.
     */
    fun isAboveFold(): Boolean {
        val itemViewHeight = this.itemView.height
        return this.itemView.y < itemViewHeight * 0.7
    }
}
