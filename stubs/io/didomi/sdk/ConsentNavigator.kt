// Stand-in for io.didomi.sdk.ConsentNavigator, the consent SDK's header row of the mobile vendor
// list (vendor SDK, not served by any registry): title, description and the button that opens the
// information the SDK keeps about the user.
package io.didomi.sdk

import android.view.View

internal class ConsentNavigator(
    themeProvider: ButtonStyles,
    private val binding: VendorsHeaderBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bind(header: VendorItem.Header, titleClickListener: () -> Unit) {
        binding.titleText.apply {
            applyTheme(themeProvider.textStyleHelper.baseSecondaryTextTheme)
            text = header.title
            setAccessibilityInfo(text = header.title, isHeading = true)
        }
        binding.descriptionText.apply {
            applyTheme(themeProvider.textStyleHelper.basePrimaryTextTheme)
            text = header.description
            visibility = if (header.description.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        binding.userInfoButton.apply {
            applyTheme(themeProvider.textStyleHelper.linkTextTheme)
            text = header.userInfoTitle
            setAccessibilityInfo(header.userInfoButton)
            setOnClickListener { titleClickListener() }
        }
    }
}
