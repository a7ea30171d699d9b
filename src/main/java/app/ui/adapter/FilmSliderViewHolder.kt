/*
 * Binds one Show to a poster slider item. Each bind sets the item's click handler, builds the
 * title as markup with inline rating and warning images, and fills the flag area. It then loads
 * the poster through Picasso or clears it. These values are set again on every call, so a reused
 * holder does not show an earlier show's click target, title or poster.
 */
package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.utils.setTextWithContentRating
import com.galvitia.cgp.data.model.db.Flag
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.databinding.AdapterFilmSliderItemBinding
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import listener.OpenFilmListener
import com.galvitia.cgp.viewmodel.ConnectionBaseViewModelCommon
import com.squareup.picasso.Picasso
import net.cytenix.Pathe2.R

open class FilmSliderViewHolder(val binding: AdapterFilmSliderItemBinding, context: Context,  val viewModel: ConnectionBaseViewModelCommon) :
    BaseViewHolder(binding.root, context) {

    fun bind(show: Show, openFilmListener: OpenFilmListener) {
        // Clicks go through a DispatchClickListener that carries the listener, the show and this
        // holder, and it is replaced on every bind.
        itemView.setOnClickListener(
            DispatchClickListener(
                openFilmListener,
                show,
                this,
                13,
            )
        )


        // A resource id of 0 means no rating icon, so that part stays empty. Otherwise the
        // drawable's entry name is placed in an img tag for the title text helper.
        var resId: Int = viewModel.getImgResContentRating(show)
        val resRatingName = if (resId != 0) {
            "<img src='@drawable/${context.resources.getResourceEntryName(resId)}'/>"
        }else{
            ""
        }

        var warning=show.getWarning()
        var imgTagWarning: String=""
        if(!warning.isNullOrBlank()){
            imgTagWarning = "<img src='@drawable/ic_warning'>"
        }
        // Parts are always joined with spaces, so a show named "X" with no rating and no warning
        // gives "X" followed by two spaces.
        var titre="${show.getName()} ${resRatingName} ${imgTagWarning}"
        binding.tewtviewwithimagesTitleFilmcategorie.apply {
            setTextWithContentRating(titre, this@FilmSliderViewHolder.context) { _, _ -> }
        }

        var flags : Flag? = show.flag
        var isNew : Boolean = show.isNew

        binding.flagView.apply {
            bindFlag(flags, isNew, this, textviewFlag, iconHeartFlag, icon3dFlag)
        }

        // With no poster URI the pending load is cancelled and the empty poster is shown, so a
        // reused holder does not keep the image it showed before.
        var uri = show.getPoster()?.getAuto()
        uri?.let {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.bg_empty)
                .error(R.drawable.bg_empty)
                .into(binding.imageviewPosterFilmcategorie , null )
        } ?: run {
            Picasso.get().cancelRequest(binding.imageviewPosterFilmcategorie)
            binding.imageviewPosterFilmcategorie.setImageResource(R.drawable.bg_empty)
        }


    }
}
