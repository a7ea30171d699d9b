package net.cytenix.Pathe2.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the line's dialogs that keep their own subscriptions (the card, a voucher).
 */
abstract class BaseDialogFragment2 : DialogFragment()
