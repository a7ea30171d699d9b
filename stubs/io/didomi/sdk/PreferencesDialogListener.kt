// Stand-in for io.didomi.sdk.PreferencesDialogListener (vendor SDK, not served by any registry):
// what the TV purposes screen asks of the TV preferences activity: focus back on the purposes tab
// when the user leaves the list to the left, and closing the preferences.
package io.didomi.sdk

internal interface PreferencesDialogListener {
    fun showPurposesTab()
    fun onClose()
}
