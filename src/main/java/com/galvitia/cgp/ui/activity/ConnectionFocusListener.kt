package com.galvitia.cgp.ui.activity

import android.text.TextUtils
import android.view.View

/**
 * The focus listener.
 *
 */
class ConnectionFocusListener(val activity: ConnectionInterActivity, val mode: Int) : View.OnFocusChangeListener {

	/**
	 * Mode 0 handles the email field and any other value handles the password field.
	 */
	override fun onFocusChange(v: View, hasFocus: Boolean) {
		when (mode) {
			0 -> {
				val isEmailEmpty = TextUtils.isEmpty(activity.binding.textInputEditTextEmail.text.toString())
				// When the field loses the focus and is not empty, the email is checked
				if (!hasFocus && !isEmailEmpty) {
					activity.isValidEmail(activity.binding.textInputEditTextEmail.text.toString())

				} else if (isEmailEmpty) { // The field is empty so the error display is enabled
					activity.binding.textInputLayoutEmail.isErrorEnabled = true
				}
			}

			else ->
				// When the password field loses the focus while empty, the error display is enabled
				if (!hasFocus && TextUtils.isEmpty(activity.binding.textInputEditTextPassword.text.toString())) {
					activity.binding.textInputLayoutPassword.isErrorEnabled = true
				}
		}
	}
}
