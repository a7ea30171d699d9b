/*
 * Binds a legitimate-interest row's text, status and accessibility, and makes a click on the row
 * call the listener's onBack.
 */
package io.didomi.sdk

import android.view.View

internal class LegitimateInterestViewHolder(
    private val binding: TvVendorDetailLegitimateInterestBinding
) : BindingViewHolder(binding) {

    fun bindLegitimateInterest(
        li: ListItem3.LegitimateInterest,
        callback: TvVendorDetailAdapter.ItemActionListener
    ) {
        with(binding) {
            titleText.text = li.text
            statusText.text = li.status
            itemView.applyAccessibility(li.accessibility)
            itemView.setOnClickListener {
                onItemClick(callback, it)
            }
        }
    }

    /**
     * The clicked view is ignored, and every click maps to onBack whatever the item.
     */
    private fun onItemClick(callback: TvVendorDetailAdapter.ItemActionListener, v: View) {
        callback.onBack()
    }
}
