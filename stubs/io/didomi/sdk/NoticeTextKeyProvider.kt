// Stand-in for io.didomi.sdk.NoticeTextKeyProvider, the consent SDK's keys of the notice's banner texts
// (vendor SDK, not served by any registry).
package io.didomi.sdk

interface NoticeTextKeyProvider {
    val closeButtonKey: String
    val learnMoreKey: String
    val bannerMessageKey: String
    val emptyKey: String
}
