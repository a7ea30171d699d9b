// Stand-in for the consent SDK's purpose id helpers (vendor SDK, not served by any registry): the IAB
// numbers of purposes, and the numbers of the publisher's own purposes.
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose

internal fun List<InternalPurpose>.purposeIds(): List<Int> = mapNotNull { it.iabId?.toIntOrNull() }

internal fun List<InternalPurpose>.firstPartyPurposeIds(): List<Int> = mapNotNull { it.customId }

internal fun Collection<InternalPurpose>.toIds(): Set<String> = map { it.id }.toSet()
