package com.urbanairship

/**
 * Stand-in for the Kotlin builder function of the Airship push SDK (not served here): builds
 * options by running [block] on a new [AirshipConfigOptions.Builder].
 */
fun airshipConfigOptions(block: AirshipConfigOptions.Builder.() -> Unit): AirshipConfigOptions =
    AirshipConfigOptions.Builder().apply(block).build()
