/*
 * Registers one Dagger-Android injector per activity or fragment class. Each method's return type
 * becomes a key in the maps AndroidInjectionModule holds, and a fresh subcomponent is built each
 * time a screen of that exact class asks to be injected. No method names modules or a scope, so
 * screens see only the app graph's bindings: they share its singletons and get new instances of
 * unscoped ones. Dagger reads only the signatures; the methods are never called and their order
 * does not matter.
 */
package com.galvitia.cgp.di

import com.galvitia.cgp.di.builder.ActivityBuilder_BindExplorerSearchDialogFragment
import com.galvitia.cgp.di.builder.ActivityBuilder_BindExplorerSearchFragment
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.ui.activity.SettingsActivity
import com.galvitia.cgp.ui.activity.ConnectionInterActivity
import com.galvitia.cgp.ui.fragment.ALaUneSlidesFragment
import com.galvitia.cgp.ui.fragment.AboutFragment
import com.galvitia.cgp.ui.fragment.BSCalendarPickerFragment
import com.galvitia.cgp.ui.fragment.BSCommandFastFoodFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAddCardFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAddCardSuccessFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAdvantageDetailFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAdvantagesFragment
import com.galvitia.cgp.ui.fragment.BottomSheetAllTariffsFragment
import com.galvitia.cgp.ui.fragment.BottomSheetCancelTicketFragment
import com.galvitia.cgp.ui.fragment.BottomSheetCardPrepaidFragment
import com.galvitia.cgp.ui.fragment.BottomSheetCinemasSeancesFragment
import com.galvitia.cgp.ui.fragment.BottomSheetFilterSeanceFragment
import com.galvitia.cgp.ui.fragment.BottomSheetHotFragment
import com.galvitia.cgp.ui.fragment.BottomSheetSeanceFragment
import com.galvitia.cgp.ui.fragment.BottomSheetServiceDetailFragment
import com.galvitia.cgp.ui.fragment.BottomSheetTermsCardFragment
import com.galvitia.cgp.ui.fragment.BottomSheetTicketDetailFragment
import com.galvitia.cgp.ui.fragment.BottomSheetVouchersFragment
import com.galvitia.cgp.ui.fragment.BottomSheetZoomQrCodeFragment
import com.galvitia.cgp.ui.fragment.CinemaCompareFragment
import com.galvitia.cgp.ui.fragment.CinemaDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.CinemaDetailFragment
import com.galvitia.cgp.ui.fragment.CinemaInfoFragment
import com.galvitia.cgp.ui.fragment.CinemaSearchFragment
import com.galvitia.cgp.ui.fragment.CinemasFilmSeanceInBSFragment
import com.galvitia.cgp.ui.fragment.CinemasFragment
import com.galvitia.cgp.ui.fragment.CinepassAllTariffsFragment
import com.galvitia.cgp.ui.fragment.ConnectionDialogFragment
import com.galvitia.cgp.ui.fragment.CustomDialogFragment
import com.galvitia.cgp.ui.fragment.EcardsAllTariffsFragment
import com.galvitia.cgp.ui.fragment.EcardsAllTariffsFragment2
import com.galvitia.cgp.ui.fragment.EcardsFragment
import com.galvitia.cgp.ui.fragment.ExplorerFragment
import com.galvitia.cgp.ui.fragment.FeelingFilterDialogFragment
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.FilmDetailFragment
import com.galvitia.cgp.ui.fragment.FilmMoreInfosFragment
import com.galvitia.cgp.ui.fragment.FilmsFragment
import com.galvitia.cgp.ui.fragment.GridFilterDialogFragment
import com.galvitia.cgp.ui.fragment.GridListDialogFragment
import com.galvitia.cgp.ui.fragment.GridListFragment
import com.galvitia.cgp.ui.fragment.LanguageSettingsFragment
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.ui.fragment.PosterDialogFragment
import com.galvitia.cgp.ui.fragment.ScanFragment
import com.galvitia.cgp.ui.fragment.SearchResultMoreDialogFragment
import com.galvitia.cgp.ui.fragment.SettingNotificationsFragment
import com.galvitia.cgp.ui.fragment.SettingsFragmentCommon
import com.galvitia.cgp.ui.fragment.TechnoDetailBottomSheetDialogFragment
import com.galvitia.cgp.ui.fragment.TechnoDetailFragment
import com.galvitia.cgp.ui.fragment.TechnoInfoFragment
import com.galvitia.cgp.ui.fragment.TicketFragmentCommon
import com.galvitia.cgp.ui.fragment.TunnelBuyTicketFragment
import com.galvitia.cgp.ui.fragment.WebViewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The Dagger-Android injectors of the screens: each activity and fragment that injects itself
 * (AndroidInjection / AndroidSupportInjection) gets its subcomponent here. The explorer search
 * dialog and fragment already have theirs, generated, in di/builder.
 */
@Module(
    includes = [
        ActivityBuilder_BindExplorerSearchDialogFragment::class,
        ActivityBuilder_BindExplorerSearchFragment::class
    ]
)
/**
 * Removing an entry still compiles, but injecting that screen then fails at runtime with
 * IllegalArgumentException, because no factory is found for its class.
 */
abstract class ScreensModule {

    /**
     * A new injector is created for each MainActivity instance, so two of them share app
     * singletons but not unscoped objects.
     */
    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

    /**
     * Adding modules to this annotation would give SettingsActivity bindings of its own; as
     * written, it has none.
     */
    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindConnectionInterActivity(): ConnectionInterActivity

    /**
     * Fragment lookups use the instance's exact class, so a subclass of a fragment listed here
     * still needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun bindALaUneSlidesFragment(): ALaUneSlidesFragment

    @ContributesAndroidInjector
    abstract fun bindAboutFragment(): AboutFragment

    /**
     * Bottom-sheet and dialog fragments are injected the same way as plain fragments; the key is
     * only the class.
     */
    @ContributesAndroidInjector
    abstract fun bindBSCalendarPickerFragment(): BSCalendarPickerFragment

    @ContributesAndroidInjector
    abstract fun bindBSCommandFastFoodFragment(): BSCommandFastFoodFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetAddCardFragment(): BottomSheetAddCardFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetAddCardSuccessFragment(): BottomSheetAddCardSuccessFragment

    /**
     * The advantage detail sheet and the advantages list are separate classes, and each needs its
     * own entry.
     */
    @ContributesAndroidInjector
    abstract fun bindBottomSheetAdvantageDetailFragment(): BottomSheetAdvantageDetailFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetAdvantagesFragment(): BottomSheetAdvantagesFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetAllTariffsFragment(): BottomSheetAllTariffsFragment

    /**
     * A new subcomponent serves each injection, so unscoped objects injected into this sheet are
     * created for that fragment instance only.
     */
    @ContributesAndroidInjector
    abstract fun bindBottomSheetCancelTicketFragment(): BottomSheetCancelTicketFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetCardPrepaidFragment(): BottomSheetCardPrepaidFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetCinemasSeancesFragment(): BottomSheetCinemasSeancesFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetFilterSeanceFragment(): BottomSheetFilterSeanceFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetHotFragment(): BottomSheetHotFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetSeanceFragment(): BottomSheetSeanceFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetServiceDetailFragment(): BottomSheetServiceDetailFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetTermsCardFragment(): BottomSheetTermsCardFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetTicketDetailFragment(): BottomSheetTicketDetailFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetVouchersFragment(): BottomSheetVouchersFragment

    @ContributesAndroidInjector
    abstract fun bindBottomSheetZoomQrCodeFragment(): BottomSheetZoomQrCodeFragment

    @ContributesAndroidInjector
    abstract fun bindCinemaCompareFragment(): CinemaCompareFragment

    /**
     * A cinema detail shown as a bottom sheet and as a page are two classes, so both entries below
     * are required.
     */
    @ContributesAndroidInjector
    abstract fun bindCinemaDetailBottomSheetDialogFragment(): CinemaDetailBottomSheetDialogFragment

    @ContributesAndroidInjector
    abstract fun bindCinemaDetailFragment(): CinemaDetailFragment

    @ContributesAndroidInjector
    abstract fun bindCinemaInfoFragment(): CinemaInfoFragment

    /**
     * This is separate from the explorer search screens, whose entries come from the included
     * modules.
     */
    @ContributesAndroidInjector
    abstract fun bindCinemaSearchFragment(): CinemaSearchFragment

    @ContributesAndroidInjector
    abstract fun bindCinemasFilmSeanceInBSFragment(): CinemasFilmSeanceInBSFragment

    @ContributesAndroidInjector
    abstract fun bindCinemasFragment(): CinemasFragment

    @ContributesAndroidInjector
    abstract fun bindCinepassAllTariffsFragment(): CinepassAllTariffsFragment

    /**
     * ConnectionDialogFragment has its own injector, separate from ConnectionInterActivity's
     * above.
     */
    @ContributesAndroidInjector
    abstract fun bindConnectionDialogFragment(): ConnectionDialogFragment

    @ContributesAndroidInjector
    abstract fun bindCustomDialogFragment(): CustomDialogFragment

    /**
     * EcardsAllTariffsFragment and EcardsAllTariffsFragment2 are distinct keys; dropping either
     * breaks injection for that screen only.
     */
    @ContributesAndroidInjector
    abstract fun bindEcardsAllTariffsFragment(): EcardsAllTariffsFragment

    @ContributesAndroidInjector
    abstract fun bindEcardsAllTariffsFragment2(): EcardsAllTariffsFragment2

    @ContributesAndroidInjector
    abstract fun bindEcardsFragment(): EcardsFragment

    /**
     * The explorer search fragment and dialog are not declared here; a second declaration for
     * either would give a duplicate map key and fail the Dagger build.
     */
    @ContributesAndroidInjector
    abstract fun bindExplorerFragment(): ExplorerFragment

    @ContributesAndroidInjector
    abstract fun bindFeelingFilterDialogFragment(): FeelingFilterDialogFragment

    /**
     * Film detail has the same sheet-and-page pair as cinema detail.
     */
    @ContributesAndroidInjector
    abstract fun bindFilmDetailBottomSheetDialogFragment(): FilmDetailBottomSheetDialogFragment

    @ContributesAndroidInjector
    abstract fun bindFilmDetailFragment(): FilmDetailFragment

    @ContributesAndroidInjector
    abstract fun bindFilmMoreInfosFragment(): FilmMoreInfosFragment

    @ContributesAndroidInjector
    abstract fun bindFilmsFragment(): FilmsFragment

    @ContributesAndroidInjector
    abstract fun bindGridFilterDialogFragment(): GridFilterDialogFragment

    /**
     * GridListDialogFragment and GridListFragment are registered separately, like the other dialog
     * and page pairs.
     */
    @ContributesAndroidInjector
    abstract fun bindGridListDialogFragment(): GridListDialogFragment

    @ContributesAndroidInjector
    abstract fun bindGridListFragment(): GridListFragment

    /**
     * Any LanguageLogic injected here comes from LogicModule's unscoped binding; it is shared with
     * other screens only if CPGLanguageLogic is scoped itself.
     */
    @ContributesAndroidInjector
    abstract fun bindLanguageSettingsFragment(): LanguageSettingsFragment

    @ContributesAndroidInjector
    abstract fun bindMyAccountFragmentCommon(): MyAccountFragmentCommon

    @ContributesAndroidInjector
    abstract fun bindPosterDialogFragment(): PosterDialogFragment

    /**
     * Any ChallengeLogic injected here is ChallengeModule's single app-wide instance.
     */
    @ContributesAndroidInjector
    abstract fun bindScanFragment(): ScanFragment

    @ContributesAndroidInjector
    abstract fun bindSearchResultMoreDialogFragment(): SearchResultMoreDialogFragment

    @ContributesAndroidInjector
    abstract fun bindSettingNotificationsFragment(): SettingNotificationsFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragmentCommon(): SettingsFragmentCommon

    /**
     * The techno screen comes as a sheet, a detail page and an info page: three classes with three
     * entries.
     */
    @ContributesAndroidInjector
    abstract fun bindTechnoDetailBottomSheetDialogFragment(): TechnoDetailBottomSheetDialogFragment

    @ContributesAndroidInjector
    abstract fun bindTechnoDetailFragment(): TechnoDetailFragment

    @ContributesAndroidInjector
    abstract fun bindTechnoInfoFragment(): TechnoInfoFragment

    @ContributesAndroidInjector
    abstract fun bindTicketFragmentCommon(): TicketFragmentCommon

    /**
     * Any TicketLogic it receives is a new TicketLogicImpl, while the ApiHelper inside it is the
     * shared UserApiHelper.
     */
    @ContributesAndroidInjector
    abstract fun bindTunnelBuyTicketFragment(): TunnelBuyTicketFragment

    /**
     * Adding a screen means adding one more method of this shape; its name is free, and only the
     * return type counts.
     */
    @ContributesAndroidInjector
    abstract fun bindWebViewFragment(): WebViewFragment
}
