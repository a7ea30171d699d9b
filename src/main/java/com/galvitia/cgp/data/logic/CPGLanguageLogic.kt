package com.galvitia.cgp.data.logic

import com.galvitia.cgp.utils.rx.SchedulerProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Reads the app language from the default locale, which the base activity sets to the stored
 * language choice each time an activity attaches.
 */
class CPGLanguageLogic @Inject constructor(schedulerProvider: SchedulerProvider) :
    BaseLogic(schedulerProvider), LanguageLogic {

    override fun getLanguage(): String = Locale.getDefault().language

    override fun getCurrentLanguage(): String = getLanguage()

    override fun getLocalLanguage(): String = getLanguage()
}
