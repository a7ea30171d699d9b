package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.icon.getListIconRes
import listener.HomeButtonListener
import listener.OpenFilmListener
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.db.getGenresString
import com.galvitia.cgp.databinding.AdapterFilmsAlauneBinding
import com.galvitia.cgp.viewmodel.FilmsViewModel
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import kotlin.jvm.internal.Ref
import net.cytenix.Pathe2.R

class FilmsHighlightAdapter(private val context : Context,private val shows : List<Show>,private val viewModel: FilmsViewModel,private val openFilmListener : OpenFilmListener,private val homeButtonListener: HomeButtonListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return shows.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedFilmViewHolder).apply {
            // Holders bound here are never recycled, so the listeners and feeling reference set
            // below stay with their own row.
            holder.setIsRecyclable(false)
            val show = shows[position]
            binding.textViewDiscover.visibility = View.GONE
            if(show != null) {

                binding.textViewTitleAlaune.text = show.name

                val waerning = show.warning
                // The warning icon is an HTML image tag, added only when the warning has non-blank
                // text.
                val warningIcon = if(!waerning.isNullOrBlank()){
                    "<img src='@drawable/ic_warning'>"
                }else{
                    ""
                }

                val englishTitle = getGenresString(show)

                val rating = viewModel.getImgContentRating(show, true)
                // For example, genres "A, B", rating R and a warning give "A, B R <img
                // src='@drawable/ic_warning'>".
                val messageDetail = StringBuilder().append(englishTitle).append(" ").append(rating)
                    .also { if(warningIcon.isNotEmpty()) { it.append(" ").append(warningIcon) } }.toString()

                androidx.work.impl.u_2.v(binding.textViewGenreAlaune, messageDetail, context, kotlinx.coroutines.u_2(9))

                val flag = show.flag
                val isNewFilm = show.isNew
                bindFlag(flag,isNewFilm,binding.flagView,binding.flagView.textviewFlag,binding.flagView.iconHeartFlag,binding.flagView.icon3dFlag)
                PicassoSingleton.pendingInit = false
                // The image loader must be set up before binding; otherwise this throws.
                val picassoSingleton = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                picassoSingleton.load(show.backdrop?.auto)
                    .placeholder(R.color.color_skeleton)
                    .error(R.color.color_skeleton)
                    .into(binding.imageviewBackdropFilmalaune)

                // INVISIBLE rather than GONE keeps the trailer button's space, so the layout does
                // not shift between rows.
                if(show.trailers != null && !show.trailers.isNullOrEmpty()){
                    binding.imagebuttonTrailerFilmalaune.visibility = View.VISIBLE
                    binding.imagebuttonTrailerFilmalaune.setOnClickListener(
                        DispatchClickListener(
                            kind = 14,
                            first = show,
                            second = homeButtonListener,
                            third = show
                        )
                    )
                }else{
                    binding.imagebuttonTrailerFilmalaune.visibility = View.INVISIBLE
                }

                binding.cardViewAlaune.setOnClickListener(ClickAction(openFilmListener,show,position,2))

                // A Ref lets code holding the same reference replace the feeling after binding. It
                // stays null for users who are not connected.
                val feelingRef = Ref.ObjectRef<Feeling?>()

                if(viewModel.isUserConnected){
                    feelingRef.element = viewModel.realmDataSource.findFeelingById(show.id)
                }


                val buttonAddFeelingFilmalaune = binding.buttonAddFeelingFilmalaune
                with(buttonAddFeelingFilmalaune){
                    visibility = View.VISIBLE
                    // The icon follows the current feeling's intention, or none when there is no
                    // feeling.
                    setImageResource(getListIconRes(false,intention = feelingRef.element?.intention))
                    setOnClickListener(
                        FilmFeelingClickListener(filmsClickListener = homeButtonListener, button = buttonAddFeelingFilmalaune, show = show,(position),viewModel,feelingRef,holder)
                    )

                }

            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the adapter's context, not the parent's.
        return FeaturedFilmViewHolder(AdapterFilmsAlauneBinding.inflate(LayoutInflater.from(context),parent,false),context,viewModel)
    }
}
