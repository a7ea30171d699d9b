/*
 * Holds a vendor additional-info footer binding as a recycler view holder.
 */
package io.didomi.sdk

internal class ConsentViewHolder(binding: TvVendorAdditionalInfoFooterBinding) :
    BindingViewHolder(binding)
