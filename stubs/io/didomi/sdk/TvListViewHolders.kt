// Stand-ins for rows of the consent SDK's TV lists that the tree's adapters create but whose
// classes it lacks (vendor SDK, not served by any registry): each shows its item's text.
package io.didomi.sdk

/** A subtitle of the TV purpose additional-info list. */
internal class SubtitleViewHolder(private val binding: TvPurposeAdditionalInfoSubtitleBinding) : BindingViewHolder(binding) {
    fun bind(subtitle: ListItem4.Subtitle) {
        binding.subtitle.text = subtitle.label
        binding.subtitle.setAccessibilityInfo(text = subtitle.label, isHeading = true)
    }
}

/** The description of a purpose in the TV purpose additional-info list. */
internal class AdditionalDescriptionViewHolder(private val binding: TvPurposeDescriptionBinding) : BindingViewHolder(binding) {
    fun bind(description: ListItem4.AdditionalDescription) {
        binding.root.text = description.text
        binding.root.setAccessibilityInfo(text = description.text)
    }
}

/** The title of the TV vendors list. */
internal class TvVendorTitleViewHolder(private val binding: VendorTitleBinding) : BindingViewHolder(binding) {
    fun bindTitle(title: ListItem5.Title) {
        binding.title.text = title.text
        binding.title.setAccessibilityInfo(text = title.text, isHeading = true)
    }
}

/** A section title of the TV vendors list. */
internal class TvVendorSectionViewHolder(private val binding: TvVendorSectionBinding) : BindingViewHolder(binding) {
    fun bindSection(section: ListItem5.Section) {
        binding.root.text = section.text
        binding.root.setAccessibilityInfo(text = section.text, isHeading = true)
    }
}

/** The vendor's name (with its IAB TCF tag) at the top of the TV vendor detail. */
internal class TvVendorDetailTitleViewHolder(private val binding: TvVendorDetailTitleBinding) : BindingViewHolder(binding) {
    fun bind(title: ListItem3.Title) {
        binding.textCtvVendorDetailTitle.text = title.title
        binding.textCtvVendorDetailTitleIabtcfTag.visibility = if (title.isIAB) android.view.View.VISIBLE else android.view.View.GONE
        binding.root.setAccessibilityInfo(text = title.title, isHeading = true)
    }
}

/** A disclaimer of the TV vendor detail. */
internal class TvVendorDisclaimerViewHolder(private val binding: TvVendorDetailDisclaimerBinding) : BindingViewHolder(binding) {
    fun bind(disclaimer: ListItem3.Disclaimer) {
        binding.text.text = disclaimer.label
    }
}
