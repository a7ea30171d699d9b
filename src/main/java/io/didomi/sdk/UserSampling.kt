package io.didomi.sdk

/**
 * Check if the user is eligible to enter a sampling campain to have its API event tracked
 */
fun DiscoverClickListener.shouldSendEvent(): Boolean {
    // Without a user id the event is never sent.
    val uid = this.user.id ?: return false
    // Read the sample rate as a percentage
    val sampleRatePercentage = this.rate
    return try {
        // Check if the uid is a valid UUID string
        val validUUID = uid.length == 36 && uid != "00000000-0000-0000-0000-000000000000"

        if (!validUUID || sampleRatePercentage <= 0.0 || sampleRatePercentage > 1.0) {
            // Invalid id or rate: the event is not sampled out
            true
        } else {
            // Get the last part of the uuid and consider it like a decimal to hex number (base 16)
            val last2Chars = uid.substring(uid.length - 2)
            // Non-hex characters throw here and end up in the catch, so the event is sent.
            val last2CharsAsInt = last2Chars.hexToInt()
            // two hex digits are at most 255
            val parsedUuidPercentage = last2CharsAsInt / 255.0

            // E.g. an id ending "80" gives 128 / 255 ≈ 0.50: sent for a rate of 0.6, not for 0.25.
            parsedUuidPercentage <= sampleRatePercentage
        }
    } catch (exception: Exception) {
        // Hard bypass sampling, in doubt
        Log.e("Error while checking user UUID in API event", exception)
        true
    }
}

private fun String.hexToInt() = this.toInt(16)
