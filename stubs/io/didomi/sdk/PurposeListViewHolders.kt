// Stand-ins for io.didomi.sdk.PurposeCategoryHeaderViewHolder, PurposeBulkActionViewHolder,
// PurposeAdditionalDataProcessingViewHolder and PurposeSdkStorageDisclosureViewHolder, rows of
// the consent SDK's mobile purposes list (vendor SDK, not served by any registry), as
// PurposeListAdapter creates and binds them.
package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.mobile.DidomiToggle

/** The title and description of a purpose category, above its purposes. */
internal class PurposeCategoryHeaderViewHolder(
    private val binding: PurposeCategoryHeaderBinding,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeDisplayCategoryHeader) {
        bindData(data)
        binding.title.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            text = data.titleLabel
            setAccessibilityInfo(text = data.titleLabel, isHeading = true)
        }
        binding.description.apply {
            applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            text = data.descriptionLabel
            visibility = if (data.descriptionLabel.isBlank()) View.GONE else View.VISIBLE
        }
    }
}

/** The "all purposes" toggle. */
internal class PurposeBulkActionViewHolder(
    private val binding: PurposeBulkActionBinding,
    private val callback: PurposeListAdapter.PurposeListCallback,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeBulkAction) {
        bindData(data)
        binding.label.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            text = data.label
        }
        binding.toggle.apply {
            setCallback(null)
            animate = false
            state = data.state
            setCallback(object : DidomiToggle.StateChangeListener {
                override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                    data.state = state
                    updateAccessibility(data)
                    callback.onBulkActionToggle(state)
                }
            })
            // Animations start once the bound state has been drawn.
            post { animate = true }
        }
        updateAccessibility(data)
        // A tap anywhere on the row switches the toggle.
        itemView.setOnClickListener { binding.toggle.toggleState() }
    }

    private fun updateAccessibility(data: PurposeBulkAction) {
        itemView.setAccessibilityInfo(
            data.label,
            data.accessibilityStateActionDescription[data.state.ordinal],
            data.accessibilityStateDescription[data.state.ordinal]
        )
    }
}

/** The additional data processing: a description and one row per processing, each opening its details. */
internal class PurposeAdditionalDataProcessingViewHolder(
    private val binding: PurposeAdditionalDataProcessingBinding,
    private val callback: PurposeListAdapter.PurposeListCallback,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeDisplayAdditionalDataProcessing) {
        bindData(data)
        binding.description.apply {
            applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            text = data.sectionDescription
        }
        // Rows from an earlier binding are dropped; the description stays first.
        binding.sectionLayout.removeViews(1, binding.sectionLayout.childCount - 1)
        data.dataProcessingList.forEach { item ->
            val row = DataProcessingView(itemView.context).apply { bind(item.name) }
            binding.sectionLayout.addView(row)
            row.setAccessibilityInfo(item.name.toString(), data.dataProcessingAccessibilityAction)
            row.setOnClickListener { callback.onDataProcessingClick(item.dataProcessing) }
        }
    }
}

/** The row that opens the storage disclosure of the SDK itself. */
internal class PurposeSdkStorageDisclosureViewHolder(
    private val binding: PurposeSdkStorageDisclosureBinding,
    private val callback: PurposeListAdapter.PurposeListCallback,
    themeProvider: ButtonStyles
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeSdkStorageDisclosure) {
        bindData(data)
        binding.root.apply {
            applyTheme(themeProvider.textStyleHelper.linkTextTheme)
            text = data.label
            setAccessibilityInfo(data.label, data.accessibilityActionDescription)
            setOnClickListener { callback.onFooterClick() }
        }
    }
}
