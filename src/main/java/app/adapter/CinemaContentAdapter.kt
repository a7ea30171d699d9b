/*
 * Picks one of two page modes from the secondary constructor that built it: the info constructor
 * passes a tariff view model and starts its load for the cinema, while the slide constructor
 * passes slides and a listener instead. Whether that view model is present then decides the item
 * count, the view types and which holder is created, so the two modes never mix rows. Info rows
 * take their content from the cinema and from the view model bound into the services binding, and
 * slide rows are filled here from each Slide.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ALaUneSlideViewHolder
import app.ui.adapter.CinemaInfoViewHolder
import app.ui.adapter.PicassoSingleton
import app.ui.adapter.TariffViewHolder
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.databinding.AdapterALaUneSlideBinding
import com.galvitia.cgp.databinding.AdapterCinemaInfoBinding
import com.galvitia.cgp.databinding.AdapterServiceViewHolderBinding
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.galvitia.cgp.viewmodel.TariffListViewModel
import listener.SlideClickListener
import net.cytenix.Pathe2.R

/**
 * The rows of a cinema's content pages. On its info page: the cinema's details with its map, then
 * its services (the tariff view model's list, loaded here for the cinema). On its "à la une"
 * page: its slides, a tap handing the slide's link to the [SlideClickListener].
 */
class CinemaContentAdapter private constructor(
    private val context: Context,
    private val cinema: Cinema?,
    private val tariffListViewModel: TariffListViewModel?,
    private val slides: List<Slide>,
    private val slideClickListener: SlideClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The info page of [cinema]: its details, then its services. */
    constructor(
        fragmentManager: FragmentManager,
        context: Context,
        tariffListViewModel: TariffListViewModel,
        cinema: Cinema
    ) : this(context, cinema, tariffListViewModel, emptyList(), null) {
        // Runs once per adapter, at construction, so the view model begins loading this cinema's
        // SERVICES_PAGE before the services row is created and bound to it.
        tariffListViewModel.setCinemaIdAndLoadData(cinema.id, SERVICES_PAGE)
    }

    /** The "à la une" page of [cinema]: its [slides]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        context: Context,
        slides: List<Slide>,
        cinema: Cinema?,
        viewModel: CinemaDetailViewModel,
        slideClickListener: SlideClickListener
    ) : this(context, cinema, null, slides, slideClickListener)

    /**
     * True only when built by the info constructor, as the slide constructor passes null; every
     * later branch keys off this flag rather than off the slide list.
     */
    private val isInfoPage = tariffListViewModel != null

    /**
     * The info page always has exactly two rows, details at 0 and services at 1, whatever the
     * cinema; the slide page has one row per slide, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = if (isInfoPage) 2 else slides.size

    /**
     * Slide mode is checked first, so every position on the slide page maps to TYPE_SLIDE; on the
     * info page, position 0 gives TYPE_INFO and position 1 gives TYPE_SERVICES.
     */
    override fun getItemViewType(position: Int): Int = when {
        !isInfoPage -> TYPE_SLIDE
        position == 0 -> TYPE_INFO
        else -> TYPE_SERVICES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_INFO -> CinemaInfoViewHolder(AdapterCinemaInfoBinding.inflate(inflater, parent, false), context)
            TYPE_SERVICES -> {
                val binding = AdapterServiceViewHolderBinding.inflate(inflater, parent, false)
                binding.setViewModelServices(tariffListViewModel)
                // The non-null assertion holds because TYPE_SERVICES is only returned on the info
                // page, where the view model was passed in.
                TariffViewHolder(binding, tariffListViewModel!!)
            }
            else -> ALaUneSlideViewHolder(AdapterALaUneSlideBinding.inflate(inflater, parent, false), context)
        }
    }

    /**
     * The services row is not matched here, as its content comes from the view model bound at
     * creation; a null cinema leaves the info row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CinemaInfoViewHolder -> cinema?.let { holder.bindCinema(it) }
            is ALaUneSlideViewHolder -> bindSlide(holder, slides[position])
        }
    }

    private fun bindSlide(holder: ALaUneSlideViewHolder, slide: Slide) {
        val binding = holder.binding
        binding.textViewTitleSlide.text = slide.title.orEmpty()
        binding.textViewSuperTitleSlide.visibility = View.GONE
        binding.tagTitle.visibility = View.GONE
        val endDate = slide.endDate
        // A slide without an end date collapses the date view, and its text is then set to null.
        binding.textViewDateSlide.visibility = if (endDate == null) View.GONE else View.VISIBLE
        binding.textViewDateSlide.text = endDate?.let { DateUtils.formatDateWithSlash(it) }
        PicassoSingleton.pendingInit = false
        // A missing backdrop or a failed load shows the black background; when the singleton
        // instance is null, no load is started.
        PicassoSingleton.instance?.load(slide.backdrop?.getAuto())
            ?.placeholder(R.drawable.background_black)
            ?.error(R.drawable.background_black)
            ?.into(binding.imageViewBackdropSlide)
        // The listener captures this bind's slide, so a recycled row opens the slide it now shows.
        binding.layoutSlide.setOnClickListener { slideClickListener?.openWebViewLink(slide.title, slide.slideUrl) }
    }

    companion object {
        const val TYPE_INFO = 0
        const val TYPE_SERVICES = 1
        const val TYPE_SLIDE = 2

        /** The tariff view model's page of a cinema's services. */
        const val SERVICES_PAGE = 1
    }
}
