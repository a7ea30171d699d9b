package io.didomi.sdk

/**
 * Adds no behaviour of its own. Binding handling comes entirely from BindingViewHolder4.
 */
class ConsentViewHolder(binding: TvVendorAdditionalInfoFooterBinding) :
    BindingViewHolder4(binding)
