/*
 * Shows search results as four fixed sections: films, cinemas, offers and news. Each section is
 * its own holder hosting a nested vertical list. updateItems splits one mixed result list by type
 * into the four lists and redraws everything. Binding then hides a section whose list is empty.
 * Otherwise it shows up to three items and a "more" link, or the whole list once the holder
 * reports itself expanded.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.databinding.ViewHolderCinemasSearchBinding
import com.galvitia.cgp.databinding.ViewHolderFilmsSearchBinding
import com.galvitia.cgp.databinding.ViewHolderNewsSearchBinding
import com.galvitia.cgp.databinding.ViewHolderOffersSearchBinding
import com.galvitia.cgp.ui.activity.ShowMoreListener
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import com.galvitia.cgp.viewmodel.ExplorerViewModel
import com.galvitia.cgp.utils.hideView
import net.cytenix.Pathe2.R

class SearchResultsAdapter(
    private val context: Context, private val mSearchListener: SearchItemListener, mViewModel: ExplorerViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewModel: BaseCommonViewModel = mViewModel

    private var films: List<Show> = emptyList()
    private var cinemas: List<Cinema> = emptyList()
    private var offers: List<News> = emptyList()
    private var news: List<News> = emptyList()

    /**
     * Anything that is not a Show, Cinema or News is dropped, nulls included. Example: [Show,
     * News(type "news"), null, News(type "offer")] gives one film, no cinemas, one offer and one
     * news item. A News item of any type other than the four tested appears in no section.
     */
    fun updateItems(items: List<Any?>) {
        films = items.filterIsInstance<Show>()
        cinemas = items.filterIsInstance<Cinema>()
        offers = items.filterIsInstance<News>().filter { (it.type=="offer" || it.type=="master_template" || it.type=="gpxp")  }
        news = items.filterIsInstance<News>().filter { it.type == "news" }
        // A full redraw is used because any of the four sections may have changed.
        notifyDataSetChanged()
    }

    /**
     * The count stays 4 even when every list is empty. Empty sections are hidden at bind time
     * rather than removed, so positions never shift.
     */
    override fun getItemCount(): Int = 4
    /**
     * Position doubles as view type: 0 films, 1 cinemas, 2 offers, 3 news. This must match the
     * branches of onCreateViewHolder and the section order.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> FilmSearchViewHolder(
            ViewHolderFilmsSearchBinding.inflate(LayoutInflater.from(context), parent, false), mSearchListener, viewModel
        )
        1 -> CinemasSearchViewHolder(
            ViewHolderCinemasSearchBinding.inflate(LayoutInflater.from(context), parent, false), mSearchListener
        )
        2 -> OffersSearchViewHolder(
            ViewHolderOffersSearchBinding.inflate(LayoutInflater.from(context), parent, false), mSearchListener
        )
        3 -> NewsSearchViewHolder(
            ViewHolderNewsSearchBinding.inflate(LayoutInflater.from(context), parent, false), mSearchListener
        )
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilmSearchViewHolder -> with(holder) {
                // A holder may be reused, so hiding here is undone by the VISIBLE below once
                // results come back.
                if (films.isNullOrEmpty()) {
                    hideView(binding.root)
                    return@with
                }
                binding.root.visibility = View.VISIBLE
                // The film section takes its expanded state from isSelected. Only true counts as
                // expanded, so null behaves as collapsed.
                val expanded = isSelected
                if (expanded != true) {
                    binding.titleFilmsSearchTextView.visibility = View.VISIBLE
                    binding.titleFilmsSearchTextView.text = binding.titleFilmsSearchTextView.context.getString(
                        R.string.title_film_search_section, films.size.toString()
                    )
                } else {
                    binding.titleFilmsSearchTextView.visibility = View.GONE
                }
                // For example, 5 films while collapsed show 3 rows and the link, 3 films show 3
                // rows and no link, and expanded shows all 5 with no link.
                val showMore = films.size > 3 && expanded != true
                binding.moreFilmSearchTextView.visibility = if (showMore) View.VISIBLE else View.GONE
                binding.moreFilmSearchTextView.setOnClickListener(ShowMoreListener(holder, 20))
                // take(3) returns the whole list when it has fewer than three items.
                val newItems = if (expanded != true) films.take(3) else films
                // A new layout manager and adapter are created on every bind, each with a copy of
                // the items. Nested scrolling is off so the inner list moves with the outer one.
                binding.filmsSearchRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    val adapter: FilmListAdapter = FilmListAdapter(listener, context, viewModel, ArrayList(newItems))
                    setAdapter(adapter)
                    isNestedScrollingEnabled = false
                }
                // Only the film section stretches its inner list to the parent's height when
                // expanded.
                if (expanded == true) (binding.filmsSearchRecyclerView.layoutParams as ViewGroup.LayoutParams).height =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
            is CinemasSearchViewHolder -> with(holder) {
                if (cinemas.isNullOrEmpty()) {
                    hideView(binding.root)
                    return@with
                }
                binding.root.visibility = View.VISIBLE
                // Unlike the other sections, the cinema title is shown whether or not the section
                // is expanded, and it always counts every cinema.
                binding.titleCinemasSearchTextView.text = binding.root.context.getString(
                    R.string.title_cinema_search_section, cinemas.size.toString()
                )
                val expanded = this.expanded
                val showMore = cinemas.size > 3 && expanded != true
                binding.moreCinemaSearchTextView.visibility = if (showMore) View.VISIBLE else View.GONE
                binding.moreCinemaSearchTextView.setOnClickListener(ShowMoreListener(holder, 18))
                val newItems = if (expanded != true) cinemas.take(3) else cinemas
                binding.cinemasSearchRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    val adapter = MixedSearchAdapter(context, ArrayList<Any>(newItems), listener)
                    setAdapter(adapter)
                    isNestedScrollingEnabled = false
                }
            }
            is OffersSearchViewHolder -> with(holder) {
                if (offers.isNullOrEmpty()) {
                    hideView(binding.root)
                    return@with
                }
                binding.root.visibility = View.VISIBLE
                // Offers follow the film pattern: the counted title shows only while collapsed,
                // and "more" needs over three offers.
                val expanded = this.expanded
                if (expanded != true) {
                    binding.titleOffersSearchTextView.visibility = View.VISIBLE
                    binding.titleOffersSearchTextView.text = binding.titleOffersSearchTextView.context.getString(
                        R.string.title_offer_search_section, offers.size.toString()
                    )
                } else {
                    binding.titleOffersSearchTextView.visibility = View.GONE
                }
                val showMore = offers.size > 3 && expanded != true
                binding.moreOfferSearchTextView.visibility = if (showMore) View.VISIBLE else View.GONE
                binding.moreOfferSearchTextView.setOnClickListener(ShowMoreListener(holder, 25))
                val newItems = if (expanded != true) offers.take(3) else offers
                binding.offersSearchRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    val adapter =
                        MixedSearchAdapter(listener, context, viewModel, ArrayList<Any>(newItems))
                    setAdapter(adapter)
                    isNestedScrollingEnabled = false
                }
            }
            is NewsSearchViewHolder -> with(holder) {
                if (news.isNullOrEmpty()) {
                    hideView(binding.root)
                    return@with
                }
                binding.root.visibility = View.VISIBLE
                // News follows the same pattern, with its title, link and three-item limit driven
                // by the holder's expanded value.
                val expanded = this.expanded
                if (expanded != true) {
                    binding.titleNewsSearchTextView.visibility = View.VISIBLE
                    binding.titleNewsSearchTextView.text = binding.titleNewsSearchTextView.context.getString(
                        R.string.title_news_search_section, news.size.toString()
                    )
                } else {
                    binding.titleNewsSearchTextView.visibility = View.GONE
                }
                val showMore = news.size > 3 && expanded != true
                binding.moreNewsSearchTextView.visibility = if (showMore) View.VISIBLE else View.GONE
                binding.moreNewsSearchTextView.setOnClickListener(ShowMoreListener(holder, 23))

                val newItems = if (expanded != true) news.take(3) else news
                binding.newsSearchRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    val adapter =
                        MixedSearchAdapter(listener, context, viewModel, ArrayList<Any>(newItems))
                    setAdapter(adapter)
                    isNestedScrollingEnabled = false
                }
            }
        }
    }

}
