package com.galvitia.cgp.ui.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.LocaleList
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import android.preference.PreferenceManager
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import com.galvitia.cgp.viewmodel.MainViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * Applies the stored app language to the base context before attachment, and injects dependencies
 * before super.onCreate.
 */
abstract class AppBaseActivity : AppCompatActivity(), HasAndroidInjector {
  @Inject lateinit var factory: CPGViewModelFactory
  @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
  lateinit var mViewModel: MainViewModel
  val disposables = CompositeDisposable()

  /** Pops the top entry from the fragment back stack */
  fun popAllFragments() {
    val fm = supportFragmentManager
    fm.popBackStack()
  }

  /** Leaves the screen shown: the top fragment of the back stack, else the activity. */
  fun closeScreen() {
    if (supportFragmentManager.backStackEntryCount > 0) popAllFragments() else finish()
  }

  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  override fun attachBaseContext(newBase: Context) {
    // Language preference
    val prefs = newBase.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(newBase), Context.MODE_PRIVATE)
    // A null or empty value means no language has been chosen yet, so one is derived from the
    // system locale below.
    var storedLanguage = prefs.getString("PREF_APP_LANGUAGE", null)

    // If there is no stored language, set a default language derived from the system locale
    if (storedLanguage.isNullOrEmpty()) {
      val systemLangCode = Resources.getSystem().configuration.locales[0].language
      val message =  "systemLangCode $systemLangCode"
      AppLogger.logger?.debug("AppLanguage : $message")
      // Any system language not listed falls back to the first entry, e.g. "de" gives "nl" while
      // "en" stays "en".
      val availableLocales = listOf("nl", "en")
      storedLanguage =
          // Get system language
          systemLangCode
              // If system language is not available language, use Dutch as default language
              .let { systemLang -> if (systemLang in availableLocales) systemLang else availableLocales.first() }
              // Store new preferred language
              .let { defaultLanguage ->
                prefs.edit { putString("PREF_APP_LANGUAGE", defaultLanguage) }
                // Written once, so later launches keep this language even if the system locale
                // changes.
                defaultLanguage
              }
    }

    // Switch language
    val message =  "Switching to locale: $storedLanguage"
    AppLogger.logger?.debug("AppLanguage : $message")
    // Never null here: it was either read as non-empty or assigned above.
    currentLanguage = storedLanguage!!
    // The country is always "NL" whatever the language, so "en" becomes en_NL.
    val locale = Locale(storedLanguage, "NL")
    // Both defaults are process-wide and affect formatting outside this activity too.
    Locale.setDefault(locale)
    val configuration = Configuration(newBase.resources.configuration)
    val localeList = LocaleList(locale)
    LocaleList.setDefault(localeList)
    configuration.locales = localeList
    // Resources of the returned context resolve strings in the chosen language.
    val updatedContext = newBase.createConfigurationContext(configuration)
    super.attachBaseContext(ContextWrapper(updatedContext))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    mViewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  companion object {
    /**
     * Empty until the first activity attaches; holds the language set by the most recent attach.
     */
    var currentLanguage: String = ""

    /** The language of the app, as the requests name it. */
    val language: String
      get() = currentLanguage
  }
}
