/*
 * A Runnable that dismisses an AlertDialog only while it is still showing. Any exception from
 * dismiss is caught and logged instead of rethrown. Mode 0 and every other mode run identical
 * branches, so the mode does not change the outcome.
 */
package com.galvitia.cgp.utils

import android.app.AlertDialog
import com.galvitia.cgp.utils.AppLogger.Companion.logger

class DialogDismisser(private val dialog: AlertDialog, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (dialog.isShowing) {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {

                        val message = e.toString()

                        logger?.error("showToastCustomizeLayoutSuccess  : $message")
                    }
                }
            }

            else -> {
                if (dialog.isShowing) {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        val message = e.toString()

                        logger?.error("showToastCustomizeLayoutSuccess  : $message")
                    }
                }
            }
        }
    }
}
