package io.didomi.sdk

internal class UserInformationViewHolder(
    private val binding: ItemUserInformationBinding
) : BaseViewHolder(binding) {
    fun bind(
        userInformation: DisplayItem.UserInformationItem,
        callback: () -> Unit
    ) {
        // A click anywhere on the row runs the callback.
        binding.root.apply {
            applyAccessibility(this, userInformation.accessibility)
            setOnClickListener { callback.invoke() }
            text = userInformation.text
        }
    }
}
