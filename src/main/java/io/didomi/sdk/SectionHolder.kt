package io.didomi.sdk

/**
 * Wraps a footer binding and adds no binding logic of its own.
 */
class SectionHolder(
  footerItemBinding: FooterItemBinding
) : BindingViewHolder<FooterItemBinding>(
  footerItemBinding
)
