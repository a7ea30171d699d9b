// Stand-in for io.didomi.sdk.models.UserStatusWrapper, the consent SDK's nested form of the user's
// choices (vendor SDK, not served by any registry).
package io.didomi.sdk.models

data class UserStatusWrapper(val data: Data) {
    data class Data(val choices: Choices) {
        data class Choices(
            val purposes: Map<String, CurrentUserStatus.PurposeStatus>,
            val vendors: Map<String, CurrentUserStatus.VendorStatus>
        )
    }
}
