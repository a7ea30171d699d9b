/*
 * Shows a preference screen of reminder, newsletter and opt-in settings, and sends each change to
 * the server through Rx streams from MyAccountViewModel. onCreate resolves the view models and
 * reads the stored UserAccount, whose optinCommunicationPathe list sets the three opt-in switches
 * that onCreatePreferences has bound to listeners. Every request calls showLoader first, which
 * sets isLoading and disables every preference, and each success or error callback calls
 * hideLoader to undo it. The back callback does nothing while isLoading is true, so a request in
 * flight cannot be left half-handled by leaving. City and newsletter choices are stored in shared
 * preferences under the CPGPreferencesHelper keys, and subscriptions are added to the view model's
 * compositeDisposable.
 */
package com.galvitia.cgp.ui.fragment

import com.galvitia.cgp.utils.ToastUtils

import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.data.model.db.Cinema
import javax.inject.Inject
import com.galvitia.cgp.ui.activity.AppBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.galvitia.cgp.data.logic.UserSessionLogic
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.Preferences
import com.galvitia.cgp.data.model.db.tunnel.Item
import com.galvitia.cgp.data.model.db.tunnel.NotificationOption
import com.galvitia.cgp.data.model.db.tunnel.OptionPatchJson
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import com.galvitia.cgp.viewmodel.MainViewModel
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import dagger.android.support.AndroidSupportInjection
import com.galvitia.cgp.data.local.prefs.CPGPreferencesHelper
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import ui.slides.FeatureGate

class SettingNotificationsFragment : PreferenceFragmentCompat() {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * ViewModelProvider calls read it, or the lateinit access throws.
     */
    @Inject
    lateinit var factory: CPGViewModelFactory

    /**
     * Prefix for log lines written through AppLogger.
     */
    private val tag: String = "SettingNotificationsFragment"

    private lateinit var mViewModel: MyAccountViewModel
    private lateinit var mainViewModel: MainViewModel

    /**
     * Null when the host is not an AppBaseActivity, in which case every closeScreen and finish
     * call is skipped.
     */
    private var mActivity: AppBaseActivity? = null

    private var remindBeforeSessionSwitch: SwitchPreferenceCompat? = null
    private var newsLettersSwitch: SwitchPreferenceCompat? = null
    /**
     * True between showLoader and hideLoader; the back callback reads it to ignore presses during
     * a request.
     */
    private var isLoading : Boolean = false
    private var loader: ProgressBar? = null
    /**
     * Set in fetchPreferencesCH to the account's sendNewsletter value as it was when loaded.
     */
    private var lastSendNewLetter:Boolean = false
    /**
     * Set only by the back callback; once true, the result of sendConfigurationOptionsNL closes
     * the screen. Nothing here resets it to false.
     */
    private var isBackButton:Boolean = false

    /**
     * Ids of the checked dynamic newsletter switches, mirrored to shared preferences under
     * newslettersKey on every toggle.
     */
    private var selectedNewsletters: MutableSet<String> = mutableSetOf()
    private var selectedCity: String = ""
    /**
     * oldNewsletterCity and oldNewsletterList are snapshots taken in handleData before the stored
     * values are reloaded.
     */
    private var oldNewsletterCity: String = ""
    private var oldNewsletterList: ArrayList<String> = arrayListOf()

    /**
     * The parent passed to onCreateView, kept as the root for the custom toast layouts.
     */
    private var container: ViewGroup? = null

    private var preferenceCategory: PreferenceCategory? = null
    private var preferenceNewsLetterCategory: PreferenceCategory? = null
    /**
     * Latest value of the global newsletter switch, from its listener or from the fetched account.
     */
    private var isSendConfiguration:Boolean = false

    private var movieTipsSwitch: SwitchPreferenceCompat? = null
    private var movieNewsSwitch: SwitchPreferenceCompat? = null
    private var accountSwitch: SwitchPreferenceCompat? = null

    /**
     * Read from the Realm data source in onCreate and read again at the start of each
     * sendConfigurationOptionsNL; while null the opt-in switches keep their XML defaults.
     */
    private var mUserAccount: UserAccount? = null

    private var listPreferenceOfCities: ListPreference? = null

    companion object {
        /**
         * These ids are the strings kept in UserAccount.optinCommunicationPathe and sent back in
         * OptionPatchJson.
         */
        const val MOVIE_TIP_ID = "MOVIE_TIPS"
        const val MOVIE_NEWS_ID = "MOVIE_NEWS"
        const val ACCOUNT_PATHE_ID = "ACCOUNT"
        const val PERSONNALISATION_ID = "PERSONNALISATION"

        /** The cinema and the language of the Belgian notification options, sent by sendConfigurationBe. */
        var cinema: Cinema? = null
        var language: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the two ViewModelProvider calls, since they read factory.
        AndroidSupportInjection.inject(this)

        // Both view models are scoped to this fragment's viewModelStore, so they live and are
        // cleared with the fragment, not with the activity.
        mViewModel = ViewModelProvider(this.viewModelStore, factory, defaultViewModelCreationExtras).get(MyAccountViewModel::class.java)
        mainViewModel = ViewModelProvider(this.viewModelStore, factory, defaultViewModelCreationExtras).get(MainViewModel::class.java)
        mActivity = activity as? AppBaseActivity

        mActivity?.let {

            val sa = it as? SettingsActivity

            // Missing arguments count as false; the flag picks the toolbar title here and the back
            // behavior in onCreatePreferences.
            val fromPreferenceBtn = arguments?.getBoolean("fromPrefButton", false) ?: false

            if (fromPreferenceBtn) {
                context?.getString(R.string.preferences_text)?.let { title -> sa?.setToolbarTitle(title) }
            } else {
                context?.getString(R.string.settings_notif_description)?.let { title -> sa?.setToolbarTitle(title) }
            }
        }

        // PreferenceFragmentCompat's super.onCreate has already called onCreatePreferences, so the
        // switch fields are bound when fetchInterestEventNL sets their state below.
        mUserAccount = mViewModel.realmDataSource.findUserAccount()

        fetchInterestEventNL()

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // findPreference returns null for keys absent from this XML, which is why every preference
        // field is nullable and used with ?.
        setPreferencesFromResource(R.xml.preferences_notification, rootKey)

        remindBeforeSessionSwitch = findPreference(getString(R.string.notifications_recall_session_key))
        preferenceCategory = findPreference(getString(R.string.settings_notif_newsletter_section_key))
        preferenceNewsLetterCategory = findPreference(getString(R.string.settings_section_news_letters))
        newsLettersSwitch = findPreference(getString(R.string.notifications_event_email_key))
        movieTipsSwitch = findPreference(getString(R.string.movie_tip_key))
        movieNewsSwitch = findPreference(getString(R.string.movie_news_key))
        accountSwitch = findPreference(getString(R.string.account_key))
        listPreferenceOfCities = findPreference(getString(R.string.notifications_newsletter_section_city_key))

        remindBeforeSessionSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val sendEmailOption = newValue as? Boolean ?: false
            saveReminderBeforeSessionOptions(sendEmailOption)
            true
        }

        newsLettersSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            isSendConfiguration = newValue as Boolean
            newsLettersSwitch?.isChecked = isSendConfiguration

            setVisibleListCities(isSendConfiguration)
            mUserAccount?.let { it1 ->
                mViewModel.updateSendNewsletter(it1, isSendConfiguration)
            }

            true
        }

        movieTipsSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val optinIsActive = newValue as? Boolean ?: false

            // The change listener runs before the switch's own checked state changes, so the new
            // value and its index (0 tips, 1 news, 2 account) are passed explicitly to override
            // the stale isChecked.
            sendConfigurationOptionsNL(optinIsActive, 0)

            true
        }

        movieNewsSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val optinIsActive = newValue as? Boolean ?: false

            sendConfigurationOptionsNL(optinIsActive, 1)

            true
        }

        accountSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            val optinIsActive = newValue as? Boolean ?: false

            sendConfigurationOptionsNL(optinIsActive, 2)

            true
        }

        // Enabled from the start, so it takes over every back press. Not loading and not opened
        // from the preference button: patch the opt-ins and close on the result. Not loading and
        // opened from the button: finish at once. Loading: ignore the press.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val fromPreferenceBtn = arguments?.getBoolean("fromPrefButton", false) ?: false

                if (!isLoading && !fromPreferenceBtn) {
                    isBackButton = true
                    handleSendingNewsletterChanges()
                } else if (!isLoading && fromPreferenceBtn) {
                    mActivity?.finish()
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        
        // Kept so the newsletter toasts can inflate their layout against it.
        this.container = container

        // Update click in notifications_screen
        sendMarking()
        // Update view in notifications_screen
        sendTrackingScreenViewToFirebase()

        return v
    }


    override fun onResume() {
        super.onResume()

        // Reapplies mailCommunicationPathe to the newsletter switch on every resume, overriding
        // any unsaved toggle.
        setValueNotificationOption()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader lives in the activity layout, not in this fragment; if the id is absent,
        // loader stays null and visibility changes are skipped.
        loader = activity?.findViewById(R.id.progressBar_loader_settings)
    }

    // region send tracking marking

    /**
     * Description a méthode qui permet de send le tracking "notifications_screen"
     *
     */
    private fun sendMarking() {
        (mViewModel.marquageEventLogic as MarquageEventLogicImpl).postOnMainThread("notifications_screen")
    }

    /**
     * Description a méthode qui send les tracking de page
     *
     */
    private fun sendTrackingScreenViewToFirebase() {
        // Same screen name as sendMarking, with "account" as the second value.
        val params = MarquageParams("notifications_screen", "account")
        (mViewModel.mMarquageEventLogic as MarquageEventLogicImpl).setUserProperties(requireContext(), params)
    }

    // region show and close loader
    /**
     * Description a méthode qui permet de show loader
     *
     */
    private fun showLoader() {
        // The switches are disabled as well, so no second request can be started while this one
        // runs.
        loader?.visibility = View.VISIBLE
        isLoading = true
        setAllPreferencesEnabled(false)
    }

    /**
     * Applies to the fixed switches and the city list, and also to the dynamic newsletter switches
     * built by handleNewslettersSwitches.
     */
    private fun setAllPreferencesEnabled(enabled: Boolean) {
        remindBeforeSessionSwitch?.isEnabled = enabled
        newsLettersSwitch?.isEnabled = enabled

        movieTipsSwitch?.isEnabled = enabled
        movieNewsSwitch?.isEnabled = enabled
        accountSwitch?.isEnabled = enabled

        listPreferenceOfCities?.isEnabled = enabled

        // Enable or disable each newsletter preference of the category
        preferenceNewsLetterCategory?.let { category ->
            for (i in 0 until category.preferenceCount) {
                val preference = category.getPreference(i)
                preference.isEnabled = enabled
            }
        }
    }

    /**
     * Description a méthode qui permet de hide loader
     *
     */
    private fun hideLoader() {
        // Clears isLoading first so the back callback works again as soon as this returns.
        isLoading = false
        loader?.visibility = View.GONE
        setAllPreferencesEnabled(true)
    }
    // endregion

    // region send newsletter switch
    private fun saveReminderBeforeSessionOptions(isActiveRemind: Boolean) {
        AppLogger.logger?.log(LogLevel.INFO, "$tag : save Reminder Before Session, isActiveRemind :$isActiveRemind")
        // The flag is saved in both cases; turning the reminder off does nothing more here.
        mViewModel.setRecallSessionNotification(isActiveRemind)

        if (isActiveRemind) {
            mActivity?.let {
                // Existing notifications are reset first and then rebuilt from the stored tickets,
                // but only when the system allows notifications for the app.
                mViewModel.resetAllNotifications(it)
                val notificationManager = NotificationManagerCompat.from(it)
                if (notificationManager.areNotificationsEnabled()) {
                    val ticketList = mViewModel.ticketListFromDatabase
                    mViewModel.recreateAllNotifications(ticketList, it)
                }
            }
        }
    }

    private fun handleSendingNewsletterChanges() {
        // With no arguments both parameters are null, so all three opt-ins come from the current
        // switch states.
        sendConfigurationOptionsNL()
    }
    // endregion

    // region newsletter
    private fun displayNewsLetterOptionNL(userAccount: UserAccount) {

        // Hide the global newsletter switch and show the opt-in switches
        newsLettersSwitch?.isVisible = false

        movieTipsSwitch?.isVisible = true
        movieNewsSwitch?.isVisible = true
        accountSwitch?.isVisible = true

        val itemList = userAccount.optinCommunicationPathe
        movieNewsSwitch?.isChecked = itemList.contains(MOVIE_NEWS_ID)
        movieTipsSwitch?.isChecked = itemList.contains(MOVIE_TIP_ID)
        accountSwitch?.isChecked = itemList.contains(ACCOUNT_PATHE_ID)
    }

    /**
     * Builds the option from the companion cinema's refFavorite (empty when no cinema is set) and
     * the companion language. On success both are saved locally; on either outcome the screen
     * closes.
     */
    private fun sendConfigurationBe() {
        showLoader()

        val refFavorite = SettingNotificationsFragment.cinema?.refFavorite ?: ""
        val notificationOption = NotificationOption(refFavorite = refFavorite, language = SettingNotificationsFragment.language)

        val sub = mViewModel.patchNotificationBe(notificationOption).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe({
                sendConfigurationBeSuccess(refFavorite)
            }, { throwable: Throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "sendConfigurationBe : patchNotification error $throwable")
                hideLoader()
                throwable.printStackTrace()
                mActivity?.closeScreen()
            })
        mViewModel.compositeDisposable.add(sub)
    }

    private fun sendConfigurationBeSuccess(s: String) {
        AppLogger.logger?.log(LogLevel.INFO, "sendConfigurationBe : patchNotification success")
        mViewModel.saveCinemaOptineBe(s)
        mViewModel.saveLanguageOptineBe(SettingNotificationsFragment.language)

        hideLoader()
        mActivity?.closeScreen()
    }

    /**
     * The local account is updated with the same option on success and on error, so local state
     * follows the switch even when the patch fails.
     */
    private fun sendConfigurationOptions(isSendNewsLetter: Boolean) {
        showLoader()

        val notificationOption = NotificationOption(isSendNewsLetter, true)
        val sub = mViewModel.patchNotification(notificationOption).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe({
                mViewModel.updateNotificationOptionOfUserAccount(notificationOption)
                hideLoader()
            }, { throwable: Throwable ->

                AppLogger.logger?.log(LogLevel.ERROR, "$tag : patchNotification error $throwable")
                hideLoader()
                throwable.printStackTrace()
                mViewModel.updateNotificationOptionOfUserAccount(notificationOption)
            })
        mViewModel.compositeDisposable.add(sub)
    }

    /**
     * Rebuilds the whole opt-in list rather than sending a delta. Example: tips on, news off,
     * account on, and news is switched on (true, 1): tips is added because its index differs and
     * it is checked, news comes from newValue, account from its switch, giving MOVIE_TIPS,
     * MOVIE_NEWS, ACCOUNT. Switching tips off (false, 0) fails both tips branches, so tips is left
     * out.
     */
    private fun sendConfigurationOptionsNL(newValue: Boolean? = null, newValueIndex: Int? = null) {
        showLoader()

        // Récupère le compte utilisateur depuis la base Realm
        mUserAccount = mViewModel.realmDataSource.findUserAccount()

        try {
            val optinCommunicationPathe = ArrayList<String>()

            // Récupérer l'état actuel des switches
            val currentMovieTips = movieTipsSwitch?.isChecked ?: false
            val currentMovieNews = movieNewsSwitch?.isChecked ?: false
            val currentMovieAccount = accountSwitch?.isChecked ?: false

            // La nouvelle valeur prime pour son indice, sinon l'état actuel du switch est utilisé
            if (newValue == true && newValueIndex == 0) {
                optinCommunicationPathe.add(MOVIE_TIP_ID)
            } else if (newValueIndex != 0 && currentMovieTips) {
                optinCommunicationPathe.add(MOVIE_TIP_ID)
            }
            if (newValue == true && newValueIndex == 1) {
                optinCommunicationPathe.add(MOVIE_NEWS_ID)
            } else if (newValueIndex != 1 && currentMovieNews) {
                optinCommunicationPathe.add(MOVIE_NEWS_ID)
            }
            if (newValue == true && newValueIndex == 2) {
                optinCommunicationPathe.add(ACCOUNT_PATHE_ID)
            } else if (newValueIndex != 2 && currentMovieAccount) {
                optinCommunicationPathe.add(ACCOUNT_PATHE_ID)
            }

            // keep "personnalization"
            mUserAccount?.optinCommunicationPathe?.let { itemList ->
                if (itemList.contains(PERSONNALISATION_ID)) {
                    optinCommunicationPathe.add(PERSONNALISATION_ID)
                }
            }

            // Prépare l'objet OptionPatchJson avec les données mises à jour
            val optionPatchJson = OptionPatchJson(optinCommunicationPathe)

            // A failed cast or a throw while building or subscribing lands in the catch below;
            // failures of the request itself go to the error callback.
            val disposable = (mViewModel.accountLogic as UserSessionLogic).patchOptions(optionPatchJson).performOnBackOutOnMain(mViewModel.schedulerProvider)
                .subscribe(
                    { account: UserAccount? ->
                        hideLoader()

                        // A null account from the server leaves local data unchanged.
                        account?.let { mViewModel.saveUserAccount(it) }

                        if (isBackButton) {
                            mActivity?.closeScreen()
                        }
                    },
                    { throwable: Throwable ->
                        hideLoader()
                        AppLogger.logger?.log(LogLevel.ERROR, "patchUserAccount : onActivityResult profile nooooooop !!!")
                        FeatureGate.reportError("getUserAccount", throwable)

                        if (isBackButton) {
                            mActivity?.closeScreen()
                        }
                    }
                )

            mViewModel.compositeDisposable.add(disposable)

        } catch (e: Exception) {
            val errorMessage = "onActivityResult profile nooooooop !!! ${e.message}"
            AppLogger.logger?.log(LogLevel.ERROR, "ConnectionBaseFragment : $errorMessage")

            if (isBackButton) {
                mActivity?.closeScreen()
            }
        }
    }



    /**
     * Ids map to names; with duplicate ids associate keeps the last name. The summary is null when
     * no city is stored or the stored id is not in the list.
     */
    private fun handleCities(citiesItems: List<Item>) {
        listPreferenceOfCities?.isEnabled = true

        val keyValueMap = citiesItems.associate { it.id to it.name }

        val preferencesHelper = mViewModel.preferencesHelper as CPGPreferencesHelper
        val storedCityKey = preferencesHelper.sharedPreferences.getString(preferencesHelper.cityKey, null)

        listPreferenceOfCities?.summary = storedCityKey?.let { keyValueMap[it] }

        listPreferenceOfCities?.apply {
            entries = keyValueMap.values.toTypedArray()
            entryValues = keyValueMap.keys.toTypedArray()

            setOnPreferenceChangeListener { _, newValue ->
                val selectedCityKey = newValue as String
                summary = keyValueMap[selectedCityKey]
                this.value = selectedCityKey

                // Save the selected city key to SharedPreferences
                val preferencesHelper = mViewModel.preferencesHelper as CPGPreferencesHelper
                preferencesHelper.sharedPreferences.edit()
                    .putString(preferencesHelper.cityKey, selectedCityKey)
                    .apply()

                selectedCity = selectedCityKey

                // Returning false stops the framework's own update; value and summary were already
                // set above and the key saved to shared preferences.
                false
            }
        }
    }

    private fun handleNewslettersSwitches(newslettersItems: List<Item>) {
        // Cleared first so repeated calls do not add duplicate switches.
        preferenceNewsLetterCategory?.removeAll()

        newslettersItems.forEach { item ->

            val context = context ?: return@forEach
            val preference = SwitchPreferenceCompat(context)

            preference.apply {
                key = item.id

                title = item.name

                isIconSpaceReserved = false

                // Relies on handleData having loaded selectedNewsletters from shared preferences
                // before this runs, as fetchPreferencesCH does.
                isChecked = selectedNewsletters.contains(key)

                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                    val isChecked = newValue as Boolean

                    if (isChecked) selectedNewsletters.add(preference.key)
                    else selectedNewsletters.remove(preference.key)

                    val preferencesHelper = mViewModel.preferencesHelper as CPGPreferencesHelper
                    preferencesHelper.sharedPreferences.edit()
                        .putStringSet(preferencesHelper.newslettersKey, selectedNewsletters.toSet())
                        .apply()

                    true
                }

            }

            preferenceNewsLetterCategory?.addPreference(preference)
        }

        preferenceNewsLetterCategory?.let { preferenceCategory ->
            for (i in 0 until preferenceCategory.preferenceCount) {
                // The cast holds because the category was just emptied and refilled only with
                // SwitchPreferenceCompat instances.
                val preference = preferenceCategory.getPreference(i) as SwitchPreferenceCompat

                preference.isChecked = selectedNewsletters.contains(preference.key)
            }
        }
    }

    private fun sendNewsLetters(isSendNewsLetter: Boolean) {
        showLoader()

        // Sends an empty city and an empty list with only the on/off flag. The screen closes after
        // either outcome.
        val sub = mViewModel.sendNewsLetters("", listOf(), isSendNewsLetter).performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe({ newsletterMessage ->
                AppLogger.logger?.log(LogLevel.INFO, "$tag : send News Letters Success")
                // The body text of the response becomes the toast message.
                handleNewsletterSuccess(newsletterMessage.string())
                mActivity?.closeScreen()

            }, { throwable: Throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "$tag : send News Letters failed: $throwable")
                // hideLoader() already done in handle method
                handleNewsletterError(throwable)
                mActivity?.closeScreen()
            })

        mViewModel.compositeDisposable.add(sub)
    }

    /**
     * Description a méthode qui permet d'hide loader et Toast en cas d'erreur sur newsletter
     *
     * @param throwable le détail de l'erreur
     */
    private fun handleNewsletterError(throwable: Throwable) {
        hideLoader()
        throwable.printStackTrace()

        val title = context?.getString(R.string.settings_notif_newsletter_description)
        val message = context?.getString(R.string.label_ticket_attache_card_fail_toast_message)
        // Uses a fixed failure message; the throwable only reaches the stack trace.
        ToastUtils.showToastCustomizeLayoutFail(title, message, layoutInflater, mActivity, container)
    }

    /**
     * Description a méthode qui permet d'hide loader et Toast en cas de success sur newsletter
     *
     * @param response le message de success
     */
    private fun handleNewsletterSuccess(response: String) {
        hideLoader()

        val title = context?.getString(R.string.settings_notif_newsletter_description)
        ToastUtils.showToastCustomizeLayoutSuccess(title, response, layoutInflater, mActivity, container)
    }

    // endregion

    private fun fetchInterestEventNL() {

        // Nothing is shown when no account was found.
        mUserAccount?.let {
            displayNewsLetterOptionNL(it)
        }
    }

    private fun fetchPreferencesCH() {
        // The result pairs the account with the preference lists; handleData must run before the
        // list handlers so the stored selections are loaded.
        showLoader()

        val sub = mViewModel.fetchPreferencesDataCH().performOnBackOutOnMain(mViewModel.schedulerProvider)
            .subscribe({ (userAccount: UserAccount?, preferences: Preferences?) ->
                hideLoader()

                handleData()
                // Both lists are asserted non-null, so a missing list throws inside the success
                // callback.
                handleCities(preferences?.cities!!) // the two preferences should exist
                handleNewslettersSwitches(preferences.newsletters!!) // we need those ones anyway ..

                // A null account or flag counts as false.
                isSendConfiguration = userAccount?.sendNewsletter ?: false
                lastSendNewLetter = isSendConfiguration

                setVisibleListCities(isSendConfiguration)

            }, { throwable: Throwable ->
                AppLogger.logger?.log(LogLevel.ERROR, "$tag : fetchPreferences error $throwable")
                hideLoader()
                FeatureGate.reportError("getOffers", throwable)
            })

        mViewModel.compositeDisposable.add(sub)
    }

    private fun setVisibleListCities(isVisible: Boolean) {
        newsLettersSwitch?.isChecked = isVisible
    }


    /**
     * Order matters: oldNewsletterList receives selectedNewsletters before it is replaced by the
     * stored set, so it holds the previous selection. It is appended to, so repeated calls
     * accumulate entries.
     */
    private fun handleData() {
        val preferencesHelper = mViewModel.preferencesHelper as CPGPreferencesHelper

        selectedCity = preferencesHelper.sharedPreferences.getString(preferencesHelper.cityKey, null) ?: ""

        oldNewsletterCity = selectedCity
        oldNewsletterList.addAll(selectedNewsletters)

        // A missing stored set gives an empty mutable set, so later add and remove calls always
        // have a set to work on.
        selectedNewsletters = preferencesHelper.sharedPreferences.getStringSet(preferencesHelper.newslettersKey, null)?.toMutableSet()
            ?: mutableSetOf()
    }

    private fun setValueNotificationOption() {
        // A null account or a null mailCommunicationPathe leaves the switch as it is.
        mUserAccount?.let { userAccount ->
            userAccount.mailCommunicationPathe?.let { value ->
                newsLettersSwitch?.isChecked = value
            }
        }
    }
}
