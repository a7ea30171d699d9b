/*
 * Launches a coroutine that waits three seconds and then dismisses the dialog only if the activity
 * is at least STARTED and neither finishing nor destroyed, and the dialog is attached and showing.
 * runCatching swallows dismiss errors.
 */
package com.galvitia.cgp.utils

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.dismissDialogIfActiveJob(activity: FragmentActivity, dialog: AlertDialog) = launch {
        delay(3000)
        if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
            val isAttached = dialog.window?.decorView?.isAttachedToWindow == true
            if (!activity.isFinishing && !activity.isDestroyed && isAttached && dialog.isShowing) runCatching { dialog.dismiss() }
        }
}
