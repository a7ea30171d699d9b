package com.galvitia.cgp.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galvitia.cgp.databinding.FragmentSettingsBinding
import com.galvitia.cgp.ui.fragment.AboutFragment
import com.galvitia.cgp.ui.fragment.LanguageSettingsFragment
import com.galvitia.cgp.ui.fragment.SettingNotificationsFragment
import com.galvitia.cgp.ui.fragment.SettingsFragmentCommon
import net.cytenix.Pathe2.R

/**
 * The settings screens, under one toolbar. The extras choose the first screen: "About_page" names
 * the preference screen opened from the settings list (about, language, notifications),
 * "fromPrefButton" opens the notification preferences from the profile, anything else opens the
 * settings list (which itself goes on to the notifications when "param_notif_s" is true).
 */
class SettingsActivity : AppBaseActivity() {

    lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageViewBackToolbar.setOnClickListener { closeScreen() }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.preference_layout, firstFragment())
                .commit()
        }
    }

    private fun firstFragment(): Fragment {
        val page = intent.getStringExtra(PARAM_ABOUT_PAGE)
        return when {
            page == getString(R.string.settings_about) -> AboutFragment()
            page == getString(R.string.settings_language) -> LanguageSettingsFragment()
            page == getString(R.string.settings_notif) -> SettingNotificationsFragment()
            intent.getBooleanExtra(PARAM_FROM_PREF_BUTTON, false) -> SettingNotificationsFragment().apply {
                arguments = Bundle().apply { putBoolean(PARAM_FROM_PREF_BUTTON, true) }
            }
            else -> SettingsFragmentCommon()
        }
    }

    /** Shows a screen over the current one; back returns to it. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.preference_layout, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun setToolbarTitle(title: String) {
        binding.textViewTitleToolbar.text = title
    }

    companion object {
        const val PARAM_ABOUT_PAGE = "About_page"
        const val PARAM_FROM_PREF_BUTTON = "fromPrefButton"
        const val PARAM_NOTIF_S = "param_notif_s"
    }
}
