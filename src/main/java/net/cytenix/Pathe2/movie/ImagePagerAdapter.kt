/*
 * PagerAdapter that shows each URL as a full-page ImageView loaded by Glide. The private primary
 * constructor runs injection. The movie constructor turns poster or still filenames into URLs, and
 * the other constructor takes URLs as given. instantiateItem adds the view to the pager and
 * returns it as the page's key, and destroyItem removes that same view.
 */
package net.cytenix.Pathe2.movie

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.inject.ImageLoader

/**
 * One full page per image: the posters or stills of a movie, or the given URLs.
 */
class ImagePagerAdapter private constructor(private val context: Context) : PagerAdapter() {

    @Inject
    lateinit var imageService: ImageService

    private var urls: List<String> = emptyList()

    /**
     * The init block runs before either secondary constructor's body, so imageService is already
     * set when the movie constructor reads it.
     */
    init {
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    /**
     * The posters of the movie for POSTERS, its stills for any other type.
     */
    constructor(context: Context, movie: Movie, imageType: Content.Type) : this(context) {
        val images = if (imageType == Content.Type.POSTERS) movie.posters else movie.stills
        val format = if (imageType == Content.Type.POSTERS) {
            ImageService.ImageFormat.LARGE_MOVIE_POSTER_FORMAT
        } else {
            ImageService.ImageFormat.NORMAL_BANNER_FORMAT
        }
        // A null image list gives no pages. mapNotNull drops files without a URL, so three posters
        // with one unresolved give a count of 2.
        urls = images.orEmpty().mapNotNull { imageService.getImageUrl(it.filename, format) }
    }

    constructor(context: Context, urls: List<String>, imageType: Content.Type) : this(context) {
        this.urls = urls
    }

    override fun getCount(): Int = urls.size

    /**
     * The key returned by instantiateItem is the view itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // MATCH_PARENT in both directions makes each image fill its page, and FIT_CENTER keeps the
        // whole image visible.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoader.with(context)
            .load(urls[position])
            .placeholder(R.drawable.poster_placeholder)
            .into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
