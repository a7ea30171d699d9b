/*
 * Shared button listener that simply dismisses its dialog, whichever button was pressed.
 */
package net.cytenix.Pathe2.account

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
