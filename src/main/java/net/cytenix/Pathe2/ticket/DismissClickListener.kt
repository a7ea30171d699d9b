/*
 * Dismisses whichever dialog the clicked button belongs to, whatever button it is.
 */
package net.cytenix.Pathe2.ticket

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
