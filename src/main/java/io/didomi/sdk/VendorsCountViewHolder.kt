/*
 * Binds a vendors-count row. It sets the title and a button whose text and accessibility come from
 * the item, then routes focus and clicks to the adapter callback. Focus on either the button or
 * the row reports the row position through onItemClick, and a button click reports the item's list
 * type through onListTypeClick.
 */
package io.didomi.sdk

import android.view.View

internal class VendorsCountViewHolder(private val binding: TvPurposeAdditionalInfoVendorsCountBinding) : BindingViewHolder(binding) {
    /**
     * The listeners are replaced on every bind, so a recycled holder reports its new position and
     * item, not stale ones.
     */
    fun bind(callback: InfoAdapter.Callback, position: Int, vendorsCount: ListItem4.VendorsCount) {
        binding.title.text = vendorsCount.title

        binding.button.apply {
            applyAccessibility(vendorsCount.accessibility)

            onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
                onButtonFocusChanged(callback, position, view, focused)
            }
            setOnClickListener { onListTypeClickFor(callback, vendorsCount, it) }
            text = vendorsCount.text
        }
        binding.root.apply {
            onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
                onRootFocusChanged(callback, position, view, focused)
            }
        }
    }

    private fun onListTypeClickFor(callback: InfoAdapter.Callback, vendorsCount: ListItem4.VendorsCount, view: View) {
        callback.onListTypeClick(vendorsCount.type)
    }

    private fun onButtonFocusChanged(callback: InfoAdapter.Callback, position: Int, view: View, focused: Boolean) {
        if (focused)
            callback.onItemClick(position)
    }

    private fun onRootFocusChanged(callback: InfoAdapter.Callback, position: Int, view: View, focused: Boolean) {
        if (focused)
            callback.onItemClick(position)
    }
}
