/*
 * Binds a user-information row: the root view takes the item's accessibility settings and text,
 * and each click runs the callback.
 */
package io.didomi.sdk

internal class UserInformationViewHolder(
    private val binding: ItemUserInformationBinding
) : BindingViewHolder(binding) {
    fun bind(
        userInformation: ListItem5.UserInformation,
        callback: () -> Unit
    ) {
        binding.root.apply {
            applyAccessibility(userInformation.accessibility)
            setOnClickListener { callback.invoke() }
            text = userInformation.text
        }
    }
}
