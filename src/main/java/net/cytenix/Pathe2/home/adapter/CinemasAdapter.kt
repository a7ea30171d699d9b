/*
 * Shows cinemas in a RecyclerView, choosing for each item between a large favorite card and a list
 * row whose subtitle is a distance or a city. Items are submitted as CinemaListItem values;
 * DiffUtil matches them by cinema id and rebinds a row only when one of the compared fields
 * changes. onCreateViewHolder picks the layout from getItemViewType, and onBindViewHolder calls
 * the holder's bind and attaches a row click that reports to listener. Both holders send favorite
 * toggles straight to cinemaService rather than through listener.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.images.CinemaService
import net.cytenix.Pathe2.inject.ImageLoader

class CinemasAdapter(private val cinemaService: CinemaService) :
        ListAdapter<CinemasAdapter.CinemaListItem, CinemasAdapter.CinemaViewHolder>(object : DiffUtil.ItemCallback<CinemasAdapter.CinemaListItem>() {

            override fun areItemsTheSame(
                    oldItem: CinemasAdapter.CinemaListItem,
                    newItem: CinemasAdapter.CinemaListItem)
                    : Boolean {
                // Identity is the cinema id alone, so the same cinema with a new name or favorite
                // flag counts as a changed item, not as a removal plus an insert.
                return oldItem.cinema.id == newItem.cinema.id
            }

            /**
             * These fields decide whether an item with the same id is rebound; a change in any
             * other field leaves the bound row as it is.
             */
            override fun areContentsTheSame(
                    oldItem: CinemasAdapter.CinemaListItem,
                    newItem: CinemasAdapter.CinemaListItem)
                    : Boolean {
                return oldItem.isFavorite == newItem.isFavorite
                        && oldItem.distanceMeters == newItem.distanceMeters
                        && oldItem.isLargeView == newItem.isLargeView
                        && oldItem.allowFavoriteAction == newItem.allowFavoriteAction
                        && oldItem.thumbUrl == newItem.thumbUrl
                        && oldItem.cinema.name == newItem.cinema.name

            }

        }) {

    // While this is null, row clicks are ignored; favorite-button clicks never go through it.
    var listener: OnCinemaClickListener? = null

    interface OnCinemaClickListener {

        fun onCinemaClick(
                cinemaListItem: CinemaListItem,
                position: Int)

    }

    // viewType comes from getItemViewType. A value of 1 inflates item_cinema as a list row, and
    // any other value, in practice 0, inflates item_cinema_favorite.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CinemaViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == VIEW_TYPE_LIST) {
            val view = layoutInflater.inflate(R.layout.item_cinema, viewGroup, false)
            ListItemCinemaViewHolder(cinemaService, view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_cinema_favorite, viewGroup, false)
            FavoriteCinemaViewHolder(cinemaService, view)
        }
    }

    override fun onBindViewHolder(
            viewHolder: CinemaViewHolder,
            position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
        // The listener is set again on every bind because holders are recycled; it reports the
        // item and position the holder has at the time of the click.
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time instead of using the bound position, because
            // items may have moved since the bind. NO_POSITION means the holder's item was removed
            // or is not yet laid out, so the click is dropped.
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onCinemaClick(getItem(currentPosition), currentPosition)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, an item with isLargeView = true gets type 0 and a favorite card, and one
        // with false gets type 1 and a list row.
        return if (item.isLargeView) VIEW_TYPE_FAVORITE else VIEW_TYPE_LIST
    }

    // Widened from protected to public so code holding the adapter can read the item at a
    // position; a position outside the current list throws.
    public override fun getItem(position: Int): CinemaListItem {
        return super.getItem(position)
    }

    // A null distanceMeters makes a list row show the city instead of a distance. A null or empty
    // thumbUrl clears the image, and allowFavoriteAction false hides the favorite button.
    data class CinemaListItem(
            val cinema: Cinema,
            val isLargeView: Boolean,
            val isFavorite: Boolean,
            val allowFavoriteAction: Boolean,
            val distanceMeters: Long?,
            val thumbUrl: String?)

    abstract class CinemaViewHolder(
            protected val cinemaService: CinemaService,
            itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        /**
         * Called on every bind of a possibly recycled holder, so each implementation sets every
         * view it uses in both branches of each condition.
         */
        abstract fun bind(cinemaListItem: CinemaListItem)

    }

    internal class FavoriteCinemaViewHolder(
            cinemaService: CinemaService,
            itemView: View)
        : CinemaViewHolder(cinemaService, itemView) {

        @BindView(R.id.favorite_cinema_image)
        internal lateinit var image: ImageView

        @BindView(R.id.favorite_cinema_title)
        internal lateinit var title: TextView

        @BindView(R.id.favorite_cinema_btn_make_favorite)
        internal lateinit var btnMakeFavorite: ImageView

        init {
            // Fills the @BindView fields through the matching _ViewBinding class; it must run
            // before bind, which reads those fields.
            ButterKnife.bind(this, itemView)
        }

        override fun bind(cinemaListItem: CinemaListItem) {
            // An empty or missing URL clears the image view instead of starting a load.
            if (cinemaListItem.thumbUrl.isNullOrEmpty()) {
                ImageLoader.with(image).clear(image)
            } else {
                ImageLoader.with(image)
                        .load(cinemaListItem.thumbUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.LOW)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(image)
            }
            title.text = cinemaListItem.cinema.name
            // Without the favorite action the button is hidden. Otherwise its icon, click handler
            // and visibility are all set, since a recycled card may have been hidden or showing
            // the other state.
            if (!cinemaListItem.allowFavoriteAction) {
                btnMakeFavorite.visibility = View.GONE
            } else {
                if (cinemaListItem.isFavorite) {
                    btnMakeFavorite.setImageResource(R.drawable.ic_cinema_favorite)
                    // The handler captures the cinema from this bind, so rebinding replaces it;
                    // the icon changes only on a later bind with a different isFavorite.
                    btnMakeFavorite.setOnClickListener { cinemaService.removeFromFavorites(cinemaListItem.cinema) }
                    btnMakeFavorite.visibility = View.VISIBLE
                } else {
                    btnMakeFavorite.setImageResource(R.drawable.ic_cinema_non_favorite)
                    btnMakeFavorite.setOnClickListener { cinemaService.addToFavorites(cinemaListItem.cinema) }
                    btnMakeFavorite.visibility = View.VISIBLE
                }
            }
        }

    }

    internal class ListItemCinemaViewHolder(
            cinemaService: CinemaService,
            itemView: View)
        : CinemaViewHolder(cinemaService, itemView) {

        @BindView(R.id.list_item_cinema_title)
        internal lateinit var title: TextView

        @BindView(R.id.list_item_cinema_subtitle)
        internal lateinit var subtitle: TextView

        @BindView(R.id.list_item_cinema_btn_make_favorite)
        internal lateinit var btnMakeFavorite: ImageView

        @BindView(R.id.list_item_cinema_image)
        internal lateinit var image: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun bind(cinemaListItem: CinemaListItem) {
            if (cinemaListItem.thumbUrl.isNullOrEmpty()) {
                ImageLoader.with(image).clear(image)
            } else {
                ImageLoader.with(image)
                        .load(cinemaListItem.thumbUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.LOW)
                        .placeholder(R.drawable.poster_placeholder)
                        .into(image)
            }
            title.text = cinemaListItem.cinema.name
            if (cinemaListItem.distanceMeters != null) {
                // Below 1000 the raw meters are shown, e.g. 850 gives the meter string with 850.
                // From 1000 up, Long division truncates to whole kilometers, so 1999 shows 1 and
                // 2500 shows 2.
                if (cinemaListItem.distanceMeters < 1000) {
                    subtitle.text = itemView.resources.getString(
                            R.string.cinema_distance_meter,
                            cinemaListItem.distanceMeters)
                } else {
                    subtitle.text = itemView.resources.getString(
                            R.string.cinema_distance_kilometer,
                            cinemaListItem.distanceMeters / 1000)
                }
            } else {
                // With no distance the subtitle falls back to the cinema's city name.
                subtitle.text = cinemaListItem.cinema.city.name
            }

            if (!cinemaListItem.allowFavoriteAction) {
                btnMakeFavorite.visibility = View.GONE
            } else {
                if (cinemaListItem.isFavorite) {
                    btnMakeFavorite.setImageResource(R.drawable.ic_cinema_favorite)
                    btnMakeFavorite.setOnClickListener { cinemaService.removeFromFavorites(cinemaListItem.cinema) }
                    btnMakeFavorite.visibility = View.VISIBLE
                } else {
                    btnMakeFavorite.setImageResource(R.drawable.ic_cinema_non_favorite)
                    btnMakeFavorite.setOnClickListener { cinemaService.addToFavorites(cinemaListItem.cinema) }
                    btnMakeFavorite.visibility = View.VISIBLE
                }
            }
        }

    }

    companion object {

        /**
         * onCreateViewHolder inflates the favorite card for any view type other than this one.
         */
        private const val VIEW_TYPE_LIST = 1

        private const val VIEW_TYPE_FAVORITE = 0

    }

}
