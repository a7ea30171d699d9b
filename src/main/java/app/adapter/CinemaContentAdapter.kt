package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ALaUneSlideViewHolder
import app.ui.adapter.SlideAndCategoryClickListener
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Slide
import com.galvitia.cgp.databinding.AdapterALaUneSlideBinding
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.CinemaDetailViewModel
import com.squareup.picasso.Picasso
import listener.SlideClickListener
import net.cytenix.Pathe2.R

/**
 * The "à la une" slides of a cinema: backdrop, title and end date of each; a tap opens the page of
 * the slide (SlideAndCategoryClickListener, slide path).
 */
class CinemaContentAdapter(
    private val context: Context,
    private val slides: List<Slide>,
    private val cinema: Cinema?,
    private val viewModel: CinemaDetailViewModel,
    private val slideClickListener: SlideClickListener
) : RecyclerView.Adapter<ALaUneSlideViewHolder>() {

    override fun getItemCount(): Int = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ALaUneSlideViewHolder =
        ALaUneSlideViewHolder(AdapterALaUneSlideBinding.inflate(LayoutInflater.from(context), parent, false), context)

    override fun onBindViewHolder(holder: ALaUneSlideViewHolder, position: Int) {
        val slide = slides[position]
        val binding = holder.binding
        binding.textViewTitleSlide.text = slide.title
        binding.textViewSuperTitleSlide.text = cinema?.name
        binding.tagTitle.isVisible = !slide.goal.isNullOrEmpty()
        binding.tagTitle.text = slide.goal
        binding.textViewDateSlide.isVisible = slide.endDate != null
        binding.textViewDateSlide.text = DateUtils.formatDateWithSlash(slide.endDate)
        val backdrop = slide.backdrop?.lg ?: slide.backdrop?.md
        if (!backdrop.isNullOrEmpty()) {
            Picasso.get().load(backdrop)
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.background_skeleton_poster)
                .into(binding.imageViewBackdropSlide)
        }
        binding.cardViewViewcartefid.setOnClickListener(
            SlideAndCategoryClickListener(holder, viewModel, slideClickListener, slide, 0)
        )
    }
}
