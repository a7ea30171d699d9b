/*
 * Sets up process-wide services when the app starts: logging, Rx error tagging, time-zone data,
 * the dependency graph, two background services and ad test devices. Other classes reach the built
 * component through fromContext, so they can inject only after onCreate has assigned it.
 */
package net.cytenix.Pathe2

import timber.log.Timber

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.jakewharton.threetenabp.AndroidThreeTen
import net.cytenix.Pathe2.inject.BiosComponent
import net.cytenix.Pathe2.log.LogTree
import net.cytenix.Pathe2.images.QueueingService
import net.cytenix.Pathe2.images.MelvarelService
import rxdogtag2.RxDogTag
import javax.inject.Inject

class BiosApplication : MultiDexApplication() {

    lateinit var biosComponent: BiosComponent
        private set

    @Inject
    lateinit var melvarelService: MelvarelService

    @Inject
    lateinit var queueingService: QueueingService

    override fun onCreate() {
        super.onCreate()

        // Planting the tree first means every later step in onCreate already logs through LogTree.
        Timber.plant(LogTree())

        RxDogTag.install()

        AndroidThreeTen.init(this)

        // The component must be built and injected before melvarelService and queueingService are
        // used below. Otherwise these lateinit fields throw on access. fromContext callers also
        // read biosComponent from here.
        biosComponent = BiosComponent.Initializer.init(this)
        biosComponent.inject(this)

        // This must be enabled before any activity inflates vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        melvarelService.initialize()
        queueingService.start(this)

        // Registers the test devices for ads.
        val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB",
                "DC589A7C61BFB9D3BD15E67F1CD558E9",
                "00AA8C0C22E28358C24157D24D522F60")
        val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
        // Ad requests from the listed device IDs are then treated as test traffic.
        MobileAds.setRequestConfiguration(configuration)
    }

    companion object {

        fun fromContext(context: Context): BiosApplication {
            // The cast throws ClassCastException if the application object is not a
            // BiosApplication.
            return context.applicationContext as BiosApplication
        }
    }
}
