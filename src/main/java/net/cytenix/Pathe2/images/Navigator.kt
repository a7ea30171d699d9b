package net.cytenix.Pathe2.images

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import net.cytenix.Pathe2.data.entity.MenuItem
import net.cytenix.Pathe2.onboarding.OnboardingDialogFragment

/**
 * Takes the home screen to a destination: the introduction opens over it, a screen of the menu
 * is shown by turning the pager to that menu item's page.
 */
class Navigator(
    private val activity: FragmentActivity,
    private val pager: ViewPager2,
    private val menuService: MenuService,
) {

    /**
     * A screen the menu has no page for leaves the pager where it is.
     */
    fun navigate(screen: Destination.Screen, arguments: Bundle?) {
        val action = when (screen) {
            Destination.Screen.FirstLaunch -> {
                OnboardingDialogFragment.showIfNotSeen(activity)
                return
            }
            Destination.Screen.Home -> MenuItem.MenuAction.SHOW_HOME
            Destination.Screen.TimesAndTickets -> MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS
            Destination.Screen.MoviesOverview -> MenuItem.MenuAction.SHOW_MOVIES
        }
        val position = menuService.items.indexOfFirst { it.action == action }
        if (position >= 0 && position < (pager.adapter?.itemCount ?: 0) && pager.currentItem != position) {
            pager.setCurrentItem(position, false)
        }
    }
}
