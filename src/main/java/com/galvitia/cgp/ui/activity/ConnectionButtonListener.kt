/*
 * Handles clicks on the connection screen's buttons, choosing the action by the mode fixed at
 * construction. Mode 0 checks the email and password fields of the activity's binding and, when
 * both pass, stores them on the activity and passes them with its challenge token to the view
 * model's login process. Mode 1 and every other mode show a web view dialog whose address joins a
 * fixed prefix with a string resource.
 */
package com.galvitia.cgp.ui.activity

import android.text.TextUtils
import android.view.View
import com.galvitia.cgp.ui.fragment.WebViewFragment
import net.cytenix.Pathe2.R

/**
 * The button listener.
 *
 */
class ConnectionButtonListener(val activity: ConnectionInterActivity, val mode: Int) : View.OnClickListener {

	override fun onClick(v: View) {

		when (mode) {
			0 -> {
				// The email check runs before the password check, so both checks run on every
				// click.
				val isEmailIsValid = activity.isValidEmail(activity.binding.textInputEditTextEmail.text.toString())
				val isPasswordIsValid: Boolean
				if (TextUtils.isEmpty(activity.binding.textInputEditTextPassword.text.toString())) { // The password field is empty so we display a message for the user
					activity.binding.textInputLayoutPassword.error = activity.resources.getString(R.string.label_ticket_fidelity_required_error)
					isPasswordIsValid = false
				} else { // The password field is filled in
					// Turning error display off hides a message left by an earlier empty submit.
					activity.binding.textInputLayoutPassword.isErrorEnabled = false
					isPasswordIsValid = true
				}

				if (isEmailIsValid && isPasswordIsValid) {
					// Values are read again from the binding, so the stored pair is exactly the
					// one just checked.
					activity.email = activity.binding.textInputEditTextEmail.text.toString()
					activity.password = activity.binding.textInputEditTextPassword.text.toString()
					activity.connectionInterViewModel.launchLoginProcess(activity.email, activity.password, activity.challengeToken, activity, activity.supportFragmentManager)
				}
			}

			1 -> {
				val url = "https://s.platform.example/" + activity.getString(R.string.url_forgotten_password_inter)
				val title = activity.getString(R.string.connection_forget_password)
				val webViewFragment = WebViewFragment.newInstance(url, false, title)
				webViewFragment.show(activity.supportFragmentManager, WebViewFragment.TAG)
			}

			else -> {
				// Any mode other than 0 and 1, such as 2 or -1, lands here.
				val url = "https://s.platform.example/" + activity.getString(R.string.url_signup_inter)
				val title = activity.getString(R.string.connection_signup)
				val webViewFragment = WebViewFragment.newInstance(url, false, title)
				webViewFragment.show(activity.supportFragmentManager, WebViewFragment.TAG)
			}
		}
	}
}
