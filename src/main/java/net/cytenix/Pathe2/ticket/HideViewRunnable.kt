/*
 * Removes a view from layout by setting it to GONE.
 */
package net.cytenix.Pathe2.ticket

import android.view.View

internal class HideViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
