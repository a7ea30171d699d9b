/*
 * Holds a vendors header row binding and adds no behaviour of its own.
 */
package io.didomi.sdk

internal class ItemViewHolder4(
    binding: TvPurposeVendorsHeaderBinding
) : BindingViewHolder(binding)
