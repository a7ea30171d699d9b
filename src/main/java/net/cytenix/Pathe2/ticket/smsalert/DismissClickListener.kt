/*
 * Supplies a shared dialog button listener that simply dismisses its dialog.
 */
package net.cytenix.Pathe2.ticket.smsalert

import android.content.DialogInterface

internal val DismissClickListener = DialogInterface.OnClickListener { dialog, _ ->
    dialog.dismiss()
}
