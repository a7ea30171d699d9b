package com.galvitia.cgp

/**
 * The application of the Robolectric runs (Robolectric picks "Test" + the manifest's application
 * class): CPGApplication on a host that provides the Android Keystore its encrypted preferences
 * need.
 */
class TestCPGApplication : CPGApplication() {
    override fun onCreate() {
        HostKeyStore.install()
        super.onCreate()
    }
}
