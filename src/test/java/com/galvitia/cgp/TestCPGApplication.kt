package com.galvitia.cgp

import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/**
 * The application of the Robolectric runs (Robolectric picks "Test" + the manifest's application
 * class): CPGApplication on a host that provides the Android Keystore its encrypted preferences
 * need, and with the content providers that a device creates at start (Robolectric creates the
 * manifest's providers only once something resolves them): Picasso's, whose context Picasso.get()
 * reads.
 */
class TestCPGApplication : CPGApplication() {
    override fun onCreate() {
        HostKeyStore.install()
        super.onCreate()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "$packageName.com.squareup.picasso")
    }
}
