// Stand-in for io.didomi.sdk.ToggleAnimator, the consent SDK's "all partners" row of the mobile
// vendor list (vendor SDK, not served by any registry): a title and a toggle that changes the
// choices of every vendor at once; also drawn pinned at the top of the list by
// VendorsStickyHeaderDecoration.
package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

internal class ToggleAnimator(
    themeProvider: ButtonStyles,
    private val binding: VendorsBulkActionBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bindBulk(bulk: VendorItem.Bulk, listener: DidomiToggle.StateChangeListener) {
        binding.titleText.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            text = bulk.title
        }
        binding.bulkToggle.apply {
            // No listener while the bound state is set, so binding notifies nobody.
            setCallback(null)
            hasMiddleState = bulk.hasMiddleState
            state = bulk.state
            setCallback(listener)
        }
        updateBulk(bulk, bulk.state)
    }

    fun currentState(): DidomiToggle.State = binding.bulkToggle.state

    fun updateBulk(bulk: VendorItem.Bulk, state: DidomiToggle.State) {
        bulk.state = state
        itemView.setAccessibilityInfo(
            bulk.accessibilityTitle,
            bulk.accessibilityStateActionDescription[state.ordinal],
            bulk.accessibilityStateDescription[state.ordinal]
        )
    }
}
