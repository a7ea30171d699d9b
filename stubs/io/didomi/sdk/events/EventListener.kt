// Stand-in for io.didomi.sdk.events.EventListener, the listener an app registers for the consent SDK's
// events (vendor SDK, not served by any registry): one open method per kind of event, each doing
// nothing unless the app's listener overrides it.
package io.didomi.sdk.events

open class EventListener {
    open fun ready(event: ReadyEvent) {}
    open fun consentChanged(event: ConsentChangedEvent) {}
    open fun error(event: ErrorEvent) {}
    open fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}
    open fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    open fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    open fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    open fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    open fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    open fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    open fun syncReady(event: SyncReadyEvent) {}
    open fun syncDone(event: SyncDoneEvent) {}
    open fun syncError(event: SyncErrorEvent) {}
    open fun dcsSignatureReady(event: DcsSignatureReadyEvent) {}
    open fun dcsSignatureError(event: DcsSignatureErrorEvent) {}
}
