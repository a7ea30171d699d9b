// Stand-in for io.didomi.sdk.NoticeTexts, the consent SDK's keys of a notice's texts for a regulation
// (vendor SDK, not served by any registry).
package io.didomi.sdk

internal interface NoticeTexts {
    val consentKey: String
    val titleKey: String
    val dismissKey: String
    val learnMoreKey: String
}
