package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView

abstract class ThemedViewHolder(
    private val themeProvider: ThemeProvider,
    binding: x4.a_2
) : RecyclerView.ViewHolder(binding.root) {

    var isExpanded = false
        /**
         * Only bindData changes this value.
         */
        private set

    fun bindData(data: VendorItem) {
        isExpanded = data.isExpanded
    }

    internal fun getThemeProvider(): ThemeProvider = themeProvider

    fun isAboveFold(): Boolean {
        val itemViewHeight = this.itemView.height
        // The row counts when its top is within 70% of its own height. For example, height 200
        // requires y < 140.
        return this.itemView.y < itemViewHeight * 0.7
    }
}
