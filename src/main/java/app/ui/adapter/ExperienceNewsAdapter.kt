/*
 * Shows one kind of explorer row, either technologies or news, and picks that kind once, at
 * construction. The chosen kind is stored in the viewType property and alone decides which layout
 * each holder inflates and how it is bound; the view type that RecyclerView passes in is ignored.
 * Every image is loaded through the Picasso instance held by PicassoSingleton, and a bind throws
 * when that instance is null. Taps go to the GenreListener, wrapped in a ClickDispatcher for
 * technologies or in a DispatchClickListener for news.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.GenreListener
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.databinding.AdapterActualiteItemBinding
import com.galvitia.cgp.databinding.AdapterExperienceItemBinding
import com.galvitia.cgp.ui.activity.ClickDispatcher
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import com.squareup.picasso.RequestCreator
import net.cytenix.Pathe2.R

/**
 * The primary constructor sets only the kind, so a caller using it must assign context, items and
 * the listener before any row is created or bound, or a lateinit access throws.
 */
class ExperienceNewsAdapter(private val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    /**
     * Each element is cast to Techno for kind 0 and to News otherwise, so a list that mixes the
     * two throws ClassCastException when bound.
     */
    lateinit var items: List<Any?>
    lateinit var onClickExplorerListener: GenreListener

    /**
     * A row of the explorer: its technologies (kind 0) or its news (kind 1), by what [items]
     * holds. [withDarkTheme] is the look the explorer asks for; both kinds draw the same.
     */
    constructor(
        mContext: Context,
        items: List<Any?>,
        onClickExplorerListener: GenreListener,
        withDarkTheme: Boolean
    ) : this(if (items.firstOrNull() is Techno) 0 else 1) {
        // By the time this body runs the kind is already fixed: an empty list, or a first element
        // that is not a Techno, selects the news layout.
        context = mContext
        this.items = items
        this.onClickExplorerListener = onClickExplorerListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The switch reads the property, not the parameter, so every holder this adapter creates
        // uses the same layout.
        return when (this.viewType) {
            0 -> ExperienceItemHolder(
                AdapterExperienceItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ), context
            )

            else -> ActualiteViewHolder(
                AdapterActualiteItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ), context
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewholder = holder as ExperienceItemHolder
                // With recycling turned off, RecyclerView does not return this holder to the pool
                // for reuse at another position.
                viewholder.setIsRecyclable(false)
                val techno = items[position] as Techno
                viewholder.binding.root.setOnClickListener(
                    ClickDispatcher(
                        29,
                        onClickExplorerListener,
                        techno
                    )
                )
                // pendingInit is reset to false before each read of the singleton, and a null
                // instance stops the bind with an IllegalStateException.
                PicassoSingleton.pendingInit = false
                val picassoSingleton = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")

                val requestCreator: RequestCreator = picassoSingleton
                    .load(techno.backdrop?.auto)
                requestCreator.error(R.drawable.background_skeleton_poster)
                requestCreator.placeholder(R.drawable.background_skeleton_poster)
                // The error and placeholder drawables are set on the same RequestCreator before
                // into(), so they apply to this load; no callback is passed.
                requestCreator.into(viewholder.binding.imageviewBackdropTechno, null)
                val logo = techno.logo
                // A logo replaces the text title; the title view is made visible only in the
                // branch without a logo, and the logo branch leaves its visibility unchanged.
                if (logo != null) {
                    PicassoSingleton.pendingInit = false
                    val picassoSingleton1 = PicassoSingleton.instance
                        ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
                    picassoSingleton1.load(logo.auto).into(
                        viewholder.binding.imageviewLogoTechno,
                        null
                    )
                } else {
                    viewholder.binding.textviewTitleTechno.setText(techno.label)
                    viewholder.binding.textviewTitleTechno.setVisibility(View.VISIBLE)
                    viewholder.binding.textviewTitleTechno.setText(techno.label)
                }
            }

            else -> {
                val viewHolderActu = holder as ActualiteViewHolder
                viewHolderActu.setIsRecyclable(false)
                val actualite = items[position] as News
                var url: String? = actualite.url
                // Without a mobile URL, url falls back to one of the fixed sample pages, but the row
                // gets no click listener below, so a tap opens nothing (as in the explorer search).
                if (url == null || url.length == 0) {
                    // The sample page is chosen by position modulo 5; position 7, for example,
                    // gives 2 and selects the third page.
                    when (position % 5) {
                        0 -> url =
                            "https://www-recette2.movies.example/m/actualites/tessqt-actualitejhgjhg-1"
                        1 -> url =
                            "https://www.movies.example/actualites/reservez-vos-places-pour-tenet-de-christopher-nolan"
                        2 -> url =
                            "https://www.movies.example/actualites/le-cycle-dany-boon-des-le-9-septembre"
                        3 -> url =
                            "https://www.movies.example/actualites/les-rendez-vous-cinephiles-decouvrez-la-programmation"
                        else -> url =
                            "https://www.movies.example/actualites/west-side-story-de-steven-spielberg-se-devoile-en-images"
                    }
                }
                // The test reads the item's own url, so whenever a listener is set, the local url
                // still equals that url and never holds a fallback page.
                if (!actualite.url.isNullOrEmpty()) viewHolderActu.itemView.setOnClickListener(
                    DispatchClickListener(
                        onClickExplorerListener,
                        url,
                        actualite,
                        16
                    )
                )
                // The singleton is checked again here in the same way as for technology rows.
                PicassoSingleton.pendingInit = false
                val picassoSingleton = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")


                val requestCreator: RequestCreator = picassoSingleton
                    .load(actualite.image?.auto)
                requestCreator.error(R.drawable.background_skeleton_poster)
                requestCreator.placeholder(R.drawable.background_skeleton_poster)
                requestCreator.into(viewHolderActu.binding.imageviewBackdropActualite, null)
                viewHolderActu.binding.textviewTitleActualite.setText(actualite.title)
            }
        }
    }

    /**
     * Both kinds report the size of the items list.
     */
    public override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }
}
