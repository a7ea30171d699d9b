package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.TrailerPlayListener
import com.galvitia.cgp.data.model.db.Trailer
import com.galvitia.cgp.data.model.db.getAuto
import com.galvitia.cgp.databinding.AdapterFilmTrailerBinding
import net.cytenix.Pathe2.R

/**
 * Adaptater pour afficher les bandes-annonces d'un film.
 */
class TrailerAdapter(
    mContext: Context,
    // Les données à afficher (DataSource)
    private val trailers: ArrayList<Trailer>?,
    private val listener: TrailerPlayListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Contexte pour le ViewHolder
    private val context: Context = mContext

    /**
     * Gère la création des vues (FilmTrailerViewHolder).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Construction du ViewHolder
        val binding = AdapterFilmTrailerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Initialisation du VH avec le binding et le contexte
        return FilmTrailerViewHolder(
            binding,
            context,
        )
    }

    /**
     * Retourne le nombre total de bandes-annonces à afficher.
     */
    override fun getItemCount(): Int {
        // A null list shows zero items.
        return trailers?.size ?: 0
    }

    /**
     * Lie la bande-annonce au ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FilmTrailerViewHolder is ever created, so this cast holds.
        holder as FilmTrailerViewHolder
        // With a null list, binding stops before any view is touched.
        val trailer = trailers?.get(position) ?: return

        val imageviewTrailer = holder.binding.imageviewTrailer
        PicassoSingleton.pendingInit = false
        // Throws IllegalStateException when PicassoSingleton.instance is null, before the title or listeners are set.
        val picasso = PicassoSingleton.instance
            ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
        val request = picasso.load(trailer.snapshot?.getAuto())
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails.
        request.placeholder(R.drawable.background_skeleton_poster)
        request.error(R.drawable.background_black)
        request.into(imageviewTrailer, null)
        holder.binding.textviewTitreTrailer.text = trailer.title
        // The play button passes type 0 and the whole row passes type 1, so the listener can tell
        // the two apart.
        holder.binding.imagebuttonTrailerFilm.setOnClickListener(TrailerClickListener(listener, trailer, 0))
        holder.binding.root.setOnClickListener(TrailerClickListener(listener, trailer, 1))
    }
}
