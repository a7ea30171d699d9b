/*
 * Lets the user pick the app language from the settings screen. A tap stores the language code in
 * default shared preferences, announces the change on RxBus, starts a SettingsRestartRunner from
 * the host activity and mirrors the code to an Airship contact attribute. The fragment requires a
 * SettingsActivity host, which it also uses to set the toolbar title.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.galvitia.cgp.data.model.enums.Language
import com.galvitia.cgp.data.model.events.OnChangeLanguage
import com.galvitia.cgp.databinding.FragmentSettingsRegionBinding
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.ui.activity.SettingsRestartRunner
import com.galvitia.cgp.utils.AppLogger
import com.urbanairship.Airship
import com.galvitia.cgp.utils.rx.RxBus
import kotlinx.coroutines.launch
import net.cytenix.Pathe2.R

class LanguageSettingsFragment : BaseFragment<FragmentSettingsRegionBinding>(FragmentSettingsRegionBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textviewFr.apply {
            isVisible = true
            setOnClickListener {
                updateAppLocal(Language.FR.value)
            }
        }

        binding.textviewEn.apply {
            isVisible = true
            setOnClickListener {
                updateAppLocal(Language.EN.value)
            }
        }

        binding.textviewNl.apply {
            isVisible = true
            setOnClickListener {
                updateAppLocal(Language.NL.value)
            }
        }

        // Runs after the loop of setups, so the French option ends hidden while its click listener
        // stays attached.
        binding.textviewFr.apply {
            isVisible = false
        }
        (activity as SettingsActivity).apply {
            this.setToolbarTitle(this@LanguageSettingsFragment.currentContext.getString(R.string.settings_languages_choice_title))
        }

    }

    /**
     * Preference, bus event, restart and Airship update all run per tap, even when the chosen
     * language is already active.
     */
    private fun updateAppLocal(newLanguage: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the restart runner already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(currentContext).edit().apply {
            putString("PREF_APP_LANGUAGE", newLanguage)
        }.apply()

        RxBus.publisher.onNext(OnChangeLanguage())
        with(activity as SettingsActivity) {
            // Launched in the activity's lifecycleScope, so the coroutine is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch {
                SettingsRestartRunner(this@with).run()
            }
        }

        AppLogger.appLogger?.debug(tagClassName + " : " + newLanguage)

        updateAirshipLanguageSafe(newLanguage)
    }

    private fun updateAirshipLanguageSafe(lang: String) {
        // Skips the update when Airship has not taken off, leaving the contact attribute
        // unchanged.
        if (Airship.isFlying()) {
            Airship.contact.editAttributes().apply {
                setAttribute("app_language", lang)
            }.apply()
        }
    }
}
