/*
 * Builds CinemaDetailLogicImpl for Dagger from four providers: create stores them, get resolves
 * each one and hands the values to newInstance, which calls the constructor directly.
 */
package com.galvitia.cgp.data.logic

import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider
import com.galvitia.cgp.data.repository.DataRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Dagger factory that caches nothing, so each get() builds a new CinemaDetailLogicImpl from values
 * the providers hand out at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CPGCinemaDetailLogic_Factory private constructor(
    private val realmDataSourceProvider: Provider<RealmDataSource>,
    private val schedulerProvider: Provider<SchedulerProvider>,
    private val mCinemaLogicProvider: Provider<CinemaLogic>,
    private val dataRepositoryProvider: Provider<DataRepository>
) : Factory<CinemaDetailLogicImpl> {

    /**
     * Resolves the four providers in constructor order on every call, so whether instances are
     * shared depends on each provider's own scope; this factory keeps no copy.
     */
    override fun get(): CinemaDetailLogicImpl {
        return newInstance(
            realmDataSourceProvider.get(), schedulerProvider.get(),
            mCinemaLogicProvider.get(), dataRepositoryProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create and newInstance as Java static methods, so Java callers reach
         * them without going through Companion.
         */
        @JvmStatic
        fun create(
            realmDataSourceProvider: Provider<RealmDataSource>,
            schedulerProvider: Provider<SchedulerProvider>,
            mCinemaLogicProvider: Provider<CinemaLogic>,
            dataRepositoryProvider: Provider<DataRepository>
        ): CPGCinemaDetailLogic_Factory {
            // The constructor is private, so create is the only way to get this factory; it only
            // stores the providers and resolves none of them yet.
            return CPGCinemaDetailLogic_Factory(
                realmDataSourceProvider, schedulerProvider,
                mCinemaLogicProvider, dataRepositoryProvider
            )
        }

        /**
         * Takes already-resolved instances, and the argument order must match the positional
         * CinemaDetailLogicImpl constructor.
         */
        @JvmStatic
        fun newInstance(
            realmDataSource: RealmDataSource,
            schedulerProvider: SchedulerProvider,
            mCinemaLogic: CinemaLogic,
            dataRepository: DataRepository
        ): CinemaDetailLogicImpl {
            // Arguments pass straight through, so a reordered constructor needs this call changed
            // to match.
            return CinemaDetailLogicImpl(
                realmDataSource, schedulerProvider, mCinemaLogic,
                dataRepository
            )
        }
    }
}
