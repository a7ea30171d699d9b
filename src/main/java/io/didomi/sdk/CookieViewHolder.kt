/*
 * Binds one cookie list item by putting its text in the cookie label.
 */
package io.didomi.sdk

internal class CookieViewHolder(
    private val binding: TvVendorDetailCookieBinding
) : BindingViewHolder(binding) {
    fun bind(
        cookie: ListItem3.Cookie
    ) {
        binding.cookieText.text = cookie.text
    }
}
