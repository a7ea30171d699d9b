/*
 * Sets up TvVendorDataFragment for the REQUIRED legal type: the title is the model's required-data
 * title, the subtitle is uppercased with the model's locale, and clearSelection does nothing.
 */
package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType

internal class RequiredLegalTypeItem : TvVendorDataFragment() {

    override val legalType: TVDataProcessingLegalType
        get() = TVDataProcessingLegalType.REQUIRED

    override fun updateTitle() {
        binding?.purposesText?.text = model.getRequiredDataTitle()
    }

    override fun updateSubtitle() {
        binding?.subtitleText?.text = model.getSubtitle().uppercase(model.locale)
    }

    override fun clearSelection() {}

    override fun onAttach(context: Context) {
        Didomi.getInstance().getComponent()?.inject(this)
        super.onAttach(context)
    }

    companion object
}
