/*
 * Builds the list rows for a purpose's vendors page from the inherited vendors, title and item
 * type: a header, a title with the legal basis label and partner count, the vendor names as one
 * styled text, and a footer, in that order.
 */
package io.didomi.sdk

import android.content.Context
import android.text.SpannableStringBuilder

internal open class VendorItemsBuilder(
    configurationRepository: ConfigurationRepository,
    vendorRepository: VendorRepository,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider
) : PurposeVendorsModel(
    configurationRepository, vendorRepository, languagesHelper, logoProvider
) {

    /**
     * Writes one "* name" line per vendor with ampersands unescaped and adds the bold IAB tag for
     * IAB vendors, then converts the whole text at once with toPlainSpanned.
     */
    private fun buildVendorNames(context: Context): CharSequence {
        val vendorSpanned = SpannableStringBuilder()
        val iabTag = context.resources.getString(R.string.didomi_iab_tag)
        vendors.forEachIndexed { i, vendor ->
            vendorSpanned.append("* ${vendor.name.unescapeAmpersand()}")
            if (vendor.isIabVendor) {
                // A <b> tag, as toPlainSpanned below turns the text into HTML (the "*" lines
                // into a list), which keeps the tag bold where a span would be lost.
                vendorSpanned.append(" <b>$iabTag</b>")
            }
            // No newline follows the last vendor, so the text has no trailing blank line.
            if (i < vendors.lastIndex) {
                vendorSpanned.append("\n")
            }
        }

        return vendorSpanned.toString().toPlainSpanned()
    }

    /**
     * Only the PurposeLI item type gets the legitimate interest label; every other type gets the
     * consent label.
     */
    private fun getLegalBasisLabel() = if (itemType == ItemType.PurposeLI) {
        languagesHelper.getTranslatedText("legitimate_interest")
    } else {
        languagesHelper.getTranslatedText("consent")
    }

    /**
     * The singular key is used only for exactly one vendor, so zero vendors use the plural key;
     * {nb} is replaced by the count.
     */
    private fun getPartnerCountText(): String {
        val partnerNumber = vendors.size
        return languagesHelper.getTranslation(
            if (partnerNumber == 1) "single_partner_count" else "simple_partners_count",
            additionalMacros = mapOf(
                "{nb}" to partnerNumber.toString()
            )
        )
    }

    fun buildItems(context: Context): List<ListItem6> {
        val items = mutableListOf<ListItem6>()

        // Add a header
        items.add(ListItem6.Header())

        // Add 1st-level title
        items.add(
            ListItem6.Title(
                title = title,
                listDescription = getLegalBasisLabel(),
                vendorsCount = getPartnerCountText()
            )
        )

        // Add the content
        items.add(
            ListItem6.Content(buildVendorNames(context))
        )

        // Add a footer
        items.add(ListItem6.Footer())

        return items
    }
}
