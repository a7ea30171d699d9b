/*
 * Dagger factory for CPGLanguageLogic: create stores a SchedulerProvider provider, and each get
 * resolves it and builds a new CPGLanguageLogic through newInstance.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.utils.rx.SchedulerProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CPGLanguageLogic_Factory private constructor(
    private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<CPGLanguageLogic> {

    /**
     * Nothing is cached here; any sharing depends on how the provider itself is scoped.
     */
    override fun get(): CPGLanguageLogic {
        return newInstance(schedulerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(schedulerProvider: Provider<SchedulerProvider>): CPGLanguageLogic_Factory {
            return CPGLanguageLogic_Factory(schedulerProvider)
        }

        @JvmStatic
        fun newInstance(schedulerProvider: SchedulerProvider): CPGLanguageLogic {
            return CPGLanguageLogic(schedulerProvider)
        }
    }
}
