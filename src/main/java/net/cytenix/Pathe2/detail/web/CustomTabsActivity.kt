/*
 * Trampoline activity that opens the "url" extra through CustomTabsHelper and closes itself once
 * the user comes back, so Back from the tab returns to the caller. Each onStart warms up the
 * matched browser.
 */
package net.cytenix.Pathe2.detail.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import net.cytenix.Pathe2.BiosApplication
import timber.log.Timber

class CustomTabsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BiosApplication.fromContext(this).biosComponent.inject(this)

        val url = intent.getStringExtra("url")
        // A missing extra ends the activity immediately without opening anything.
        if (url == null) {
            Timber.e("Url is null")
            finish()
        } else {
            CustomTabsHelper.start(this, url)
        }
    }

    /**
     * onRestart only follows a stop, here the launched tab covering this activity, so returning
     * finishes it.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }

    override fun onStart() {
        super.onStart()
        CustomTabsHelper.warmup(this)
    }

    companion object {
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, CustomTabsActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }
}
