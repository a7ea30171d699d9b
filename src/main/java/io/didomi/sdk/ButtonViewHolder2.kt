package io.didomi.sdk

/**
 * View holder showing a button.
 */
internal class ButtonViewHolder2(binding: PurposeFooterBinding, themeProvider: ButtonStyles) :
    ThemedViewHolder2(binding, themeProvider) {

    private val footerBinding = binding

    fun bind(data: PurposeDisplayItem) {
        bindData(data)
        val sdkButton = footerBinding.root
        // The label serves as both accessibility values, so spoken text matches what is shown.
        setAccessibilityInfo(sdkButton, data.label, data.label)
        sdkButton.CinemaPageHolder(themeProvider.textStyleHelper.i())
        sdkButton.text = data.label
    }

    companion object
}
