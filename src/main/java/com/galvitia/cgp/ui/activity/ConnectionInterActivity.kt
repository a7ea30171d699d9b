package com.galvitia.cgp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.model.events.OnConnectionTokenFetched
import com.galvitia.cgp.databinding.ActivityConnetionChBinding
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.ConnectionInterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import net.cytenix.Pathe2.R

/**
 * The login screen: email and password (ConnectionButtonListener, ConnectionFocusListener),
 * forgotten password and sign-up pages. A login that needs a challenge goes through the web view
 * that sets challengeToken and logs in again. Once the token is fetched the screen closes with
 * RESULT_OK for the screen that opened it.
 */
class ConnectionInterActivity : AppBaseActivity() {

    lateinit var binding: ActivityConnetionChBinding
    lateinit var connectionInterViewModel: ConnectionInterViewModel

    var email: String = ""
    var password: String = ""

    /** The token of the challenge passed by the web view, sent with the next login. */
    var challengeToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnetionChBinding.inflate(layoutInflater)
        setContentView(binding.root)
        connectionInterViewModel = ViewModelProvider(this, factory)[ConnectionInterViewModel::class.java]

        binding.buttonConnection.setOnClickListener(ConnectionButtonListener(this, 0))
        binding.textviewForgetPassword.setOnClickListener(ConnectionButtonListener(this, 1))
        binding.textviewSignup.setOnClickListener(ConnectionButtonListener(this, 2))
        binding.textInputEditTextEmail.onFocusChangeListener = ConnectionFocusListener(this, 0)
        binding.textInputEditTextPassword.onFocusChangeListener = ConnectionFocusListener(this, 1)

        disposables.add(
            RxBus.listen(OnConnectionTokenFetched::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.isSuccess) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(this, R.string.connection_connexion_failed, Toast.LENGTH_LONG).show()
                    }
                }
        )
    }

    /** Shows the error of the email field unless [email] is an email address. */
    fun isValidEmail(email: String): Boolean {
        val isValid = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        binding.textInputLayoutEmail.error = if (isValid) null else getString(R.string.label_email_invalid_error)
        return isValid
    }
}
