/*
 * Dagger factory that builds a RealmDataSource from a RealmConfigHolder. A provider supplies the
 * holder on each get call, and newInstance passes it to the constructor.
 */
package com.galvitia.cgp.data.local.realm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.data.realm.RealmConfigHolder;
import app.data.realm.RealmDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealmDataSource_Factory implements Factory<RealmDataSource> {
    /**
     * Queried on every get call, so each data source receives whatever holder the provider returns
     * at that moment.
     */
    private final Provider<RealmConfigHolder> mRealmInstanceHandlerProvider;

    private RealmDataSource_Factory(Provider<RealmConfigHolder> mRealmInstanceHandlerProvider) {
        this.mRealmInstanceHandlerProvider = mRealmInstanceHandlerProvider;
    }

    @Override
    public RealmDataSource get() {
        return newInstance(mRealmInstanceHandlerProvider.get());
    }

    public static RealmDataSource_Factory create(
            Provider<RealmConfigHolder> mRealmInstanceHandlerProvider) {
        return new RealmDataSource_Factory(mRealmInstanceHandlerProvider);
    }

    /**
     * Static, so a data source can be built directly from a holder without creating a factory.
     */
    public static RealmDataSource newInstance(RealmConfigHolder mRealmInstanceHandler) {
        return new RealmDataSource(mRealmInstanceHandler);
    }
}
