/*
 * Keys a UserAuth by hashCode plus "#", e.g. hashCode 42 gives "42#".
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth

internal fun UserAuth.toHashKey() = "${this.hashCode()}#"
