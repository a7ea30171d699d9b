// Stand-ins for io.didomi.sdk.PurposeVendorsModel and PurposeVendorsAdapter, the consent SDK's
// mobile sheet listing the vendors of one purpose or category (vendor SDK, not served by any
// registry): the vendors that need the user's consent (or legitimate interest) for it, how many
// of them follow the IAB framework, and the rows that show them.
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory

internal open class PurposeVendorsModel(
    protected val configurationRepository: ConfigurationRepository,
    protected val vendorRepository: VendorRepository,
    protected val languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider
) {
    /** The vendors shown, and whether they are those of a purpose's consent or of its legitimate interest. */
    protected var vendors: List<InternalVendor> = emptyList()
    protected var itemType: ItemType = ItemType.PurposeConsent
    private var name: String = ""

    fun selectPurpose(purpose: InternalPurpose, infoType: ItemType) {
        name = purpose.name
        itemType = infoType
        vendors = when (infoType) {
            ItemType.PurposeConsent -> vendorRepository.getVendorsForPurpose(purpose)
            ItemType.PurposeLI -> vendorRepository.getLegIntVendorsForPurpose(purpose)
        }.sortVendorsByName()
    }

    fun selectCategory(category: PurposeCategory) {
        name = languagesHelper.getCustomTranslation(category.name)
        vendors = vendorRepository.getVendorsByCategory(category).sortVendorsByName()
    }

    fun getLogoProvider(): LogoProvider = logoProvider

    /** The name of the purpose or category. */
    val title: String
        get() = name

    val logoText: String
        get() = languagesHelper.getTranslation("vendors_list")

    val titleDescription: String
        get() = languagesHelper.getTranslation("vendors_list_of_purpose", additionalMacros = mapOf("{purposeName}" to name))

    val accessibility: Accessibility
        get() = Accessibility(languagesHelper.getTranslation("close"), languagesHelper.getTranslation("go_back_to_purpose"))

    /** How many vendors follow the IAB framework, blank when none does. */
    val iabCountText: String
        get() = countText(vendors.count { it.isIabVendor }, "iab_vendors_count")

    /** How many vendors do not, blank when none. */
    val nonIabCountText: String
        get() = countText(vendors.count { !it.isIabVendor }, "non_iab_vendors_count")

    private fun countText(count: Int, key: String): String =
        if (count == 0) "" else languagesHelper.getTranslation(key, additionalMacros = mapOf("{count}" to count.toString()))

    /** The vendors, as rows of the list. */
    val items: List<VendorItem>
        get() = vendors.map { vendor ->
            VendorItem.VendorItemVendor(vendor, null, emptyList(), emptyList(), false, false, false)
        }
}

internal class PurposeVendorsAdapter(
    private val items: List<VendorItem>,
    private val themeProvider: ButtonStyles
) : RecyclerView.Adapter<VendorViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder2 =
        VendorViewHolder2(VendorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), themeProvider)

    override fun onBindViewHolder(holder: VendorViewHolder2, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
