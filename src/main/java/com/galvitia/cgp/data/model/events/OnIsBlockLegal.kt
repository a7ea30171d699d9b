package com.galvitia.cgp.data.model.events

/**
 * Whether the legal blocking of the account applies ([isBlockLegal]) for a deletion request
 * ([isDelete]); on a failed check, which block (birthday offer or promotion email) is set.
 */
class OnIsBlockLegal(
    val isDelete: Boolean,
    val isBlockLegal: Boolean = false,
    val loading: Boolean = true,
    val isBlockBirthdayOffer: Boolean = false,
    val isBlockEmail: Boolean = false
)
