package io.didomi.sdk

internal class TvCategoryViewHolder(binding: TvCategoryBinding): BaseViewHolder(binding)
