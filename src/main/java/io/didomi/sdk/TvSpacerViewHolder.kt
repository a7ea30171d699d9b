/*
 * A view holder for a spacer row, with no binding logic.
 */
package io.didomi.sdk

internal class TvSpacerViewHolder(binding: TvSpacerBinding) : BindingViewHolder(binding)
