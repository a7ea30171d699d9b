/*
 * Shows the account entry screen, with login and register buttons that hand off to the hosting
 * AccountActivity. A skip menu item is visible only in the ticket flow. Arguments from newInstance
 * are read at two points: the ticket flag on attach, and an optional description override once
 * views are bound. ButterKnife binds views in onViewCreated and releases them in onDestroyView,
 * while window insets lift the register button above the system bars.
 */
package net.cytenix.Pathe2.account

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import androidx.core.view.ViewCompat
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.UserService
import javax.inject.Inject

class AccountHomeFragment : Fragment() {
    private var unbinder: Unbinder? = null

    @BindView(R.id.registerButton)
    lateinit var registerButton: View

    @BindView(R.id.descriptionText)
    lateinit var descriptionTextView: TextView

    private var skipMenuItem: MenuItem? = null

    private var ticketFlow: Boolean = false

    @Inject
    lateinit var analytics: SessionService

    @Inject
    lateinit var tracking: UserService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, so analytics and tracking are set for the whole
        // fragment lifetime.
        BiosApplication.fromContext(requireContext()).biosComponent.inject(this)

        if (arguments != null) {
            // Without a bundle, ticketFlow keeps its false default, so the skip item stays hidden.
            ticketFlow = requireArguments().getBoolean("ticketflow")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_account_home, menu)
        skipMenuItem = menu.findItem(R.id.skip)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding drops the view references. unbinder is still null if no view was ever created.
        unbinder?.unbind()
    }

    @OnClick(R.id.loginButton)
    fun onLoginButtonClicked() {
        // The cast throws if any other activity hosts this fragment.
        val activity = requireActivity() as AccountActivity
        // The loading state shows at once, while the flow itself begins only when the posted
        // runnable fires 200 ms later.
        activity.setLoading(true)

        // Starts the flow after a short delay.
        requireView().postDelayed(LoginRunnable(activity), 200L)
    }

    @OnClick(R.id.registerButton)
    fun onRegisterButtonClicked() {
        val activity = requireActivity() as AccountActivity
        activity.setLoading(true)

        // Starts the flow after a short delay.
        requireView().postDelayed(RegisterRunnable(activity), 200L)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This relies on onCreateOptionsMenu having set skipMenuItem first, which the menu
        // framework does; otherwise the !! throws.
        skipMenuItem!!.isVisible = ticketFlow
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.skip) {
            val activity = requireActivity() as AccountActivity
            // The event is consumed after the activity opens its anonymous order path.
            activity.openAnonymousOrder()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Sets the register button's bottom margin to the bottom system inset. For example, a
            // 48 px navigation bar gives a 48 px margin. The insets are returned as received.
            view.setOnApplyWindowInsetsListener { view, windowInsets ->
                val params = registerButton.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = windowInsets.systemWindowInsetBottom
                registerButton.setLayoutParams(params)

                windowInsets
            }
        }

        if (arguments != null) {
            // An empty bundle or a missing key leaves the layout's own description text in place.
            val overrideDescription = arguments!!.getString("overrideDescription")
            if (overrideDescription != null) {
                descriptionTextView.setText(overrideDescription)
            }
        }

        // This makes the listener run for the new view now, rather than waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Holds the activity rather than the fragment. It and RegisterRunnable differ only in the flag
     * they pass: false to log in, true to register.
     */
    private class LoginRunnable(private val activity: AccountActivity) : Runnable {

        override fun run() {
            activity.startLoginFlow(false)
        }
    }

    private class RegisterRunnable(private val activity: AccountActivity) : Runnable {

        override fun run() {
            activity.startLoginFlow(true)
        }
    }

    companion object {

        /**
         * The description goes into the bundle only when it is non-null. onViewCreated relies on
         * that null check to keep the default text.
         */
        fun newInstance(ticketFlow: Boolean, overrideDescription: String? = null): AccountHomeFragment {
            val fragment = AccountHomeFragment()

            val args = Bundle()
            args.putBoolean("ticketflow", ticketFlow)
            if (overrideDescription != null) {
                args.putString("overrideDescription", overrideDescription)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
