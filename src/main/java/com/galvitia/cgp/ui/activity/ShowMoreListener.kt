package com.galvitia.cgp.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CinemasSearchViewHolder
import app.ui.adapter.FilmSearchViewHolder
import app.ui.adapter.NewsSearchViewHolder
import app.ui.adapter.OffersSearchViewHolder

/**
 * The "more" link of a section of the search results (SearchResultsAdapter): the section's holder
 * asks its listener for all its results. [kind] names the section: 20 films, 18 cinemas,
 * 25 offers, 23 news (openMore's types 0, 1, 2, 3).
 */
class ShowMoreListener(private val holder: RecyclerView.ViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            20 -> (holder as FilmSearchViewHolder).listener.openMore(0)
            18 -> (holder as CinemasSearchViewHolder).listener.openMore(1)
            25 -> (holder as OffersSearchViewHolder).listener.openMore(2)
            else -> (holder as NewsSearchViewHolder).listener.openMore(3)
        }
    }
}
