/*
 * Lists the shows playing at one cinema on one date, one card per show, and binds each card from
 * the shows list by its position. A card gets the show name with a content-rating suffix, a flag,
 * a content-rating icon, a warning icon, a poster, and a blurred backdrop loaded from the same
 * poster URL through Glide. When the show has session times, a nested four-column grid lists them
 * and a "+n" label counts those beyond seven. Every nested grid uses the one recycled view pool
 * that this adapter owns. A tap on a card goes to a ShowClickListener built from the show, the
 * cinema id, the date, the session filter and the holder.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.galvitia.cgp.data.model.db.smallest
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.databinding.AdapterCinemasListSeancesBinding
import com.galvitia.cgp.ui.adapter.CinemasListSeancesTimeVersionAdapter
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.viewmodel.CinemasViewModel
import java.util.ArrayList
import java.util.Date
import net.cytenix.Pathe2.R

/**
 * The shows list is held by reference, not copied, so changes to it reach the screen only once the
 * adapter is notified.
 */
class CinemaShowsAdapter(
    private val shows: ArrayList<ShowWithShowTimes>,
    private val context: Context,
    private val cinemaId: String,
    private val date: Date,
    private val filterSeance: FilterSeanceObject,
    private val viewModel: CinemasViewModel,
    private val fragmentManager: FragmentManager
) :
    RecyclerView.Adapter<CinemaSeancesViewHolder>() {
    /**
     * Each row's session grid is given this one pool, so holders created by one row's nested
     * adapter can be reused by another row's grid.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaSeancesViewHolder {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself; the holder also keeps the context and fragment manager for later binds.
        return CinemaSeancesViewHolder(
            AdapterCinemasListSeancesBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            ), context, fragmentManager
        )
    }

    /**
     * Each bind builds a new grid layout manager and a new CinemasListSeancesTimeVersionAdapter for the row's session
     * list.
     */
    override fun onBindViewHolder(holder: CinemaSeancesViewHolder, position: Int) {
        // Position must lie in 0 until shows.size, which is the count getItemCount reports.
        val showWithShowTimes = shows[position]
        val show = showWithShowTimes.show
        val showTimes = showWithShowTimes.showTimes

        holder.binding.apply {
            val flagView = flagView
            val flagTextView = flagView.textviewFlag
            val imageViewFlagHeart = flagView.iconHeartFlag
            val imageViewFlag3d = flagView.icon3dFlag
            val prefix = show.name
            val suffix = viewModel.getImgContentRating(show)
            // The name and the rating suffix are joined with one space into a single string; the
            // callback ignores both of its arguments.
            textViewShowName.setTextWithContentRating("$prefix $suffix", holder.context) { _, _ -> }
            holder.bindFlag(show.flag, show.isNew, flagView, flagTextView, imageViewFlagHeart, imageViewFlag3d)

            // Only the last entry of the content-rating list is shown; a null or empty list gives
            // null and hides the icon.
            val contentRating = show.contentRating?.lastOrNull()
            contentRating?.let {
                val iconResId = CPGUtils.getIdGreyDrawableFromContentRatingTitle(viewModel.getContentRatingTitle(it), false)
                // A lookup result of zero or less means there is no icon, so the view is hidden
                // rather than given an invalid resource.
                if (iconResId > 0) {
                    imageViewContentratingFilm.setImageResource(iconResId)
                    imageViewContentratingFilm.setVisibility(View.VISIBLE)
                } else {
                    imageViewContentratingFilm.setVisibility(View.GONE)
                }
            } ?: imageViewContentratingFilm.setVisibility(View.GONE)
            // The warning icon appears only for a non-null, non-blank warning; a warning made only
            // of spaces counts as none.
            imageViewWarningFilm.setVisibility(
                if (show.warning != null && !show.warning!!.isBlank()) View.VISIBLE else View.GONE
            )
            // The listener is replaced on every bind, so a recycled card always opens the show it
            // now displays.
            cardViewShowCinemas.setOnClickListener(
                ShowClickListener(
                    show, cinemaId, date,
                    filterSeance, holder
                )
            )

            // Both images load the smallest poster rendition; the backdrop differs by its blur, by
            // showing the skeleton on error as well, and by a Glide request scoped to the view.
            if (show.poster != null) {
                val requestBuilderPoster = Glide.with(holder.context)
                    .`as`(Drawable::class.java)

                requestBuilderPoster
                    .load(show.poster?.smallest)
                    .placeholder(R.drawable.background_skeleton_poster)
                    .centerCrop()
                    .into(imageviewPosterFilm)


                val imageView = imageViewShowBackdrop

                val backdropUrl = show.poster?.smallest
                val skeleton = holder.context.getDrawable(R.drawable.background_skeleton_poster)

                // Blur the backdrop where RenderEffect is available (Android 12+)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    // A radius of 16 on both axes; CLAMP repeats the edge pixels, so the blur does
                    // not fade to transparent at the borders.
                    imageView.setRenderEffect(
                        RenderEffect.createBlurEffect(16.0f, 16.0f, Shader.TileMode.CLAMP)
                    )
                }

                val requestBuilderBackdrop = Glide.with(imageView)
                    .`as`(Drawable::class.java)

                requestBuilderBackdrop
                    .load(backdropUrl)
                    .placeholder(skeleton)
                    .error(skeleton)
                    .transform(MultiTransformation(CenterCrop()))
                    .into(imageView)

            } else {
                // With no poster, the backdrop gets the plain skeleton colour and the poster view
                // shows the skeleton placeholder.
                Glide.with(holder.context).clear(imageviewPosterFilm)
                imageviewPosterFilm.setImageResource(R.drawable.background_skeleton_poster)
                // Clearing first cancels any request a recycled holder still has on the view, so a
                // late load from an earlier row cannot replace the skeleton.
                Glide.with(imageViewShowBackdrop).clear(imageViewShowBackdrop)
                imageViewShowBackdrop.setImageResource(R.color.color_skeleton)
            }

            // The version preference is read once per bind and passed to the nested adapter with
            // the session list.
            val versions = viewModel.versionsPref

            if (showTimes != null) {
                // For example, 10 session times give a visible label reading "+3"; with seven or
                // fewer the label is hidden.
                if (showTimes.size > 7) {
                    holder.binding.textViewMore.setVisibility(View.VISIBLE)
                    val nb = showTimes.size - 7
                    val mText = "+$nb"
                    holder.binding.textViewMore.setText(mText)
                } else {
                    holder.binding.textViewMore.setVisibility(View.GONE)
                }
                holder.binding.rvSeancesTop.setVisibility(View.VISIBLE)
                // The grid has four columns.
                holder.binding.rvSeancesTop.setLayoutManager(
                    GridLayoutManager(
                        holder.binding.rvSeancesTop.getContext(),
                        4
                    )
                )
                holder.binding.rvSeancesTop.setAdapter(
                    CinemasListSeancesTimeVersionAdapter(
                        holder.binding.rvSeancesTop.getContext(),
                        showTimes,
                        filterSeance,
                        viewModel,
                        versions,
                        holder.fragmentManager
                    )
                )
                holder.binding.rvSeancesTop.setRecycledViewPool(viewPool)
            } else {
                // Only a null session list hides the grid; an empty non-null list keeps the grid
                // visible with no cells and hides the label.
                holder.binding.textViewMore.setVisibility(View.GONE)
                holder.binding.rvSeancesTop.setVisibility(View.GONE)
            }
        }
    }


    /**
     * The count is the size of the shows list at the moment of the call.
     */
    public override fun getItemCount(): Int {
        return shows.size
    }
}
