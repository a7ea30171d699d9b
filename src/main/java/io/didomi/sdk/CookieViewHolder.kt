package io.didomi.sdk

internal class CookieViewHolder(
    private val binding: TvVendorDetailCookieBinding
) : BindingItemViewHolder(binding) {
    fun bind(
        cookie: VendorDetailListItem.Cookie
    ) {
        // Only the cookie text is bound, and no click handling is set.
        binding.cookieText.text = cookie.text
    }
}
