/*
 * Builds a settings screen from a preference XML and wires each preference key to an action:
 * opening a page in a web view dialog, launching an external intent, showing consent choices, or
 * logging out. The view model supplies tracking helpers, the token, the account lookup and a
 * shared disposable container. The view subscribes to two bus events through that container and
 * queues their removal in a list that onDestroyView runs. onResume shows or hides the account
 * entries depending on whether an account is stored. onCreatePreferences runs during onCreate,
 * before onCreateView, so mViewModel is already set when the view code uses it.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.data.logic.MarquageEventLogicImpl

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.model.events.OnLogout
import com.galvitia.cgp.data.model.events.OnOpenWebViewEvent
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.MapUtils

import dagger.android.support.AndroidSupportInjection

import com.galvitia.cgp.utils.rx.RxBus

import io.didomi.sdk.Didomi

import javax.inject.Inject

import logging.LogLevel
import logging.log

import net.cytenix.Pathe2.R

class SettingsFragmentCommon : PreferenceFragmentCompat() {

    /**
     * Set in onCreatePreferences. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: MyAccountViewModel
    /**
     * Nullable because findViewById returns null if the layout lacks this id. The logout click
     * shows it and handleLogout hides it again.
     */
    private var loader : ProgressBar? = null
    /**
     * Reloaded on every onResume. Only its null check drives what is shown.
     */
    private var mUserAccount: UserAccount? = null
    @Inject
    lateinit var factory: CPGViewModelFactory
    /**
     * Intent extra key. When true on the host activity's intent, the notification settings
     * fragment is shown as soon as the view is created.
     */
    private val PARAM_NOTIF_S = "param_notif_s"
    /**
     * Holds one removal lambda per bus subscription. The view model's CompositeDisposable can
     * outlive this view, and remove also disposes the subscription, so nothing keeps handling
     * events for a destroyed view.
     */
    private val viewSubscriptionCleanups = mutableListOf<() -> Unit>()

    /**
     * The result is the fixed host followed by the path from the url_help_auth0 resource.
     */
    private fun generateUrlCustomerCenter() : String {
        val defaultLatLng = MapUtils.defaultLatLng
        val path = getString(R.string.url_help_auth0)
        return  "https://www.cinema.example/"+path
    }

    /**
     * The result is the fixed host followed by localPath. For example, a localPath of "a/b" gives
     * the host URL ending in "a/b".
     */
    private fun generateUrlMyInfo(localPath: String, pathTokenUrl:String) : String {
        val defaultLatLng = MapUtils.defaultLatLng
        return "https://c.cinema.example/$localPath"
    }

    /**
     * Called from the OnLogout subscription. It hides the account category, the logout entry and
     * the loader, then finishes the host activity, which closes the settings screen.
     */
    private fun handleLogout() {
        val connexionCategory = preferenceManager.findPreference<PreferenceCategory>(getString(R.string.settings_persoinfo))
        connexionCategory?.isVisible = false
        val logoutPreference = preferenceManager.findPreference<Preference>(getString(R.string.settings_logout))
        logoutPreference?.isVisible = false
        loader?.visibility = View.GONE
        activity?.finish()
        val defaultLatLng = MapUtils.defaultLatLng
    }

    /**
     * Registers a "webview_dismiss" result listener tied to this fragment's lifecycle, then shows
     * WebViewFragment as a dialog. Registering the same key again replaces the earlier listener.
     */
    private fun openWebView(url: String,title:String,isWarrantyNeeded: Boolean,RESULT_CODE :Int) {
        parentFragmentManager.setFragmentResultListener("webview_dismiss", this) { _, _ ->
            val defaultLatLng = MapUtils.defaultLatLng
        }
        val webViewFragment = WebViewFragment.newInstance(url,isWarrantyNeeded,title)
        webViewFragment.show(parentFragmentManager, WebViewFragment.TAG)

    }

    companion object {
        /**
         * Result code passed when opening the information and contact page.
         */
        const val RESULT_UPDATE_INFO = 652
    }

    /**
     * The preferences must be inflated here before any findPreference call in
     * setupSettingsPreferences can find its keys.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, factory)[MyAccountViewModel::class.java]
    }

    /**
     * super inflates the preference layout. The apply block then looks up the toolbar views inside
     * that root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).apply {
        loader = findViewById(R.id.progressBar_loader_settings)

        findViewById<ImageView>(R.id.imageView_back_toolbar)?.apply {
            // Back pops the parent fragment manager's back stack instead of finishing the
            // activity.
            setOnClickListener { parentFragmentManager.popBackStack() }
        }

        sendMarking()
        //Tracking Marquages
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(requireContext(),
            MarquageParams("settings_screen", "account"))
        // Casting to SettingsActivity throws ClassCastException if another activity hosts this
        // fragment.
        if (requireActivity().intent.getBooleanExtra(PARAM_NOTIF_S, false))
            (requireActivity() as SettingsActivity).showFragment(SettingNotificationsFragment())
        setupSettingsPreferences()

        // Both subscriptions are added to the ViewModel's compositeDisposable and are removed
        // from it again when this view is destroyed.
        mViewModel.compositeDisposable.apply {
            // Every OnOpenWebViewEvent opens its URL with an empty title, the flag false and
            // result code 0.
            val webViewSubscription =
                RxBus.listen(OnOpenWebViewEvent::class.java).subscribe { event ->
                    openWebView(event.url, "", false, 0)
                }
            add(webViewSubscription)
            viewSubscriptionCleanups.add { mViewModel.compositeDisposable.remove(webViewSubscription) }
            val logoutSubscription =
                RxBus.listen(OnLogout::class.java).performOnBackOutOnMain(mViewModel.schedulerProvider)
                    .doOnError {
                        AppLogger.logger?.log(LogLevel.WARNING, "logout : SettingsFragmentdoOnError logout !!")
                        it.printStackTrace()
                    }
                    .subscribe({ handleLogout() }) {
                        AppLogger.logger?.log(LogLevel.WARNING, "logout : SettingsFragment error logout !!")
                        it.printStackTrace()
                    }
            add(logoutSubscription)
            viewSubscriptionCleanups.add { mViewModel.compositeDisposable.remove(logoutSubscription) }
        }
    }

    override fun onDestroyView() {
        // Each cleanup runs before the list is cleared, so a recreated view starts with an empty
        // list and does not remove the same subscriptions twice.
        viewSubscriptionCleanups.forEach { it() }
        viewSubscriptionCleanups.clear()
        super.onDestroyView()
    }


    override fun onNavigateToScreen(preferenceScreen: PreferenceScreen) {
        // Opens a new SettingsActivity that carries the screen key as the "About_page" extra. The
        // default navigation still runs afterwards.
        startActivity(Intent(activity, SettingsActivity::class.java).putExtra("About_page", preferenceScreen.key))
        super.onNavigateToScreen(preferenceScreen)
    }

    override fun onResume() {
        super.onResume()
        (activity as SettingsActivity).setToolbarTitle(requireContext().getString(R.string.labell_setings_parametres))
        // Runs on every resume, so the account entries match the stored account each time the
        // screen returns to the foreground.
        updateUIForConnectedUser()
    }

    private fun sendMarking() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("parametres_screen")
    }

    private fun setupSettingsPreferences() {

        setupPreferenceClick(getString(R.string.settings_infocoord)) {
            // The JWT token from the view model is formatted into the second argument. Tracking is
            // sent after the dialog is shown.
            val path = generateUrlMyInfo(getString(R.string.url_infoscoord_auth0),getString(R.string.url_infoscoord_inter,mViewModel.jWTToken))
            openWebView(path, getString(R.string.label_settings_info_and_coord), true, RESULT_UPDATE_INFO)
            sendTrackingProfileInfo()
        }
        setupPreferenceClick(getString(R.string.settings_passwd)) {
            openWebView(generateUrlMyInfo(getString(R.string.url_password_auth0),getString(R.string.url_password_inter,mViewModel.jWTToken)),getString(R.string.label_settings_info_and_coord), true, 0)
            sendTrackingUpdatePassword()
        }

        // Runs once at setup. A change to the notification setting is reflected only when the view
        // is built again.
        setNotificationIcon()

        val defaultLatLng = MapUtils.defaultLatLng
        val mentionsLegalesPreference = preferenceManager.findPreference<Preference>(getString(R.string.settings_mentions))
        // The entry is hidden here, but its click listener below is still attached.
        mentionsLegalesPreference?.isVisible = false

        setupPreferenceClick(getString(R.string.settings_mentions)) {
            openWebView("https://www.cinema.example/"+getString(R.string.url_mentions_legales_auth0),"", false, 0)
        }

        setupPreferenceClick(getString(R.string.settings_conditions)) {
            openWebView("https://www.cinema.example/"+getString(R.string.url_cond_generales_auth0),"", false, 0)
        }
        setupPreferenceClick(getString(R.string.settings_help)) {
            val url = generateUrlCustomerCenter()
            if (AppLogger.logger != null) {
                AppLogger.logger?.log(LogLevel.ERROR, "qdbqdkchbqkdc : url $url")
            }

            // The flag passed to the web view follows whether the user is connected.
            openWebView(url, getString(R.string.label_settings_help), mViewModel.isUserConnected, 0)
        }

        setupPreferenceClick(getString(R.string.settings_rate)) {
            val currentLanguage = mViewModel.localLanguage
            val latLng = MapUtils.defaultLatLng

                // Opened with ACTION_VIEW. startActivity throws ActivityNotFoundException if no
                // installed app can handle the URI.
                val uri = Uri.parse(getString(R.string.url_playstore_nl))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
        }

        setupPreferenceClick(resources.getString(R.string.settings_privacy)) {
            openWebView(
                Uri.parse("https://www.cinema.example/"+ getString(R.string.charte_confidentialite_pays))
                    .toString(),
                getString(R.string.settings_privacy_description), false, 0
            )
        }

        setupPreferenceClick(getString(R.string.settings_cvd)) {
            // The URL is the two string resources joined with no separator.
            val url = getString(R.string.base_url_cvd) + getString(R.string.request_cvd)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        setupPreferenceClick(getString(R.string.settings_consent)) {
            // onReady delays showPreferences until the SDK is ready. The activity is cast to
            // AppCompatActivity at that moment.
            Didomi.getInstance().onReady {
                Didomi.getInstance().showPreferences(activity as AppCompatActivity)
            }
        }

        val aboutPreference = preferenceManager.findPreference<Preference>(getString(R.string.settings_about))
        aboutPreference?.summary = "v10.5 (40327384)"
        setupPreferenceClick(getString(R.string.settings_logout)) {
            // The loader stays visible until an OnLogout event reaches handleLogout.
            loader?.visibility = View.VISIBLE

            val latLng = MapUtils.defaultLatLng
            // Both logout overloads are called. The returned stream is subscribed without any
            // handlers.
            mViewModel.logout(requireContext())
            mViewModel.logout().subscribe()
        }
    }

    private fun updateUIForConnectedUser(){
        // The category is looked up as a Preference and cast safely with as?, so a key bound to
        // some other preference type is left untouched.
        mUserAccount = mViewModel.realmDataSource.findUserAccount()
        val connexionCategory = preferenceManager.findPreference<Preference>(getString(R.string.settings_persoinfo)) as? PreferenceCategory
        val logoutPreference = preferenceManager.findPreference<Preference>(getString(R.string.settings_logout))
        if (mUserAccount != null) {
            connexionCategory?.isVisible = true
            logoutPreference?.isVisible = true
        } else {
            connexionCategory?.isVisible = false
            logoutPreference?.isVisible = false
        }
    }

    private fun sendTrackingProfileInfo() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("informations_personnelles_screen")
        //Tracking Marquages
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(requireContext(),
            MarquageParams("personnal_info_screen", "account"))
    }

    private fun sendTrackingUpdatePassword() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("mot_passe_screen")
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(requireContext(),
            MarquageParams("password_screen", "account"))
    }

    /**
     * Icon visibility is the inverse of the system setting: with notifications enabled the icon is
     * hidden, and with them disabled it is shown.
     */
    private fun setNotificationIcon(){
        val notificationPref= preferenceManager.findPreference<Preference>(getString(R.string.settings_notif))
        val notificationManager =  NotificationManagerCompat.from(requireContext())
        val isNotificationEnabled = notificationManager.areNotificationsEnabled()

        // The icon flags that notifications are turned off
        notificationPref?.icon?.setVisible(isNotificationEnabled.not(),true)

    }

    /**
     * A missing key leaves nothing attached. The listener returns true, which marks the click as
     * handled, so the preference's default click handling does not run.
     */
    private fun setupPreferenceClick(key: String, action: () -> Unit) {
        preferenceManager.findPreference<Preference?>(key)?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                action()
                true
            }
    }


}
