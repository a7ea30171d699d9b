package com.galvitia.cgp.di.qualifiers

import javax.inject.Qualifier

/** Marks the injected name of the app's preferences file. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfo
