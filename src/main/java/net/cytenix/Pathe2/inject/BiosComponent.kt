package net.cytenix.Pathe2.inject

import dagger.Component
import javax.inject.Singleton
import net.cytenix.Pathe2.BiosApplication

/**
 * The line's object graph: its services, built once per application.
 */
@Singleton
@Component(modules = [BiosModule::class])
interface BiosComponent {
    fun inject(application: BiosApplication)

    fun inject(module: PatheGlideModule)

    fun inject(target: net.cytenix.Pathe2.home.components.AdsComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.CategoriesTabsComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.CinemaAlertComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.MovieInformationComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.MovieMoreInfoComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.PrivacyStatementComponent)
    fun inject(target: net.cytenix.Pathe2.home.components.SearchResultNumberComponent)

    fun inject(target: net.cytenix.Pathe2.home.components.UpdatedTermsNotificationComponent)

    object Initializer {
        fun init(application: BiosApplication): BiosComponent =
            DaggerBiosComponent.builder().biosModule(BiosModule(application)).build()
    }
}
