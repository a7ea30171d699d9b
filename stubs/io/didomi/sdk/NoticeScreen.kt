// Stand-in for io.didomi.sdk.NoticeScreen, the consent SDK's screens the preferences open on (vendor
// SDK, not served by any registry).
package io.didomi.sdk

internal enum class NoticeScreen { Purposes, Vendors }
