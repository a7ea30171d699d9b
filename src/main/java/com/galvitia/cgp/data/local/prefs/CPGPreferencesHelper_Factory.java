/*
 * Dagger factory that builds a SecurePrefsHelper from a Context and a preferences file name. Each
 * get call reads both providers and passes the values to newInstance, which calls the constructor.
 */
package com.galvitia.cgp.data.local.prefs;

import android.content.Context;

import app.secureprefs.SecurePrefsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PreferenceInfo qualifier recorded here separates the file-name String from other String
 * bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.galvitia.cgp.di.qualifiers.PreferenceInfo")
@DaggerGenerated
public final class CPGPreferencesHelper_Factory implements Factory<SecurePrefsHelper> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the file name, which newInstance passes on as the second constructor argument.
     */
    private final Provider<String> prefFileNameProvider;

    private CPGPreferencesHelper_Factory(
            Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
        this.contextProvider = contextProvider;
        this.prefFileNameProvider = prefFileNameProvider;
    }

    @Override
    public SecurePrefsHelper get() {
        // Both providers are read on every call, so each call yields a new helper.
        return newInstance(contextProvider.get(), prefFileNameProvider.get());
    }

    public static CPGPreferencesHelper_Factory create(
            Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
        return new CPGPreferencesHelper_Factory(contextProvider, prefFileNameProvider);
    }

    public static SecurePrefsHelper newInstance(Context context, String prefFileName) {
        return new SecurePrefsHelper(context, prefFileName);
    }
}
