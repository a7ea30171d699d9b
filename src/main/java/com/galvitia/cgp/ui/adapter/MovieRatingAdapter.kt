/*
 * Shows a list of MovieToNote entries. Each row has the movie name and a backdrop image loaded
 * through PicassoCustom. The adapter has one view type: onCreateViewHolder always builds a
 * MovieRatingViewHolder, and onBindViewHolder binds only holders of that type.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.MovieToNote
import com.galvitia.cgp.databinding.AdapterMovieNotationBinding
import com.galvitia.cgp.utils.PicassoCustom

class MovieRatingAdapter(
    var mContext: Context, private var filmNoteList: ArrayList<MovieToNote>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MovieRatingViewHolder(val binding: AdapterMovieNotationBinding, val context: Context): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun getInstance(parent: ViewGroup, context: Context): MovieRatingViewHolder {
                val binding = AdapterMovieNotationBinding.inflate(LayoutInflater.from(context), parent, false)
                return MovieRatingViewHolder(binding, context)
            }
        }

        fun bind(filmNote: MovieToNote) {
            binding.textTitleMovie.text = filmNote.name
            // bg_empty is shown while the image loads and stays in place if the load fails.
            PicassoCustom.with().load(filmNote.backDropFilm).placeholder(R.drawable.bg_empty).error(R.drawable.bg_empty).into(binding.imageViewMovieCover)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        return MovieRatingViewHolder.getInstance(parent, mContext)
    }

    override fun getItemCount(): Int {
        return filmNoteList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is declared over the base ViewHolder type, so the cast is checked. A holder
        // of any other type would be left unbound.
        if (holder is MovieRatingViewHolder) {
            holder.bind(filmNoteList[position])
        }
    }
}
