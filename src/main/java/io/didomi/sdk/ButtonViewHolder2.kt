/*
 * Binds ButtonData to the footer binding's root view, using the label both as the accessibility
 * text and as the visible text, styled with the secondary text theme.
 */
package io.didomi.sdk

/**
 * View holder showing a button.
 */
internal class ButtonViewHolder2(binding: PurposeFooterBinding, themeProvider: ButtonStyles) :
    ThemedViewHolder2(binding, themeProvider) {

    private val footerBinding = binding

    fun bind(data: ButtonData) {
        bindData(data)
        val sdkButton = footerBinding.root
        sdkButton.setAccessibilityInfo(data.label, data.label)
        sdkButton.applyTheme(themeProvider.textStyleHelper.secondaryTextTheme)
        sdkButton.text = data.label
    }

    companion object
}
