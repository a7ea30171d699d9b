package listener

/** Closes the cinema comparison. */
interface CompareDialogListener {
    fun onClose()
}
