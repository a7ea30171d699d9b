package listener

/** Closes the dialog that hosts the list. */
interface HideDialogListener {
    fun hideDialog()
}
