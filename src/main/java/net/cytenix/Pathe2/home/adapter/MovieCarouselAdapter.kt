/*
 * A ViewPager adapter that shows each banner as a full-size ImageView page. setItems swaps the
 * list and has every page rebuilt; each page loads its image through the injected image service,
 * and a tap either opens the movie screen or posts a URL event on the injected bus.
 */
package net.cytenix.Pathe2.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Banner
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.OpenUrlEvent
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.inject.ImageLoader
import org.greenrobot.eventbus.EventBus

/**
 * The pages of the home carousel, one banner each. A tap opens the banner's movie, or else its
 * link.
 */
class MovieCarouselAdapter(private val context: Context) : PagerAdapter() {

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var bus: EventBus

    private var items: List<Banner> = emptyList()

    init {
        // Injection has to run here, before the pager first calls instantiateItem, because that
        // method reads the lateinit imageService and a tap reads bus.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    /**
     * A null list empties the carousel.
     */
    fun setItems(items: List<Banner>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
     * pages, so a new list of the same length still shows its new banners.
     */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = items[position]
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.contentDescription = banner.title
        ImageLoader.with(context)
            .load(imageService.getImageUrl(banner.image, ImageService.ImageFormat.NORMAL_BANNER_FORMAT))
            .placeholder(R.drawable.poster_placeholder)
            .into(imageView)
        imageView.setOnClickListener { onBannerClick(banner) }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    private fun onBannerClick(banner: Banner) {
        // A movie banner opens its movie even when it also has a url; a banner of another type
        // with no url ignores the tap.
        if (banner.type == Banner.Type.Movie) {
            DetailActivity.startMovieById(context, banner.movieId)
        } else if (banner.url != null) {
            bus.post(OpenUrlEvent(banner.url))
        }
    }
}
