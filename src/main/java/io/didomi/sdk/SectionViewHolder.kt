/*
 * Holds the TV purpose detail header binding and adds no binding logic of its own.
 */
package io.didomi.sdk

internal class SectionViewHolder(
    binding: TvPurposeDetailHeaderBinding
) : BindingViewHolder(binding)
