/*
 * Entry point for incoming All Stars links that sets no content view and always finishes itself.
 * First launches and re-delivered intents both go through handleIntent. It either finishes to fall
 * back to an existing task or forwards the link's URI to SplashActivity.
 */
package net.cytenix.Pathe2.allstars

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import net.cytenix.pathe2013.activities.SplashActivity
import timber.log.Timber
class AllStarsEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val uri = intent?.data

        if (uri == null) {
            Timber.w("All Stars entry activity opened without an URL!")
            finish()
            return
        }

        // If we already have other tasks in the stack, resume the previous task
        // unless parameterized intents for direct entrance was intended.
        if (!isTaskRoot &&
            uri.path?.isNotEmpty() == false &&
            uri.host?.isNotEmpty() == false
        ) {
            Timber.e("Resuming previous task.")
            finish()
            return
        }

        Timber.e("No previous task found, or special parameters.")

        // Only the data URI is passed on; extras and flags of the incoming intent are dropped.
        startActivity(Intent(this, SplashActivity::class.java).apply { data = uri })
        finish()
    }
}
