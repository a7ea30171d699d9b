package net.cytenix.Pathe2.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.cinema.CinemaOverviewFragment
import net.cytenix.Pathe2.data.entity.MenuItem
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.home.HomeFragment
import net.cytenix.Pathe2.home.MoviePageFragment
import net.cytenix.Pathe2.home.TrailersFragment
import net.cytenix.Pathe2.showtime.ShowtimeFragment
import net.cytenix.Pathe2.util.WebFragment

/**
 * The pages of the home screen, one per item of the menu: the screen of the item's action, or the
 * web page of an item that only has a URL.
 */
class MainPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var items: List<MenuItem> = emptyList()
    private var pager: ViewPager2? = null

    fun setItems(items: List<MenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return when (item.action) {
            MenuItem.MenuAction.SHOW_HOME -> HomeFragment.create()
            MenuItem.MenuAction.SHOW_MOVIES -> MoviePageFragment.newInstance(DetailLayoutMode.NONE)
            MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS -> ShowtimeFragment.newInstance()
            MenuItem.MenuAction.SHOW_CINEMAS -> CinemaOverviewFragment.newInstance()
            MenuItem.MenuAction.SHOW_TRAILERS -> TrailersFragment.newInstance()
            else -> item.url?.let { WebFragment.newInstance(it) } ?: HomeFragment.create()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pager = recyclerView.parent as? ViewPager2
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pager = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The fragment of the page shown, null before the pager has made it. The adapter tags each
     * page's fragment "f" and its item id.
     */
    fun currentFragment(): Fragment? {
        val position = pager?.currentItem ?: return null
        if (position >= itemCount) return null
        return fragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    /**
     * The icon of the tab of the page at the position.
     */
    fun getTabIcon(position: Int): Int = when (items[position].action) {
        MenuItem.MenuAction.SHOW_HOME -> R.drawable.ic_tab_home
        MenuItem.MenuAction.SHOW_MOVIES -> R.drawable.ic_tab_movies
        MenuItem.MenuAction.SHOW_TIMES_AND_TICKETS -> R.drawable.ic_tab_tickets
        MenuItem.MenuAction.SHOW_CINEMAS -> R.drawable.ic_tab_cinemas
        else -> R.drawable.ic_tab_more
    }
}
