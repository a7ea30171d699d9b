/*
 * Binds one of three row kinds, fixed for the whole adapter by the viewType given at construction:
 * ticket options, technology or service images, or films to rate. Both the inflated layout and the
 * cast applied to each item follow that mode. The type passed to onCreateViewHolder is ignored, so
 * every item must be of the mode's class: GlassesInfos, ServiceTechno or MovieToNote. The two
 * image modes load through PicassoSingleton.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Image
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.data.model.db.ServiceTechno
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.data.model.db.tunnel.GlassesInfos
import com.galvitia.cgp.databinding.AdapterMovieNotationBinding
import com.galvitia.cgp.databinding.AdapterOptionTicketdetailsBinding
import com.galvitia.cgp.databinding.AdapterTechnoServiceBinding
import com.galvitia.cgp.ui.adapter.MovieRatingAdapter.MovieRatingViewHolder
import net.cytenix.Pathe2.R

class MultiTypeAdapter(val viewType: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0 needs a non-null list, and mode 1 reads null as zero rows. The other modes cast the
     * list to ArrayList, so a null list or any other List implementation throws there.
     */
    var items: List<Any>? = null
    lateinit var context: Context

    /**
     * This constructor always uses mode 0, the ticket options that the ticket detail passes. With
     * the primary constructor, context must be assigned before the first onCreateViewHolder, or
     * the lateinit read throws.
     */
    constructor(adaptContext: Context, list: List<Any>?) : this(viewType = 0) {
        context = adaptContext
        items = list
    }

    override fun getItemCount(): Int {
        return when(viewType) {
            0 ->  return items!!.size
            1 ->  return items?.size ?: 0
            else -> return (items as ArrayList<*>).size
        }
    }

    /**
     * adaptPosition indexes items directly, since no mode has a header row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, adaptPosition: Int) {
        when(viewType) {
            0 -> {
                val ticketDetailsViewHolder = holder as TicketDetailsViewHolder
                val itemsList = items!!
                val optionItem = itemsList[adaptPosition] as GlassesInfos
                // The divider separates rows, so the last row hides it: with 3 options only rows 0
                // and 1 show one. The count is passed as the format argument of the
                // label_multiplication_symbol string resource.
                val isLastPosition = adaptPosition == itemsList.size - 1
                val binding = ticketDetailsViewHolder.binding
                with(binding) {
                    textViewOptionnameAdapteroptionticket.text = optionItem.label
                    textViewOptionnumberAdapteroptionticket.text = ticketDetailsViewHolder.context.getString(R.string.label_multiplication_symbol, optionItem.count)
                    if (isLastPosition) {
                        divider.visibility = View.GONE
                    } else {
                        divider.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                val technoServiceViewHolder = holder as TechnoServiceViewHolder
                // A null list or null image still binds: load receives null, and the skeleton
                // drawable is passed to both placeholder and error.
                val techno = items?.get(adaptPosition) as ServiceTechno?

                PicassoSingleton.pendingInit = false
                // Binding throws IllegalStateException if PicassoSingleton.instance is null, so it must be set before
                // any row is bound.
                val picasso = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                val image: Image? = techno?.image
                picasso.load(if(image != null) image.getAuto() else null).placeholder(R.drawable.background_skeleton_poster)
                    .error(R.drawable.background_skeleton_poster)
                    .into(technoServiceViewHolder.binding.imageviewServiceTechno, null)
            }

            else -> {
                // In this mode, rows of any other holder class are left unbound. The film's title
                // and backdrop are set, with bg_empty shown both while loading and on failure.
                if(holder is MovieRatingViewHolder) {
                    val movieToNote = (items as ArrayList<*>)[adaptPosition] as MovieToNote
                    holder.binding.textTitleMovie.text = movieToNote.name
                    PicassoSingleton.pendingInit = false
                    // As in mode 1, an unset PicassoSingleton.instance throws on the first rating
                    // row bound.
                    val picasso = PicassoSingleton.instance
                        ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                    picasso
                        .load(movieToNote.backDropFilm)
                        .placeholder(R.drawable.bg_empty)
                        .error(R.drawable.bg_empty)
                        .into(holder.binding.imageViewMovieCover, null)
                }
            }
        }
    }

    /**
     * The layout follows the adapter's mode. itemType is unused because getItemViewType is not
     * overridden, so every row shares one type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                val binding = AdapterOptionTicketdetailsBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                // TicketDetailsViewHolder is built from the root view only. Its binding and
                // context are assigned right after construction, before onBindViewHolder reads
                // them.
                TicketDetailsViewHolder(binding.root)
                    .apply {
                        this.binding = binding
                        this.context = this@MultiTypeAdapter.context
                    }
            }

            1 -> {
                val binding = AdapterTechnoServiceBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                TechnoServiceViewHolder(binding, context)
            }

            else -> {
                val binding = AdapterMovieNotationBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                MovieRatingViewHolder(binding, context)
            }
        }
    }
}
