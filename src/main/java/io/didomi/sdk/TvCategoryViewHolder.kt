/*
 * A TvCategoryBinding holder with no binding logic of its own.
 */
package io.didomi.sdk

internal class TvCategoryViewHolder(binding: TvCategoryBinding): BindingViewHolder(binding)
