/*
 * A RecyclerView holder base that keeps the theme provider and records the checked flag of the
 * last bound PurposeDisplayItem.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class ThemedViewHolder2(
    binding: ViewBinding,
    val themeProvider: ButtonStyles
) : RecyclerView.ViewHolder(binding.root) {

    var isChecked: Boolean = false
        private set

    fun bindData(data: PurposeDisplayItem) {
        isChecked = data.isChecked
    }
}
