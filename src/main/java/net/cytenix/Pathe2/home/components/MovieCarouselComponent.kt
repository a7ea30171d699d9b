/*
 * Displays a list of banners in an auto-scrolling pager with a dot indicator. The adapter and
 * indicator are wired once when the holder is created, with the indicator observing the adapter so
 * its dots follow each new list, and bind only swaps the items and restarts auto-scroll.
 */
package net.cytenix.Pathe2.home.components

import net.cytenix.Pathe2.R
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import me.relex.circleindicator.CircleIndicator
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Banner
import net.cytenix.Pathe2.home.adapter.MovieCarouselAdapter
import net.cytenix.Pathe2.util.AutoScrollViewPager

class MovieCarouselComponent(itemView: View) : BaseComponent<Any>(itemView) {
    @BindView(R.id.carouselItems)
    protected lateinit var viewPager: AutoScrollViewPager

    @BindView(R.id.indicator)
    protected lateinit var indicator: CircleIndicator

    private val adapter: MovieCarouselAdapter

    init {
        ButterKnife.bind(this, itemView)

        adapter = MovieCarouselAdapter(itemView.context)
        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)
        adapter.registerDataSetObserver(indicator.getDataSetObserver())
    }

    public override fun bind(content: Content<Any>) {
        // The payload is cast to a nullable banner list and passed on as is.
        val banners = content.payload as List<Banner>?
        adapter.setItems(banners)
        viewPager.startAutoScroll()
    }
}
